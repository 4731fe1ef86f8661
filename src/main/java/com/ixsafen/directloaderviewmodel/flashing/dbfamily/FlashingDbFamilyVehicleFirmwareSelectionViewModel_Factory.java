/*
 * Builds FlashingDbFamilyVehicleFirmwareSelectionViewModel objects for Dagger from three
 * providers: a VehicleFirmwareRepository, the DbFamily installation data model and the
 * UpdateDigitalInstallationUseCaseDbFamily use case. The graph gets the factory from create and
 * calls get when a view model is needed. get reads each provider in constructor order and hands
 * the values to newInstance, which runs the constructor.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily;

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDbFamily;
import com.ixsafen.directloaderrepository.VehicleFirmwareRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The three final provider fields are its only state, assigned once in the constructor.
 */
public final class FlashingDbFamilyVehicleFirmwareSelectionViewModel_Factory implements Factory<FlashingDbFamilyVehicleFirmwareSelectionViewModel> {
  private final Provider<VehicleFirmwareRepository> vehicleFirmwareRepositoryProvider;

  private final Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider;

  private final Provider<UpdateDigitalInstallationUseCaseDbFamily> updateDigitalInstallationUseCaseProvider;

  public FlashingDbFamilyVehicleFirmwareSelectionViewModel_Factory(
      Provider<VehicleFirmwareRepository> vehicleFirmwareRepositoryProvider,
      Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDbFamily> updateDigitalInstallationUseCaseProvider) {
    this.vehicleFirmwareRepositoryProvider = vehicleFirmwareRepositoryProvider;
    this.digitalInstallationProvider = digitalInstallationProvider;
    this.updateDigitalInstallationUseCaseProvider = updateDigitalInstallationUseCaseProvider;
  }

  /**
   * Returns a new view model on every call and queries all three providers each time, so how the
   * repository, data model and use case are shared depends only on each provider's scoping.
   */
  @Override
  public FlashingDbFamilyVehicleFirmwareSelectionViewModel get() {
    // The arguments follow the constructor's parameter order; because the three types differ, a
    // wrong order would not compile.
    return newInstance(vehicleFirmwareRepositoryProvider.get(), digitalInstallationProvider.get(), updateDigitalInstallationUseCaseProvider.get());
  }

  /**
   * Stores the providers without reading them; dependencies are first created inside get.
   */
  public static FlashingDbFamilyVehicleFirmwareSelectionViewModel_Factory create(
      Provider<VehicleFirmwareRepository> vehicleFirmwareRepositoryProvider,
      Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDbFamily> updateDigitalInstallationUseCaseProvider) {
    return new FlashingDbFamilyVehicleFirmwareSelectionViewModel_Factory(vehicleFirmwareRepositoryProvider, digitalInstallationProvider, updateDigitalInstallationUseCaseProvider);
  }

  /**
   * Forwards its arguments unchanged and unchecked to the constructor, which lets tests or other
   * callers build the view model from hand-made objects.
   */
  public static FlashingDbFamilyVehicleFirmwareSelectionViewModel newInstance(
      VehicleFirmwareRepository vehicleFirmwareRepository,
      DbFamilyInstallationDataModelProvider digitalInstallation,
      UpdateDigitalInstallationUseCaseDbFamily updateDigitalInstallationUseCase) {
    return new FlashingDbFamilyVehicleFirmwareSelectionViewModel(vehicleFirmwareRepository, digitalInstallation, updateDigitalInstallationUseCase);
  }
}
