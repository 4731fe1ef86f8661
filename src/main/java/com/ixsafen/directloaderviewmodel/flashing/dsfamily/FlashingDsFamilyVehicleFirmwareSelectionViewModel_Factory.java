/*
 * Builds FlashingDsFamilyVehicleFirmwareSelectionViewModel objects for dependency injection. It
 * keeps providers for a firmware repository, the DS-family installation data model provider and
 * the update use case, and resolves all three on each get(). create() and the public constructor
 * both just store the providers. newInstance() does the actual construction, and get() reaches it
 * with freshly resolved values. Every call to get() returns a new view model, while the
 * dependencies may or may not be shared, depending on the bindings behind each Provider.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily;

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDsFamily;
import com.ixsafen.directloaderrepository.VehicleFirmwareRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDsFamilyVehicleFirmwareSelectionViewModel_Factory implements Factory<FlashingDsFamilyVehicleFirmwareSelectionViewModel> {
  /**
   * The provider fields are final and are set once, in the order given to the constructor. Nothing
   * is resolved until get() is called, so building the factory never creates a repository.
   */
  private final Provider<VehicleFirmwareRepository> vehicleFirmwareRepositoryProvider;

  private final Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider;

  private final Provider<UpdateDigitalInstallationUseCaseDsFamily> updateDigitalInstallationUseCaseProvider;

  public FlashingDsFamilyVehicleFirmwareSelectionViewModel_Factory(
      Provider<VehicleFirmwareRepository> vehicleFirmwareRepositoryProvider,
      Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDsFamily> updateDigitalInstallationUseCaseProvider) {
    this.vehicleFirmwareRepositoryProvider = vehicleFirmwareRepositoryProvider;
    this.digitalInstallationProvider = digitalInstallationProvider;
    this.updateDigitalInstallationUseCaseProvider = updateDigitalInstallationUseCaseProvider;
  }

  @Override
  public FlashingDsFamilyVehicleFirmwareSelectionViewModel get() {
    // The values are resolved in the order repository, data model provider, use case, because Java
    // evaluates arguments left to right. Any exception thrown by one of these providers propagates
    // out of get() and no view model is built.
    return newInstance(vehicleFirmwareRepositoryProvider.get(), digitalInstallationProvider.get(), updateDigitalInstallationUseCaseProvider.get());
  }

  public static FlashingDsFamilyVehicleFirmwareSelectionViewModel_Factory create(
      Provider<VehicleFirmwareRepository> vehicleFirmwareRepositoryProvider,
      Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDsFamily> updateDigitalInstallationUseCaseProvider) {
    return new FlashingDsFamilyVehicleFirmwareSelectionViewModel_Factory(vehicleFirmwareRepositoryProvider, digitalInstallationProvider, updateDigitalInstallationUseCaseProvider);
  }

  public static FlashingDsFamilyVehicleFirmwareSelectionViewModel newInstance(
      VehicleFirmwareRepository vehicleFirmwareRepository,
      DsFamilyInstallationDataModelProvider digitalInstallationProvider,
      UpdateDigitalInstallationUseCaseDsFamily updateDigitalInstallationUseCase) {
    // Arguments are passed in the view model constructor's parameter order. Swapping the two
    // DS-family dependencies would not compile, because their types differ.
    return new FlashingDsFamilyVehicleFirmwareSelectionViewModel(vehicleFirmwareRepository, digitalInstallationProvider, updateDigitalInstallationUseCase);
  }
}
