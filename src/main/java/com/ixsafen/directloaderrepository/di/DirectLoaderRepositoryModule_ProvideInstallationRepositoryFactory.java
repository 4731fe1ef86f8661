/*
 * Supplies an InstallationRepository that DirectLoaderRepositoryModule builds from an
 * IDirectLoaderApi. Construction stores the module and an API provider. Each get resolves the
 * provider and passes the API, with the module, to the static provide method, which calls the
 * module and rejects a null return.
 */
package com.ixsafen.directloaderrepository.di;

import com.ixsafen.directloaderapi.IDirectLoaderApi;
import com.ixsafen.directloaderrepository.InstallationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderRepositoryModule_ProvideInstallationRepositoryFactory implements Factory<InstallationRepository> {
  private final DirectLoaderRepositoryModule module;

  /**
   * Asked for the API on each get rather than once.
   */
  private final Provider<IDirectLoaderApi> directloaderApiProvider;

  public DirectLoaderRepositoryModule_ProvideInstallationRepositoryFactory(
      DirectLoaderRepositoryModule module, Provider<IDirectLoaderApi> directloaderApiProvider) {
    this.module = module;
    this.directloaderApiProvider = directloaderApiProvider;
  }

  @Override
  public InstallationRepository get() {
    // No result is stored, so every call invokes the provider and module anew.
    return provideInstallationRepository(module, directloaderApiProvider.get());
  }

  public static DirectLoaderRepositoryModule_ProvideInstallationRepositoryFactory create(
      DirectLoaderRepositoryModule module, Provider<IDirectLoaderApi> directloaderApiProvider) {
    return new DirectLoaderRepositoryModule_ProvideInstallationRepositoryFactory(module, directloaderApiProvider);
  }

  public static InstallationRepository provideInstallationRepository(DirectLoaderRepositoryModule instance,
      IDirectLoaderApi directloaderApi) {
    // A null from the module raises a NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideInstallationRepository(directloaderApi));
  }
}
