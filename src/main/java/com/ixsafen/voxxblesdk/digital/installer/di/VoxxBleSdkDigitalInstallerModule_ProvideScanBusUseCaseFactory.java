/*
 * Supplies ScanBusUseCase objects by forwarding get() to the static provideScanBusUseCase, which
 * calls the module's no-argument method and rejects a null result.
 */
package com.ixsafen.voxxblesdk.digital.installer.di;

import com.ixsafen.voxxblesdk.digital.installer.usecase.ScanBusUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoxxBleSdkDigitalInstallerModule_ProvideScanBusUseCaseFactory implements Factory<ScanBusUseCase> {
  private final VoxxBleSdkDigitalInstallerModule module;

  public VoxxBleSdkDigitalInstallerModule_ProvideScanBusUseCaseFactory(
      VoxxBleSdkDigitalInstallerModule module) {
    this.module = module;
  }

  @Override
  public ScanBusUseCase get() {
    return provideScanBusUseCase(module);
  }

  public static VoxxBleSdkDigitalInstallerModule_ProvideScanBusUseCaseFactory create(
      VoxxBleSdkDigitalInstallerModule module) {
    // create does the same as the constructor; it lets wiring code build the factory through a
    // static call.
    return new VoxxBleSdkDigitalInstallerModule_ProvideScanBusUseCaseFactory(module);
  }

  public static ScanBusUseCase provideScanBusUseCase(VoxxBleSdkDigitalInstallerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideScanBusUseCase());
  }
}
