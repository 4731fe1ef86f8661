/*
 * Supplies VehicleSolutionsVehicleMakeSelectionViewModel instances from three providers held in
 * final fields: a VehicleMakeRepository, a VehicleSolutionsInstallationDataModelProvider and an
 * UpdateDigitalInstallationUseCaseDsFamily. The static create method wraps the providers in a
 * factory. get resolves all three, and newInstance hands them in that order to the view model
 * constructor. The factory stores nothing besides the providers, so one factory can serve repeated
 * requests.
 */
package com.ixsafen.directloaderviewmodel.vehiclesolutions;

import com.ixsafen.directloaderdomain.provider.VehicleSolutionsInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDsFamily;
import com.ixsafen.directloaderrepository.VehicleMakeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleSolutionsVehicleMakeSelectionViewModel_Factory implements Factory<VehicleSolutionsVehicleMakeSelectionViewModel> {
  private final Provider<VehicleMakeRepository> vehicleMakeRepositoryProvider;

  private final Provider<VehicleSolutionsInstallationDataModelProvider> vehicleSolutionsInstallationProvider;

  /**
   * This factory wires in the DsFamily variant of the update use case. The year selection factory
   * takes the VehicleSolutions variant instead.
   */
  private final Provider<UpdateDigitalInstallationUseCaseDsFamily> updateDigitalInstallationUseCaseDsFamilyProvider;

  public VehicleSolutionsVehicleMakeSelectionViewModel_Factory(
      Provider<VehicleMakeRepository> vehicleMakeRepositoryProvider,
      Provider<VehicleSolutionsInstallationDataModelProvider> vehicleSolutionsInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDsFamily> updateDigitalInstallationUseCaseDsFamilyProvider) {
    this.vehicleMakeRepositoryProvider = vehicleMakeRepositoryProvider;
    this.vehicleSolutionsInstallationProvider = vehicleSolutionsInstallationProvider;
    this.updateDigitalInstallationUseCaseDsFamilyProvider = updateDigitalInstallationUseCaseDsFamilyProvider;
  }

  /**
   * Pulls a value from every provider in constructor order: make repository, installation data
   * model provider, then the update use case. If any provider throws, the exception propagates
   * before the view model is built.
   */
  @Override
  public VehicleSolutionsVehicleMakeSelectionViewModel get() {
    return newInstance(vehicleMakeRepositoryProvider.get(), vehicleSolutionsInstallationProvider.get(), updateDigitalInstallationUseCaseDsFamilyProvider.get());
  }

  public static VehicleSolutionsVehicleMakeSelectionViewModel_Factory create(
      Provider<VehicleMakeRepository> vehicleMakeRepositoryProvider,
      Provider<VehicleSolutionsInstallationDataModelProvider> vehicleSolutionsInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDsFamily> updateDigitalInstallationUseCaseDsFamilyProvider) {
    return new VehicleSolutionsVehicleMakeSelectionViewModel_Factory(vehicleMakeRepositoryProvider, vehicleSolutionsInstallationProvider, updateDigitalInstallationUseCaseDsFamilyProvider);
  }

  /**
   * The three parameter types are all distinct, so an argument order that does not fit the view
   * model constructor fails at compile time rather than at run time.
   */
  public static VehicleSolutionsVehicleMakeSelectionViewModel newInstance(
      VehicleMakeRepository vehicleMakeRepository,
      VehicleSolutionsInstallationDataModelProvider vehicleSolutionsInstallation,
      UpdateDigitalInstallationUseCaseDsFamily updateDigitalInstallationUseCaseDsFamily) {
    return new VehicleSolutionsVehicleMakeSelectionViewModel(vehicleMakeRepository, vehicleSolutionsInstallation, updateDigitalInstallationUseCaseDsFamily);
  }
}
