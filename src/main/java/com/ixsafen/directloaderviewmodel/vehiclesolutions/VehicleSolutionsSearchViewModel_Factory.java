/*
 * Builds VehicleSolutionsSearchViewModel objects from two injected providers, one for a
 * VehicleSolutionsRepository and one for a VehicleSolutionsInstallationDataModelProvider. The
 * providers are kept from construction onward. Each get call resolves both of them and passes the
 * results to newInstance, which runs the view model constructor.
 */
package com.ixsafen.directloaderviewmodel.vehiclesolutions;

import com.ixsafen.directloaderdomain.provider.VehicleSolutionsInstallationDataModelProvider;
import com.ixsafen.directloaderrepository.VehicleSolutionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleSolutionsSearchViewModel_Factory implements Factory<VehicleSolutionsSearchViewModel> {
  private final Provider<VehicleSolutionsRepository> vehicleSolutionsRepositoryProvider;

  private final Provider<VehicleSolutionsInstallationDataModelProvider> vehicleSolutionsDataModelProvider;

  public VehicleSolutionsSearchViewModel_Factory(
      Provider<VehicleSolutionsRepository> vehicleSolutionsRepositoryProvider,
      Provider<VehicleSolutionsInstallationDataModelProvider> vehicleSolutionsDataModelProvider) {
    this.vehicleSolutionsRepositoryProvider = vehicleSolutionsRepositoryProvider;
    this.vehicleSolutionsDataModelProvider = vehicleSolutionsDataModelProvider;
  }

  /**
   * Resolves the repository first and then the data model provider, on every call. Nothing is
   * cached here, so whether two calls share dependency objects depends only on the bindings behind
   * the providers.
   */
  @Override
  public VehicleSolutionsSearchViewModel get() {
    return newInstance(vehicleSolutionsRepositoryProvider.get(), vehicleSolutionsDataModelProvider.get());
  }

  public static VehicleSolutionsSearchViewModel_Factory create(
      Provider<VehicleSolutionsRepository> vehicleSolutionsRepositoryProvider,
      Provider<VehicleSolutionsInstallationDataModelProvider> vehicleSolutionsDataModelProvider) {
    return new VehicleSolutionsSearchViewModel_Factory(vehicleSolutionsRepositoryProvider, vehicleSolutionsDataModelProvider);
  }

  /**
   * Builds the view model directly without going through providers, for callers that already hold
   * both dependencies.
   */
  public static VehicleSolutionsSearchViewModel newInstance(
      VehicleSolutionsRepository vehicleSolutionsRepository,
      VehicleSolutionsInstallationDataModelProvider vehicleSolutionsDataModelProvider) {
    return new VehicleSolutionsSearchViewModel(vehicleSolutionsRepository, vehicleSolutionsDataModelProvider);
  }
}
