/*
 * Supplies a NvfsSignatureRepository by giving an IDirectLoaderApi from directloaderApiProvider to
 * the module's provideNvfsSignatureRepository method. get() fetches the API and forwards to the
 * static provideNvfsSignatureRepository, which rejects a null result. The static method can also
 * be called directly with a module and an API already in hand.
 */
package com.ixsafen.directloaderrepository.di;

import com.ixsafen.directloaderapi.IDirectLoaderApi;
import com.ixsafen.directloaderrepository.NvfsSignatureRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderRepositoryModule_ProvideNvfsSignatureRepositoryFactory implements Factory<NvfsSignatureRepository> {
  private final DirectLoaderRepositoryModule module;

  private final Provider<IDirectLoaderApi> directloaderApiProvider;

  public DirectLoaderRepositoryModule_ProvideNvfsSignatureRepositoryFactory(
      DirectLoaderRepositoryModule module,
      Provider<IDirectLoaderApi> directloaderApiProvider) {
    this.module = module;
    this.directloaderApiProvider = directloaderApiProvider;
  }

  /**
   * The API is fetched first on each call, and the module then runs again, so this class caches
   * nothing.
   */
  @Override
  public NvfsSignatureRepository get() {
    return provideNvfsSignatureRepository(module, directloaderApiProvider.get());
  }

  /**
   * Wraps the arguments without calling them; the work happens only in get().
   */
  public static DirectLoaderRepositoryModule_ProvideNvfsSignatureRepositoryFactory create(
      DirectLoaderRepositoryModule module,
      Provider<IDirectLoaderApi> directloaderApiProvider) {
    return new DirectLoaderRepositoryModule_ProvideNvfsSignatureRepositoryFactory(module, directloaderApiProvider);
  }

  public static NvfsSignatureRepository provideNvfsSignatureRepository(
      DirectLoaderRepositoryModule instance, IDirectLoaderApi directloaderApi) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNvfsSignatureRepository(directloaderApi));
  }
}
