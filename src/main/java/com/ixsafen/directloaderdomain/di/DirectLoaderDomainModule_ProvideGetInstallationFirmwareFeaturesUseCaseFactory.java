/*
 * Provides a GetInstallationFirmwareFeaturesUseCase by calling the module's
 * provideGetInstallationFirmwareFeaturesUseCase with no other inputs and rejecting a null result.
 * It takes no providers, so its only state is the module passed at construction.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.usecase.GetInstallationFirmwareFeaturesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DirectLoaderDomainModule_ProvideGetInstallationFirmwareFeaturesUseCaseFactory implements Factory<GetInstallationFirmwareFeaturesUseCase> {
  private final DirectLoaderDomainModule module;

  public DirectLoaderDomainModule_ProvideGetInstallationFirmwareFeaturesUseCaseFactory(
      DirectLoaderDomainModule module) {
    this.module = module;
  }

  @Override
  public GetInstallationFirmwareFeaturesUseCase get() {
    // The module method runs again for each get(); any caching would have to live in the module.
    return provideGetInstallationFirmwareFeaturesUseCase(module);
  }

  public static DirectLoaderDomainModule_ProvideGetInstallationFirmwareFeaturesUseCaseFactory create(
      DirectLoaderDomainModule module) {
    return new DirectLoaderDomainModule_ProvideGetInstallationFirmwareFeaturesUseCaseFactory(module);
  }

  public static GetInstallationFirmwareFeaturesUseCase provideGetInstallationFirmwareFeaturesUseCase(
      DirectLoaderDomainModule instance) {
    // checkNotNullFromProvides converts a null return into a NullPointerException, so get() never
    // yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetInstallationFirmwareFeaturesUseCase());
  }
}
