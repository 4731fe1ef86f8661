/*
 * Exposes the module's BLE-done use case as a Dagger Factory. get() calls the module through the
 * static provide method, which rejects a null result with NullPointerException.
 */
package com.ixsafen.voxxblesdk.digital.installer.di;

import com.ixsafen.voxxblesdk.digital.installer.usecase.BleDoneUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoxxBleSdkDigitalInstallerModule_ProvideBleDoneUseCaseFactory implements Factory<BleDoneUseCase> {
  private final VoxxBleSdkDigitalInstallerModule module;

  public VoxxBleSdkDigitalInstallerModule_ProvideBleDoneUseCaseFactory(
      VoxxBleSdkDigitalInstallerModule module) {
    this.module = module;
  }

  @Override
  public BleDoneUseCase get() {
    return provideBleDoneUseCase(module);
  }

  public static VoxxBleSdkDigitalInstallerModule_ProvideBleDoneUseCaseFactory create(
      VoxxBleSdkDigitalInstallerModule module) {
    return new VoxxBleSdkDigitalInstallerModule_ProvideBleDoneUseCaseFactory(module);
  }

  public static BleDoneUseCase provideBleDoneUseCase(VoxxBleSdkDigitalInstallerModule instance) {
    // This static form can be called without a factory instance. It still applies the same null
    // check.
    return Preconditions.checkNotNullFromProvides(instance.provideBleDoneUseCase());
  }
}
