package com.ixsafen.voxxblesdk.digital.installer.di;

import com.ixsafen.voxxblesdk.digital.installer.usecase.ClearInstallationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the clear-installation use case. Each get() calls the module again; instance
 * sharing is left to the component.
 */
public final class VoxxBleSdkDigitalInstallerModule_ProvideClearInstallationUseCaseFactory implements Factory<ClearInstallationUseCase> {
  private final VoxxBleSdkDigitalInstallerModule module;

  public VoxxBleSdkDigitalInstallerModule_ProvideClearInstallationUseCaseFactory(
      VoxxBleSdkDigitalInstallerModule module) {
    this.module = module;
  }

  @Override
  public ClearInstallationUseCase get() {
    return provideClearInstallationUseCase(module);
  }

  public static VoxxBleSdkDigitalInstallerModule_ProvideClearInstallationUseCaseFactory create(
      VoxxBleSdkDigitalInstallerModule module) {
    return new VoxxBleSdkDigitalInstallerModule_ProvideClearInstallationUseCaseFactory(module);
  }

  /**
   * Static entry point for generated components; a null returned by the module fails immediately.
   */
  public static ClearInstallationUseCase provideClearInstallationUseCase(
      VoxxBleSdkDigitalInstallerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideClearInstallationUseCase());
  }
}
