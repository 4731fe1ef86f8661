/*
 * Creates VehicleSolutionsVehicleModelSelectionsViewModel instances on request from three stored
 * providers: a VehicleModelRepository, a VehicleSolutionsInstallationDataModelProvider and an
 * UpdateDigitalInstallationUseCaseDsFamily. create builds the factory around the providers. get
 * resolves them and forwards the results to newInstance, which calls the view model constructor.
 * The shape matches the make selection factory, except that a model repository takes the place of
 * the make repository.
 */
package com.ixsafen.directloaderviewmodel.vehiclesolutions;

import com.ixsafen.directloaderdomain.provider.VehicleSolutionsInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDsFamily;
import com.ixsafen.directloaderrepository.VehicleModelRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleSolutionsVehicleModelSelectionsViewModel_Factory implements Factory<VehicleSolutionsVehicleModelSelectionsViewModel> {
  private final Provider<VehicleModelRepository> vehicleModelRepositoryProvider;

  private final Provider<VehicleSolutionsInstallationDataModelProvider> vehicleSolutionsInstallationProvider;

  /**
   * Uses the same DsFamily use case type as the make selection factory, so both selection view
   * models receive the same kind of update use case.
   */
  private final Provider<UpdateDigitalInstallationUseCaseDsFamily> updateDigitalInstallationUseCaseDsFamilyProvider;

  public VehicleSolutionsVehicleModelSelectionsViewModel_Factory(
      Provider<VehicleModelRepository> vehicleModelRepositoryProvider,
      Provider<VehicleSolutionsInstallationDataModelProvider> vehicleSolutionsInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDsFamily> updateDigitalInstallationUseCaseDsFamilyProvider) {
    this.vehicleModelRepositoryProvider = vehicleModelRepositoryProvider;
    this.vehicleSolutionsInstallationProvider = vehicleSolutionsInstallationProvider;
    this.updateDigitalInstallationUseCaseDsFamilyProvider = updateDigitalInstallationUseCaseDsFamilyProvider;
  }

  /**
   * Provider values are fetched in field order on every call and are never cached here. Two get
   * calls therefore yield two distinct view model objects, even when their dependencies are
   * shared.
   */
  @Override
  public VehicleSolutionsVehicleModelSelectionsViewModel get() {
    return newInstance(vehicleModelRepositoryProvider.get(), vehicleSolutionsInstallationProvider.get(), updateDigitalInstallationUseCaseDsFamilyProvider.get());
  }

  public static VehicleSolutionsVehicleModelSelectionsViewModel_Factory create(
      Provider<VehicleModelRepository> vehicleModelRepositoryProvider,
      Provider<VehicleSolutionsInstallationDataModelProvider> vehicleSolutionsInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDsFamily> updateDigitalInstallationUseCaseDsFamilyProvider) {
    return new VehicleSolutionsVehicleModelSelectionsViewModel_Factory(vehicleModelRepositoryProvider, vehicleSolutionsInstallationProvider, updateDigitalInstallationUseCaseDsFamilyProvider);
  }

  /**
   * Static entry point that needs no factory instance. Callers holding ready dependencies can
   * build the view model directly.
   */
  public static VehicleSolutionsVehicleModelSelectionsViewModel newInstance(
      VehicleModelRepository vehicleModelRepository,
      VehicleSolutionsInstallationDataModelProvider vehicleSolutionsInstallation,
      UpdateDigitalInstallationUseCaseDsFamily updateDigitalInstallationUseCaseDsFamily) {
    return new VehicleSolutionsVehicleModelSelectionsViewModel(vehicleModelRepository, vehicleSolutionsInstallation, updateDigitalInstallationUseCaseDsFamily);
  }
}
