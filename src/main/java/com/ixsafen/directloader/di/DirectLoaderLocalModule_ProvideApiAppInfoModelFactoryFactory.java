/*
 * Supplies an ApiAppInfoModelFactory to the dependency graph. It resolves an AppInfoRepository
 * from its provider and passes it to the module's provide method. This class keeps no cached
 * result: every get call resolves the repository again and asks the module again.
 */
package com.ixsafen.directloader.di;

import com.ixsafen.directloaderapi.factory.ApiAppInfoModelFactory;
import com.ixsafen.directloaderrepository.AppInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderLocalModule_ProvideApiAppInfoModelFactoryFactory implements Factory<ApiAppInfoModelFactory> {
  private final DirectLoaderLocalModule module;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public DirectLoaderLocalModule_ProvideApiAppInfoModelFactoryFactory(
      DirectLoaderLocalModule module,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.module = module;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  @Override
  public ApiAppInfoModelFactory get() {
    // The repository is fetched when get is called, not at construction, so its provider is only
    // touched once a model factory is actually requested.
    return provideApiAppInfoModelFactory(module, appInfoRepositoryProvider.get());
  }

  public static DirectLoaderLocalModule_ProvideApiAppInfoModelFactoryFactory create(
      DirectLoaderLocalModule module,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new DirectLoaderLocalModule_ProvideApiAppInfoModelFactoryFactory(module, appInfoRepositoryProvider);
  }

  public static ApiAppInfoModelFactory provideApiAppInfoModelFactory(
      DirectLoaderLocalModule instance, AppInfoRepository appInfoRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null factory.
    return Preconditions.checkNotNullFromProvides(instance.provideApiAppInfoModelFactory(appInfoRepository));
  }
}
