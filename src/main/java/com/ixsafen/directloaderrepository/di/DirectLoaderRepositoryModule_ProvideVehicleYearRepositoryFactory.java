/*
 * Supplies a VehicleYearRepository by handing the IDirectLoaderApi from directloaderApiProvider to
 * the module's provideVehicleYearRepository. The factory holds only the module and the provider.
 * Every get() call fetches the API again and asks the module for a repository.
 */
package com.ixsafen.directloaderrepository.di;

import com.ixsafen.directloaderapi.IDirectLoaderApi;
import com.ixsafen.directloaderrepository.VehicleYearRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderRepositoryModule_ProvideVehicleYearRepositoryFactory implements Factory<VehicleYearRepository> {
  private final DirectLoaderRepositoryModule module;

  private final Provider<IDirectLoaderApi> directloaderApiProvider;

  public DirectLoaderRepositoryModule_ProvideVehicleYearRepositoryFactory(
      DirectLoaderRepositoryModule module, Provider<IDirectLoaderApi> directloaderApiProvider) {
    this.module = module;
    this.directloaderApiProvider = directloaderApiProvider;
  }

  @Override
  public VehicleYearRepository get() {
    // The API is taken from the provider at request time, so the repository receives whatever
    // instance the provider returns at that moment.
    return provideVehicleYearRepository(module, directloaderApiProvider.get());
  }

  public static DirectLoaderRepositoryModule_ProvideVehicleYearRepositoryFactory create(
      DirectLoaderRepositoryModule module, Provider<IDirectLoaderApi> directloaderApiProvider) {
    return new DirectLoaderRepositoryModule_ProvideVehicleYearRepositoryFactory(module, directloaderApiProvider);
  }

  public static VehicleYearRepository provideVehicleYearRepository(
      DirectLoaderRepositoryModule module, IDirectLoaderApi directloaderApi) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never see a null repository.
    return Preconditions.checkNotNullFromProvides(module.provideVehicleYearRepository(directloaderApi));
  }
}
