/*
 * Supplies a FirmwareFeatureRepository that DirectLoaderRepositoryModule builds from an
 * IDirectLoaderApi. Construction stores the module and an API provider. Each get resolves the
 * provider and passes the API, with the module, to the static provide method, which calls the
 * module and rejects a null return.
 */
package com.ixsafen.directloaderrepository.di;

import com.ixsafen.directloaderapi.IDirectLoaderApi;
import com.ixsafen.directloaderrepository.FirmwareFeatureRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderRepositoryModule_ProvideFirmwareFeatureRepositoryFactory implements Factory<FirmwareFeatureRepository> {
  private final DirectLoaderRepositoryModule module;

  /**
   * Queried on each get, not at construction.
   */
  private final Provider<IDirectLoaderApi> directloaderApiProvider;

  public DirectLoaderRepositoryModule_ProvideFirmwareFeatureRepositoryFactory(
      DirectLoaderRepositoryModule module, Provider<IDirectLoaderApi> directloaderApiProvider) {
    this.module = module;
    this.directloaderApiProvider = directloaderApiProvider;
  }

  @Override
  public FirmwareFeatureRepository get() {
    // No instance is kept, so each call reaches the provider and the module again.
    return provideFirmwareFeatureRepository(module, directloaderApiProvider.get());
  }

  public static DirectLoaderRepositoryModule_ProvideFirmwareFeatureRepositoryFactory create(
      DirectLoaderRepositoryModule module, Provider<IDirectLoaderApi> directloaderApiProvider) {
    return new DirectLoaderRepositoryModule_ProvideFirmwareFeatureRepositoryFactory(module, directloaderApiProvider);
  }

  public static FirmwareFeatureRepository provideFirmwareFeatureRepository(
      DirectLoaderRepositoryModule instance, IDirectLoaderApi directloaderApi) {
    // Throws a NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideFirmwareFeatureRepository(directloaderApi));
  }
}
