/*
 * Supplies a NewsRepository from the module's provideNewsRepository method, using an
 * IDirectLoaderApi taken from apiProvider. get() fetches the API and delegates to the static
 * provideNewsRepository, which checks the result for null.
 */
package com.ixsafen.directloaderrepository.di;

import com.ixsafen.directloaderapi.IDirectLoaderApi;
import com.ixsafen.directloaderrepository.NewsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderRepositoryModule_ProvideNewsRepositoryFactory implements Factory<NewsRepository> {
  private final DirectLoaderRepositoryModule module;

  private final Provider<IDirectLoaderApi> apiProvider;

  public DirectLoaderRepositoryModule_ProvideNewsRepositoryFactory(
      DirectLoaderRepositoryModule module, Provider<IDirectLoaderApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  /**
   * The API is requested before the module method runs, so a failure inside apiProvider stops the
   * call before any repository is built.
   */
  @Override
  public NewsRepository get() {
    return provideNewsRepository(module, apiProvider.get());
  }

  public static DirectLoaderRepositoryModule_ProvideNewsRepositoryFactory create(
      DirectLoaderRepositoryModule module, Provider<IDirectLoaderApi> apiProvider) {
    return new DirectLoaderRepositoryModule_ProvideNewsRepositoryFactory(module, apiProvider);
  }

  public static NewsRepository provideNewsRepository(DirectLoaderRepositoryModule instance,
      IDirectLoaderApi api) {
    // A null return from the module surfaces as a NullPointerException here, not in the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideNewsRepository(api));
  }
}
