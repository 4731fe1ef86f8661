/*
 * Supplies a ProductFirmwareRepository from the module's provideProductFirmwareRepository method,
 * fed with an IDirectLoaderApi taken from apiProvider. get() does the fetch and calls the static
 * provideProductFirmwareRepository, which refuses a null result.
 */
package com.ixsafen.directloaderrepository.di;

import com.ixsafen.directloaderapi.IDirectLoaderApi;
import com.ixsafen.directloaderrepository.ProductFirmwareRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderRepositoryModule_ProvideProductFirmwareRepositoryFactory implements Factory<ProductFirmwareRepository> {
  private final DirectLoaderRepositoryModule module;

  private final Provider<IDirectLoaderApi> apiProvider;

  public DirectLoaderRepositoryModule_ProvideProductFirmwareRepositoryFactory(
      DirectLoaderRepositoryModule module, Provider<IDirectLoaderApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  /**
   * The API is fetched fresh on each call before the module runs; no result is kept here.
   */
  @Override
  public ProductFirmwareRepository get() {
    return provideProductFirmwareRepository(module, apiProvider.get());
  }

  /**
   * Builds the factory without invoking the module or the provider.
   */
  public static DirectLoaderRepositoryModule_ProvideProductFirmwareRepositoryFactory create(
      DirectLoaderRepositoryModule module, Provider<IDirectLoaderApi> apiProvider) {
    return new DirectLoaderRepositoryModule_ProvideProductFirmwareRepositoryFactory(module, apiProvider);
  }

  public static ProductFirmwareRepository provideProductFirmwareRepository(
      DirectLoaderRepositoryModule instance, IDirectLoaderApi api) {
    // Throws NullPointerException when the module returns null; otherwise returns the module's
    // object unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideProductFirmwareRepository(api));
  }
}
