/*
 * Produces a ChangeDigitalDeviceOsStateUseCase for Dagger through the module's
 * provideChangeDs4StateUseCase method, which takes an NVFS-dump use case from an injected
 * Provider. get() resolves that Provider and passes its result with the module to the static
 * provide method, which rejects a null return.
 */
package com.ixsafen.voxxblesdk.digital.installer.di;

import com.ixsafen.voxxblesdk.digital.installer.usecase.ChangeDigitalDeviceOsStateUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.NvfsDumpUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoxxBleSdkDigitalInstallerModule_ProvideChangeDs4StateUseCaseFactory implements Factory<ChangeDigitalDeviceOsStateUseCase> {
  private final VoxxBleSdkDigitalInstallerModule module;

  /**
   * The NVFS-dump dependency is resolved on each get(), not once at construction.
   */
  private final Provider<NvfsDumpUseCase> nvfsDumpUseCaseProvider;

  public VoxxBleSdkDigitalInstallerModule_ProvideChangeDs4StateUseCaseFactory(
      VoxxBleSdkDigitalInstallerModule module,
      Provider<NvfsDumpUseCase> nvfsDumpUseCaseProvider) {
    this.module = module;
    this.nvfsDumpUseCaseProvider = nvfsDumpUseCaseProvider;
  }

  @Override
  public ChangeDigitalDeviceOsStateUseCase get() {
    // The dump use case is obtained before the module method is called, so an exception from its
    // Provider stops construction.
    return provideChangeDs4StateUseCase(module, nvfsDumpUseCaseProvider.get());
  }

  public static VoxxBleSdkDigitalInstallerModule_ProvideChangeDs4StateUseCaseFactory create(
      VoxxBleSdkDigitalInstallerModule module,
      Provider<NvfsDumpUseCase> nvfsDumpUseCaseProvider) {
    return new VoxxBleSdkDigitalInstallerModule_ProvideChangeDs4StateUseCaseFactory(module, nvfsDumpUseCaseProvider);
  }

  public static ChangeDigitalDeviceOsStateUseCase provideChangeDs4StateUseCase(
      VoxxBleSdkDigitalInstallerModule instance, NvfsDumpUseCase nvfsDumpUseCase) {
    // The module method's null return becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideChangeDs4StateUseCase(nvfsDumpUseCase));
  }
}
