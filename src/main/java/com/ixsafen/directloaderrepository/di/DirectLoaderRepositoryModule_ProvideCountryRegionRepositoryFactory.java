/*
 * Supplies a CountryRegionRepository to Dagger by calling the module's
 * provideCountryRegionRepository, which takes no arguments, and rejecting a null result.
 */
package com.ixsafen.directloaderrepository.di;

import com.ixsafen.directloaderrepository.CountryRegionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DirectLoaderRepositoryModule_ProvideCountryRegionRepositoryFactory implements Factory<CountryRegionRepository> {
  private final DirectLoaderRepositoryModule module;

  public DirectLoaderRepositoryModule_ProvideCountryRegionRepositoryFactory(
      DirectLoaderRepositoryModule module) {
    this.module = module;
  }

  @Override
  public CountryRegionRepository get() {
    // Each call goes back to the module; this class keeps no instance.
    return provideCountryRegionRepository(module);
  }

  public static DirectLoaderRepositoryModule_ProvideCountryRegionRepositoryFactory create(
      DirectLoaderRepositoryModule module) {
    return new DirectLoaderRepositoryModule_ProvideCountryRegionRepositoryFactory(module);
  }

  public static CountryRegionRepository provideCountryRegionRepository(
      DirectLoaderRepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCountryRegionRepository());
  }
}
