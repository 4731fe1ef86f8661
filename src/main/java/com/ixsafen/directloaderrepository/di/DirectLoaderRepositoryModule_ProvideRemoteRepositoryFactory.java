/*
 * Supplies a RemoteRepository from the module's provideRemoteRepository method, using an
 * IDirectLoaderApi fetched from directloaderApiProvider. get() obtains the API and delegates to
 * the static provideRemoteRepository, which checks the module's result for null before returning
 * it.
 */
package com.ixsafen.directloaderrepository.di;

import com.ixsafen.directloaderapi.IDirectLoaderApi;
import com.ixsafen.directloaderrepository.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderRepositoryModule_ProvideRemoteRepositoryFactory implements Factory<RemoteRepository> {
  private final DirectLoaderRepositoryModule module;

  private final Provider<IDirectLoaderApi> directloaderApiProvider;

  public DirectLoaderRepositoryModule_ProvideRemoteRepositoryFactory(
      DirectLoaderRepositoryModule module,
      Provider<IDirectLoaderApi> directloaderApiProvider) {
    this.module = module;
    this.directloaderApiProvider = directloaderApiProvider;
  }

  /**
   * The provider is asked before the module, so an exception from the provider means the module
   * method is never reached.
   */
  @Override
  public RemoteRepository get() {
    return provideRemoteRepository(module, directloaderApiProvider.get());
  }

  /**
   * Stores the module and provider without calling either.
   */
  public static DirectLoaderRepositoryModule_ProvideRemoteRepositoryFactory create(
      DirectLoaderRepositoryModule module,
      Provider<IDirectLoaderApi> directloaderApiProvider) {
    return new DirectLoaderRepositoryModule_ProvideRemoteRepositoryFactory(module, directloaderApiProvider);
  }

  public static RemoteRepository provideRemoteRepository(DirectLoaderRepositoryModule instance,
      IDirectLoaderApi directloaderApi) {
    // A null from the module is turned into a NullPointerException rather than passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteRepository(directloaderApi));
  }
}
