/*
 * Supplies a NvfsVariableOptionsRepository from the module's provideNvfsVariableOptionsRepository
 * method, using an IDirectLoaderApi drawn from directloaderApiProvider. get() fetches the API and
 * hands it to the static provideNvfsVariableOptionsRepository. That method checks the result for
 * null before returning it.
 */
package com.ixsafen.directloaderrepository.di;

import com.ixsafen.directloaderapi.IDirectLoaderApi;
import com.ixsafen.directloaderrepository.NvfsVariableOptionsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderRepositoryModule_ProvideNvfsVariableOptionsRepositoryFactory implements Factory<NvfsVariableOptionsRepository> {
  private final DirectLoaderRepositoryModule module;

  /**
   * Consulted on every get() call rather than once in the constructor, so the API instance used
   * can differ between calls if the provider hands out new ones.
   */
  private final Provider<IDirectLoaderApi> directloaderApiProvider;

  public DirectLoaderRepositoryModule_ProvideNvfsVariableOptionsRepositoryFactory(
      DirectLoaderRepositoryModule module,
      Provider<IDirectLoaderApi> directloaderApiProvider) {
    this.module = module;
    this.directloaderApiProvider = directloaderApiProvider;
  }

  /**
   * Order is fixed: provider first, then module, then the null check.
   */
  @Override
  public NvfsVariableOptionsRepository get() {
    return provideNvfsVariableOptionsRepository(module, directloaderApiProvider.get());
  }

  public static DirectLoaderRepositoryModule_ProvideNvfsVariableOptionsRepositoryFactory create(
      DirectLoaderRepositoryModule module,
      Provider<IDirectLoaderApi> directloaderApiProvider) {
    return new DirectLoaderRepositoryModule_ProvideNvfsVariableOptionsRepositoryFactory(module, directloaderApiProvider);
  }

  public static NvfsVariableOptionsRepository provideNvfsVariableOptionsRepository(
      DirectLoaderRepositoryModule instance, IDirectLoaderApi directloaderApi) {
    // A null from the module becomes a NullPointerException here and is never returned.
    return Preconditions.checkNotNullFromProvides(instance.provideNvfsVariableOptionsRepository(directloaderApi));
  }
}
