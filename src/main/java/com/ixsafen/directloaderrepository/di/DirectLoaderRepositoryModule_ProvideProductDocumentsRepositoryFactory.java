/*
 * Supplies a ProductDocumentsRepository by calling the module's provideProductDocumentsRepository
 * with an IDirectLoaderApi from apiProvider. get() performs that fetch and delegates to the static
 * provideProductDocumentsRepository, which rejects a null result.
 */
package com.ixsafen.directloaderrepository.di;

import com.ixsafen.directloaderapi.IDirectLoaderApi;
import com.ixsafen.directloaderrepository.ProductDocumentsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderRepositoryModule_ProvideProductDocumentsRepositoryFactory implements Factory<ProductDocumentsRepository> {
  private final DirectLoaderRepositoryModule module;

  private final Provider<IDirectLoaderApi> apiProvider;

  public DirectLoaderRepositoryModule_ProvideProductDocumentsRepositoryFactory(
      DirectLoaderRepositoryModule module, Provider<IDirectLoaderApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  /**
   * A new module call is made per request; no instance is held in this class.
   */
  @Override
  public ProductDocumentsRepository get() {
    return provideProductDocumentsRepository(module, apiProvider.get());
  }

  /**
   * Stores the module and provider only; apiProvider is not queried until get().
   */
  public static DirectLoaderRepositoryModule_ProvideProductDocumentsRepositoryFactory create(
      DirectLoaderRepositoryModule module, Provider<IDirectLoaderApi> apiProvider) {
    return new DirectLoaderRepositoryModule_ProvideProductDocumentsRepositoryFactory(module, apiProvider);
  }

  public static ProductDocumentsRepository provideProductDocumentsRepository(
      DirectLoaderRepositoryModule instance, IDirectLoaderApi api) {
    // checkNotNullFromProvides throws NullPointerException if the module yields null, so a
    // non-null repository is guaranteed on return.
    return Preconditions.checkNotNullFromProvides(instance.provideProductDocumentsRepository(api));
  }
}
