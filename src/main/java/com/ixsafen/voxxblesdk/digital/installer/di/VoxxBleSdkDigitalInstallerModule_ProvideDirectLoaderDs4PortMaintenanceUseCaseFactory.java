/*
 * Supplies a DirectLoaderDs4PortMaintenanceUseCase that the installer module builds from an
 * NvfsDumpUseCase. The provider is stored unresolved and only queried inside get(), so
 * constructing this factory does no work in the object graph. The static helper makes the module
 * call and the null check. It can also be called directly with an NvfsDumpUseCase the caller
 * already holds.
 */
package com.ixsafen.voxxblesdk.digital.installer.di;

import com.ixsafen.voxxblesdk.digital.installer.usecase.DirectLoaderDs4PortMaintenanceUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.NvfsDumpUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoxxBleSdkDigitalInstallerModule_ProvideDirectLoaderDs4PortMaintenanceUseCaseFactory implements Factory<DirectLoaderDs4PortMaintenanceUseCase> {
  private final VoxxBleSdkDigitalInstallerModule module;

  private final Provider<NvfsDumpUseCase> nvfsDumpUseCaseProvider;

  public VoxxBleSdkDigitalInstallerModule_ProvideDirectLoaderDs4PortMaintenanceUseCaseFactory(
      VoxxBleSdkDigitalInstallerModule module,
      Provider<NvfsDumpUseCase> nvfsDumpUseCaseProvider) {
    this.module = module;
    this.nvfsDumpUseCaseProvider = nvfsDumpUseCaseProvider;
  }

  @Override
  public DirectLoaderDs4PortMaintenanceUseCase get() {
    // One NvfsDumpUseCase is requested per call and handed straight to the module.
    return provideDirectLoaderDs4PortMaintenanceUseCase(module, nvfsDumpUseCaseProvider.get());
  }

  public static VoxxBleSdkDigitalInstallerModule_ProvideDirectLoaderDs4PortMaintenanceUseCaseFactory create(
      VoxxBleSdkDigitalInstallerModule module,
      Provider<NvfsDumpUseCase> nvfsDumpUseCaseProvider) {
    return new VoxxBleSdkDigitalInstallerModule_ProvideDirectLoaderDs4PortMaintenanceUseCaseFactory(module, nvfsDumpUseCaseProvider);
  }

  /**
   * A null return from the module becomes a NullPointerException here instead of being injected
   * into dependents.
   */
  public static DirectLoaderDs4PortMaintenanceUseCase provideDirectLoaderDs4PortMaintenanceUseCase(
      VoxxBleSdkDigitalInstallerModule instance,NvfsDumpUseCase nduc) {
    return Preconditions.checkNotNullFromProvides(instance.provideDirectLoaderDs4PortMaintenanceUseCase(nduc));
  }
}
