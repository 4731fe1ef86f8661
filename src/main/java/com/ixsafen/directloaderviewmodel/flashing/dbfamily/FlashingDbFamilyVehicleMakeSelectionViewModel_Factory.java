/*
 * Creates FlashingDbFamilyVehicleMakeSelectionViewModel instances for Dagger from three providers:
 * a VehicleMakeRepository, the DbFamily installation data model and the
 * UpdateDigitalInstallationUseCaseDbFamily use case. create builds the factory around those
 * providers. Each get reads one value from every provider in constructor order and passes them to
 * newInstance, which calls the view model's constructor.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily;

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDbFamily;
import com.ixsafen.directloaderrepository.VehicleMakeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state other than the three final provider fields set at construction, so one instance
 * can serve repeated get calls.
 */
public final class FlashingDbFamilyVehicleMakeSelectionViewModel_Factory implements Factory<FlashingDbFamilyVehicleMakeSelectionViewModel> {
  private final Provider<VehicleMakeRepository> vehicleMakeRepositoryProvider;

  private final Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider;

  private final Provider<UpdateDigitalInstallationUseCaseDbFamily> updateDigitalInstallationUseCaseProvider;

  public FlashingDbFamilyVehicleMakeSelectionViewModel_Factory(
      Provider<VehicleMakeRepository> vehicleMakeRepositoryProvider,
      Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDbFamily> updateDigitalInstallationUseCaseProvider) {
    this.vehicleMakeRepositoryProvider = vehicleMakeRepositoryProvider;
    this.digitalInstallationProvider = digitalInstallationProvider;
    this.updateDigitalInstallationUseCaseProvider = updateDigitalInstallationUseCaseProvider;
  }

  /**
   * Each call produces a separate view model and asks every provider again; whether the make
   * repository or use case is shared between view models is decided by the providers' scoping.
   */
  @Override
  public FlashingDbFamilyVehicleMakeSelectionViewModel get() {
    return newInstance(vehicleMakeRepositoryProvider.get(), digitalInstallationProvider.get(), updateDigitalInstallationUseCaseProvider.get());
  }

  /**
   * Does not touch the providers; they are first read when get runs.
   */
  public static FlashingDbFamilyVehicleMakeSelectionViewModel_Factory create(
      Provider<VehicleMakeRepository> vehicleMakeRepositoryProvider,
      Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDbFamily> updateDigitalInstallationUseCaseProvider) {
    return new FlashingDbFamilyVehicleMakeSelectionViewModel_Factory(vehicleMakeRepositoryProvider, digitalInstallationProvider, updateDigitalInstallationUseCaseProvider);
  }

  /**
   * Passes the three objects directly to the constructor with no null check, so the view model can
   * also be built outside the graph.
   */
  public static FlashingDbFamilyVehicleMakeSelectionViewModel newInstance(
      VehicleMakeRepository vehicleMakeRepository,
      DbFamilyInstallationDataModelProvider digitalInstallation,
      UpdateDigitalInstallationUseCaseDbFamily updateDigitalInstallationUseCase) {
    return new FlashingDbFamilyVehicleMakeSelectionViewModel(vehicleMakeRepository, digitalInstallation, updateDigitalInstallationUseCase);
  }
}
