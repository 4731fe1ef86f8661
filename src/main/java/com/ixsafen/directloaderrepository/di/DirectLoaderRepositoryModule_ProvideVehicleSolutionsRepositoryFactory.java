/*
 * Supplies a VehicleSolutionsRepository built by the module from an IDirectLoaderApi taken from
 * its provider. get() is the request path: it fetches the API and then calls the static
 * provideVehicleSolutionsRepository. That static method can also be called directly with an API in
 * hand.
 */
package com.ixsafen.directloaderrepository.di;

import com.ixsafen.directloaderapi.IDirectLoaderApi;
import com.ixsafen.directloaderrepository.VehicleSolutionsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderRepositoryModule_ProvideVehicleSolutionsRepositoryFactory implements Factory<VehicleSolutionsRepository> {
  private final DirectLoaderRepositoryModule module;

  private final Provider<IDirectLoaderApi> directLoaderApiProvider;

  public DirectLoaderRepositoryModule_ProvideVehicleSolutionsRepositoryFactory(
      DirectLoaderRepositoryModule module,
      Provider<IDirectLoaderApi> directLoaderApiProvider) {
    this.module = module;
    this.directLoaderApiProvider = directLoaderApiProvider;
  }

  @Override
  public VehicleSolutionsRepository get() {
    // The provider is called on each get(), never in the constructor, so building this factory
    // does not require the API to exist yet.
    return provideVehicleSolutionsRepository(module, directLoaderApiProvider.get());
  }

  public static DirectLoaderRepositoryModule_ProvideVehicleSolutionsRepositoryFactory create(
      DirectLoaderRepositoryModule module,
      Provider<IDirectLoaderApi> directLoaderApiProvider) {
    return new DirectLoaderRepositoryModule_ProvideVehicleSolutionsRepositoryFactory(module, directLoaderApiProvider);
  }

  public static VehicleSolutionsRepository provideVehicleSolutionsRepository(
      DirectLoaderRepositoryModule module, IDirectLoaderApi directLoaderApi) {
    // A null return from the module raises a NullPointerException here rather than yielding a null
    // repository.
    return Preconditions.checkNotNullFromProvides(module.provideVehicleSolutionsRepository(directLoaderApi));
  }
}
