/*
 * Builds NvfsDumpUseCase objects for the Dagger graph: get() first resolves a
 * PowerCycleDirectLoaderUseCase from its Provider, then passes it to the module's
 * provideNvfsDumpUseCase and null-checks the result. Through the static create and
 * provideNvfsDumpUseCase methods, wiring code can either build a reusable factory or call the
 * module directly with a dependency it has already resolved.
 */
package com.ixsafen.voxxblesdk.digital.installer.di;

import com.ixsafen.voxxblesdk.digital.installer.usecase.NvfsDumpUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.PowerCycleDirectLoaderUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoxxBleSdkDigitalInstallerModule_ProvideNvfsDumpUseCaseFactory implements Factory<NvfsDumpUseCase> {
  private final VoxxBleSdkDigitalInstallerModule module;

  private final Provider<PowerCycleDirectLoaderUseCase> powerCycleDirectLoaderUseCaseProvider;

  public VoxxBleSdkDigitalInstallerModule_ProvideNvfsDumpUseCaseFactory(
      VoxxBleSdkDigitalInstallerModule module,
      Provider<PowerCycleDirectLoaderUseCase> powerCycleDirectLoaderUseCaseProvider) {
    this.module = module;
    this.powerCycleDirectLoaderUseCaseProvider = powerCycleDirectLoaderUseCaseProvider;
  }

  @Override
  public NvfsDumpUseCase get() {
    // The loader dependency is fetched on each call, and always before the module method runs.
    return provideNvfsDumpUseCase(module, powerCycleDirectLoaderUseCaseProvider.get());
  }

  public static VoxxBleSdkDigitalInstallerModule_ProvideNvfsDumpUseCaseFactory create(
      VoxxBleSdkDigitalInstallerModule module,
      Provider<PowerCycleDirectLoaderUseCase> powerCycleDirectLoaderUseCaseProvider) {
    return new VoxxBleSdkDigitalInstallerModule_ProvideNvfsDumpUseCaseFactory(module, powerCycleDirectLoaderUseCaseProvider);
  }

  public static NvfsDumpUseCase provideNvfsDumpUseCase(VoxxBleSdkDigitalInstallerModule instance,
      PowerCycleDirectLoaderUseCase powerCycleDirectLoaderUseCase) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // null never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideNvfsDumpUseCase(powerCycleDirectLoaderUseCase));
  }
}
