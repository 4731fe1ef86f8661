/*
 * Supplies a RemoteBrandRepository by passing an IDirectLoaderApi from directloaderApiProvider to
 * the module's provideRemoteBrandRepository method. get() fetches the API and forwards to the
 * static provideRemoteBrandRepository, which rejects a null result. Callers that already hold a
 * module and an API can use the static method without creating a factory.
 */
package com.ixsafen.directloaderrepository.di;

import com.ixsafen.directloaderapi.IDirectLoaderApi;
import com.ixsafen.directloaderrepository.RemoteBrandRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderRepositoryModule_ProvideRemoteBrandRepositoryFactory implements Factory<RemoteBrandRepository> {
  private final DirectLoaderRepositoryModule module;

  private final Provider<IDirectLoaderApi> directloaderApiProvider;

  public DirectLoaderRepositoryModule_ProvideRemoteBrandRepositoryFactory(
      DirectLoaderRepositoryModule module,
      Provider<IDirectLoaderApi> directloaderApiProvider) {
    this.module = module;
    this.directloaderApiProvider = directloaderApiProvider;
  }

  /**
   * Each call queries the provider and then the module again; this class holds no cached
   * repository.
   */
  @Override
  public RemoteBrandRepository get() {
    return provideRemoteBrandRepository(module, directloaderApiProvider.get());
  }

  /**
   * Only captures its arguments; nothing is resolved until get().
   */
  public static DirectLoaderRepositoryModule_ProvideRemoteBrandRepositoryFactory create(
      DirectLoaderRepositoryModule module,
      Provider<IDirectLoaderApi> directloaderApiProvider) {
    return new DirectLoaderRepositoryModule_ProvideRemoteBrandRepositoryFactory(module, directloaderApiProvider);
  }

  public static RemoteBrandRepository provideRemoteBrandRepository(
      DirectLoaderRepositoryModule instance, IDirectLoaderApi directloaderApi) {
    // checkNotNullFromProvides throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteBrandRepository(directloaderApi));
  }
}
