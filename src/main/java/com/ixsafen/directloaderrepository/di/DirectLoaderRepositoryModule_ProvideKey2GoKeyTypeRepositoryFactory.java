/*
 * Supplies a Key2GoKeyTypeRepository by passing an IDirectLoaderApi to the module's
 * provideKey2GoKeyTypeRepository method. Each get() call first asks apiProvider for the API and
 * then goes through the static provideKey2GoKeyTypeRepository, which stops a null result before it
 * reaches the caller.
 */
package com.ixsafen.directloaderrepository.di;

import com.ixsafen.directloaderapi.IDirectLoaderApi;
import com.ixsafen.directloaderrepository.Key2GoKeyTypeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderRepositoryModule_ProvideKey2GoKeyTypeRepositoryFactory implements Factory<Key2GoKeyTypeRepository> {
  private final DirectLoaderRepositoryModule module;

  private final Provider<IDirectLoaderApi> apiProvider;

  public DirectLoaderRepositoryModule_ProvideKey2GoKeyTypeRepositoryFactory(
      DirectLoaderRepositoryModule module, Provider<IDirectLoaderApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  /**
   * The module method runs on every call and this class keeps no result, so any reuse of one
   * repository instance has to come from the module or from the provider.
   */
  @Override
  public Key2GoKeyTypeRepository get() {
    return provideKey2GoKeyTypeRepository(module, apiProvider.get());
  }

  public static DirectLoaderRepositoryModule_ProvideKey2GoKeyTypeRepositoryFactory create(
      DirectLoaderRepositoryModule module, Provider<IDirectLoaderApi> apiProvider) {
    return new DirectLoaderRepositoryModule_ProvideKey2GoKeyTypeRepositoryFactory(module, apiProvider);
  }

  public static Key2GoKeyTypeRepository provideKey2GoKeyTypeRepository(
      DirectLoaderRepositoryModule instance, IDirectLoaderApi api) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideKey2GoKeyTypeRepository(api));
  }
}
