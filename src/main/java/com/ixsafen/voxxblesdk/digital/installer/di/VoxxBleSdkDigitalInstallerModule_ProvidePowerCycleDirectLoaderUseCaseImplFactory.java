/*
 * Builds PowerCycleDirectLoaderUseCase objects by calling the module's no-argument
 * providePowerCycleDirectLoaderUseCaseImpl, so the factory holds no state besides the module
 * instance. Each get() forwards to the static method, which null-checks the module's return value.
 */
package com.ixsafen.voxxblesdk.digital.installer.di;

import com.ixsafen.voxxblesdk.digital.installer.usecase.PowerCycleDirectLoaderUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoxxBleSdkDigitalInstallerModule_ProvidePowerCycleDirectLoaderUseCaseImplFactory implements Factory<PowerCycleDirectLoaderUseCase> {
  private final VoxxBleSdkDigitalInstallerModule module;

  public VoxxBleSdkDigitalInstallerModule_ProvidePowerCycleDirectLoaderUseCaseImplFactory(
      VoxxBleSdkDigitalInstallerModule module) {
    this.module = module;
  }

  @Override
  public PowerCycleDirectLoaderUseCase get() {
    return providePowerCycleDirectLoaderUseCaseImpl(module);
  }

  public static VoxxBleSdkDigitalInstallerModule_ProvidePowerCycleDirectLoaderUseCaseImplFactory create(
      VoxxBleSdkDigitalInstallerModule module) {
    return new VoxxBleSdkDigitalInstallerModule_ProvidePowerCycleDirectLoaderUseCaseImplFactory(module);
  }

  public static PowerCycleDirectLoaderUseCase providePowerCycleDirectLoaderUseCaseImpl(
      VoxxBleSdkDigitalInstallerModule instance) {
    // A null return from the module method makes checkNotNullFromProvides throw a
    // NullPointerException instead of returning null.
    return Preconditions.checkNotNullFromProvides(instance.providePowerCycleDirectLoaderUseCaseImpl());
  }
}
