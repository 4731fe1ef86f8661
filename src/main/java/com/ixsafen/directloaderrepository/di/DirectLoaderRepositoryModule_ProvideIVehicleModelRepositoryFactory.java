/*
 * Supplies a VehicleModelRepository that DirectLoaderRepositoryModule builds from an
 * IDirectLoaderApi. The module and an API provider are stored at construction. Each get resolves
 * the provider and forwards the API, with the module, to the static provide method, which calls
 * the module and rejects a null return.
 */
package com.ixsafen.directloaderrepository.di;

import com.ixsafen.directloaderapi.IDirectLoaderApi;
import com.ixsafen.directloaderrepository.VehicleModelRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderRepositoryModule_ProvideIVehicleModelRepositoryFactory implements Factory<VehicleModelRepository> {
  private final DirectLoaderRepositoryModule module;

  /**
   * Resolved at every get call, not when the factory is built.
   */
  private final Provider<IDirectLoaderApi> directloaderApiProvider;

  public DirectLoaderRepositoryModule_ProvideIVehicleModelRepositoryFactory(
      DirectLoaderRepositoryModule module, Provider<IDirectLoaderApi> directloaderApiProvider) {
    this.module = module;
    this.directloaderApiProvider = directloaderApiProvider;
  }

  @Override
  public VehicleModelRepository get() {
    // Nothing is cached, so each call reaches the provider and module again.
    return provideIVehicleModelRepository(module, directloaderApiProvider.get());
  }

  public static DirectLoaderRepositoryModule_ProvideIVehicleModelRepositoryFactory create(
      DirectLoaderRepositoryModule module, Provider<IDirectLoaderApi> directloaderApiProvider) {
    return new DirectLoaderRepositoryModule_ProvideIVehicleModelRepositoryFactory(module, directloaderApiProvider);
  }

  public static VehicleModelRepository provideIVehicleModelRepository(DirectLoaderRepositoryModule instance,
      IDirectLoaderApi directloaderApi) {
    // Calls the module method provideIVehicleModelRepository and throws a NullPointerException on
    // a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideIVehicleModelRepository(directloaderApi));
  }
}
