/*
 * Supplies a VehicleMakeRepository that DirectLoaderRepositoryModule builds from an
 * IDirectLoaderApi. The module and an API provider are stored at construction. Each get resolves
 * the provider and forwards the API, with the module, to the static provide method, which rejects
 * a null return.
 */
package com.ixsafen.directloaderrepository.di;

import com.ixsafen.directloaderapi.IDirectLoaderApi;
import com.ixsafen.directloaderrepository.VehicleMakeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderRepositoryModule_ProvideIVehicleMakeRepositoryFactory implements Factory<VehicleMakeRepository> {
  private final DirectLoaderRepositoryModule module;

  /**
   * Resolved at every get call.
   */
  private final Provider<IDirectLoaderApi> directloaderApiProvider;

  public DirectLoaderRepositoryModule_ProvideIVehicleMakeRepositoryFactory(
      DirectLoaderRepositoryModule module, Provider<IDirectLoaderApi> directloaderApiProvider) {
    this.module = module;
    this.directloaderApiProvider = directloaderApiProvider;
  }

  @Override
  public VehicleMakeRepository get() {
    // Each call runs the module method again; this class caches nothing.
    return provideIVehicleMakeRepository(module, directloaderApiProvider.get());
  }

  public static DirectLoaderRepositoryModule_ProvideIVehicleMakeRepositoryFactory create(
      DirectLoaderRepositoryModule module, Provider<IDirectLoaderApi> directloaderApiProvider) {
    return new DirectLoaderRepositoryModule_ProvideIVehicleMakeRepositoryFactory(module, directloaderApiProvider);
  }

  public static VehicleMakeRepository provideIVehicleMakeRepository(DirectLoaderRepositoryModule instance,
      IDirectLoaderApi directloaderApi) {
    // Calls the module method provideIVehicleMakeRepository and throws a NullPointerException if
    // it returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideIVehicleMakeRepository(directloaderApi));
  }
}
