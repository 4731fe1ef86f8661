/*
 * Provides the D2dFunctionsRepository to Dagger by resolving an IDirectLoaderApi and passing it to
 * the module's provideD2dFunctionsRepository. The API provider is resolved only when get() runs,
 * and the static helper lets callers supply an API instance directly while keeping the same null
 * check.
 */
package com.ixsafen.directloaderrepository.di;

import com.ixsafen.directloaderapi.IDirectLoaderApi;
import com.ixsafen.directloaderrepository.D2dFunctionsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderRepositoryModule_ProvideD2dFunctionsRepositoryFactory implements Factory<D2dFunctionsRepository> {
  private final DirectLoaderRepositoryModule module;

  private final Provider<IDirectLoaderApi> directloaderApiProvider;

  public DirectLoaderRepositoryModule_ProvideD2dFunctionsRepositoryFactory(
      DirectLoaderRepositoryModule module,
      Provider<IDirectLoaderApi> directloaderApiProvider) {
    this.module = module;
    this.directloaderApiProvider = directloaderApiProvider;
  }

  @Override
  public D2dFunctionsRepository get() {
    // The API provider is asked on every call, so the repository receives whatever instance that
    // provider returns at that moment.
    return provideD2dFunctionsRepository(module, directloaderApiProvider.get());
  }

  public static DirectLoaderRepositoryModule_ProvideD2dFunctionsRepositoryFactory create(
      DirectLoaderRepositoryModule module,
      Provider<IDirectLoaderApi> directloaderApiProvider) {
    return new DirectLoaderRepositoryModule_ProvideD2dFunctionsRepositoryFactory(module, directloaderApiProvider);
  }

  public static D2dFunctionsRepository provideD2dFunctionsRepository(
      DirectLoaderRepositoryModule instance, IDirectLoaderApi directloaderApi) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideD2dFunctionsRepository(directloaderApi));
  }
}
