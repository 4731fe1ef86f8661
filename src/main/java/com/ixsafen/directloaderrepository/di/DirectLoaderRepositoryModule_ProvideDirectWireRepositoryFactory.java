/*
 * Supplies a DirectWireRepository that DirectLoaderRepositoryModule builds from an
 * IDirectLoaderApi. The module and an API provider are stored at construction. Each get resolves
 * the provider and passes the API, with the module, to the static provide method, which calls the
 * module and rejects a null return.
 */
package com.ixsafen.directloaderrepository.di;

import com.ixsafen.directloaderapi.IDirectLoaderApi;
import com.ixsafen.directloaderrepository.DirectWireRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderRepositoryModule_ProvideDirectWireRepositoryFactory implements Factory<DirectWireRepository> {
  private final DirectLoaderRepositoryModule module;

  /**
   * Resolved on each get rather than at construction.
   */
  private final Provider<IDirectLoaderApi> directLoaderApiProvider;

  public DirectLoaderRepositoryModule_ProvideDirectWireRepositoryFactory(
      DirectLoaderRepositoryModule module,
      Provider<IDirectLoaderApi> directLoaderApiProvider) {
    this.module = module;
    this.directLoaderApiProvider = directLoaderApiProvider;
  }

  @Override
  public DirectWireRepository get() {
    // No result is kept, so each call asks the provider and the module anew.
    return provideDirectWireRepository(module, directLoaderApiProvider.get());
  }

  public static DirectLoaderRepositoryModule_ProvideDirectWireRepositoryFactory create(
      DirectLoaderRepositoryModule module,
      Provider<IDirectLoaderApi> directLoaderApiProvider) {
    return new DirectLoaderRepositoryModule_ProvideDirectWireRepositoryFactory(module, directLoaderApiProvider);
  }

  public static DirectWireRepository provideDirectWireRepository(DirectLoaderRepositoryModule instance,
      IDirectLoaderApi directLoaderApi) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDirectWireRepository(directLoaderApi));
  }
}
