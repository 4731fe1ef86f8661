/*
 * Supplies a VehicleFirmwareRepository from the IDirectLoaderApi that its provider yields,
 * delegating construction to the module's provideVehicleFirmwareRepository. get() fetches the API
 * and calls the static provide method on each request. create() only wraps the constructor.
 */
package com.ixsafen.directloaderrepository.di;

import com.ixsafen.directloaderapi.IDirectLoaderApi;
import com.ixsafen.directloaderrepository.VehicleFirmwareRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderRepositoryModule_ProvideVehicleFirmwareRepositoryFactory implements Factory<VehicleFirmwareRepository> {
  private final DirectLoaderRepositoryModule module;

  private final Provider<IDirectLoaderApi> directLoaderApiProvider;

  public DirectLoaderRepositoryModule_ProvideVehicleFirmwareRepositoryFactory(
      DirectLoaderRepositoryModule module,
      Provider<IDirectLoaderApi> directLoaderApiProvider) {
    this.module = module;
    this.directLoaderApiProvider = directLoaderApiProvider;
  }

  @Override
  public VehicleFirmwareRepository get() {
    // The API instance is fetched per call, so a provider that returns a fresh API each time gives
    // each repository its own API.
    return provideVehicleFirmwareRepository(module, directLoaderApiProvider.get());
  }

  public static DirectLoaderRepositoryModule_ProvideVehicleFirmwareRepositoryFactory create(
      DirectLoaderRepositoryModule module,
      Provider<IDirectLoaderApi> directLoaderApiProvider) {
    return new DirectLoaderRepositoryModule_ProvideVehicleFirmwareRepositoryFactory(module, directLoaderApiProvider);
  }

  public static VehicleFirmwareRepository provideVehicleFirmwareRepository(
      DirectLoaderRepositoryModule module, IDirectLoaderApi directLoaderApi) {
    // checkNotNullFromProvides rejects a null module result with a NullPointerException, so
    // consumers can rely on a non-null repository.
    return Preconditions.checkNotNullFromProvides(module.provideVehicleFirmwareRepository(directLoaderApi));
  }
}
