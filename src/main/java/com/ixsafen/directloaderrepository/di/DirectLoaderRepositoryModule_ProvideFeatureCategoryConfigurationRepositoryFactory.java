/*
 * Supplies a FeatureCategoryConfigurationRepository from DirectLoaderRepositoryModule with no
 * other dependencies. get hands the module to the static provide method, which calls it and throws
 * if the result is null.
 */
package com.ixsafen.directloaderrepository.di;

import com.ixsafen.directloaderrepository.FeatureCategoryConfigurationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DirectLoaderRepositoryModule_ProvideFeatureCategoryConfigurationRepositoryFactory implements Factory<FeatureCategoryConfigurationRepository> {
  /**
   * The only state; the repository is built solely by this module's method.
   */
  private final DirectLoaderRepositoryModule module;

  public DirectLoaderRepositoryModule_ProvideFeatureCategoryConfigurationRepositoryFactory(
      DirectLoaderRepositoryModule module) {
    this.module = module;
  }

  @Override
  public FeatureCategoryConfigurationRepository get() {
    // Runs the module method on every call; no instance is kept here.
    return provideFeatureCategoryConfigurationRepository(module);
  }

  public static DirectLoaderRepositoryModule_ProvideFeatureCategoryConfigurationRepositoryFactory create(
      DirectLoaderRepositoryModule module) {
    return new DirectLoaderRepositoryModule_ProvideFeatureCategoryConfigurationRepositoryFactory(module);
  }

  public static FeatureCategoryConfigurationRepository provideFeatureCategoryConfigurationRepository(
      DirectLoaderRepositoryModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureCategoryConfigurationRepository());
  }
}
