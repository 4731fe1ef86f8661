/*
 * Creates FlashingDbFamilyVehicleYearSelectionViewModel instances for Dagger from three providers:
 * a VehicleYearRepository, the DbFamily installation data model and the
 * UpdateDigitalInstallationUseCaseDbFamily use case. The graph builds the factory through create.
 * Each get reads every provider once, in constructor order, and passes the values to newInstance,
 * which runs the view model's constructor.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily;

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDbFamily;
import com.ixsafen.directloaderrepository.VehicleYearRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory keeps only the three final provider fields written in its constructor, so it can
 * serve many get calls.
 */
public final class FlashingDbFamilyVehicleYearSelectionViewModel_Factory implements Factory<FlashingDbFamilyVehicleYearSelectionViewModel> {
  private final Provider<VehicleYearRepository> vehicleYearRepositoryProvider;

  private final Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider;

  private final Provider<UpdateDigitalInstallationUseCaseDbFamily> updateDigitalInstallationUseCaseProvider;

  public FlashingDbFamilyVehicleYearSelectionViewModel_Factory(
      Provider<VehicleYearRepository> vehicleYearRepositoryProvider,
      Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDbFamily> updateDigitalInstallationUseCaseProvider) {
    this.vehicleYearRepositoryProvider = vehicleYearRepositoryProvider;
    this.digitalInstallationProvider = digitalInstallationProvider;
    this.updateDigitalInstallationUseCaseProvider = updateDigitalInstallationUseCaseProvider;
  }

  /**
   * Returns a fresh view model on every call and asks each provider again, so how the year
   * repository, data model and use case are shared is decided by the providers' scoping.
   */
  @Override
  public FlashingDbFamilyVehicleYearSelectionViewModel get() {
    // The argument order matches the constructor's parameters; since the three types differ, a
    // swap would not compile.
    return newInstance(vehicleYearRepositoryProvider.get(), digitalInstallationProvider.get(), updateDigitalInstallationUseCaseProvider.get());
  }

  /**
   * Stores the providers without reading them; dependencies are first created inside get.
   */
  public static FlashingDbFamilyVehicleYearSelectionViewModel_Factory create(
      Provider<VehicleYearRepository> vehicleYearRepositoryProvider,
      Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDbFamily> updateDigitalInstallationUseCaseProvider) {
    return new FlashingDbFamilyVehicleYearSelectionViewModel_Factory(vehicleYearRepositoryProvider, digitalInstallationProvider, updateDigitalInstallationUseCaseProvider);
  }

  /**
   * Forwards its arguments directly to the constructor with no checks, so tests and other callers
   * can build the view model from hand-made dependencies.
   */
  public static FlashingDbFamilyVehicleYearSelectionViewModel newInstance(
      VehicleYearRepository vehicleYearRepository,
      DbFamilyInstallationDataModelProvider digitalInstallation,
      UpdateDigitalInstallationUseCaseDbFamily updateDigitalInstallationUseCase) {
    return new FlashingDbFamilyVehicleYearSelectionViewModel(vehicleYearRepository, digitalInstallation, updateDigitalInstallationUseCase);
  }
}
