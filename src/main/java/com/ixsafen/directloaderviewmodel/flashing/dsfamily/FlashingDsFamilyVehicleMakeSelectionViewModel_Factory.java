/*
 * Supplies FlashingDsFamilyVehicleMakeSelectionViewModel objects to the injection graph. It wraps
 * three providers: a vehicle make repository, the DS-family installation data model provider and
 * the DS-family update use case. get() pulls one value from each provider and hands them to
 * newInstance(), which calls the view model constructor. create() is a static equivalent of the
 * constructor. Neither create() nor the constructor resolves anything, so that work is deferred
 * until a view model is actually requested.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily;

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDsFamily;
import com.ixsafen.directloaderrepository.VehicleMakeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDsFamilyVehicleMakeSelectionViewModel_Factory implements Factory<FlashingDsFamilyVehicleMakeSelectionViewModel> {
  /**
   * Holds the repository dependency as a Provider rather than an instance, so each view model can
   * receive whatever the binding yields at the moment get() is called.
   */
  private final Provider<VehicleMakeRepository> vehicleMakeRepositoryProvider;

  private final Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider;

  private final Provider<UpdateDigitalInstallationUseCaseDsFamily> updateDigitalInstallationUseCaseProvider;

  public FlashingDsFamilyVehicleMakeSelectionViewModel_Factory(
      Provider<VehicleMakeRepository> vehicleMakeRepositoryProvider,
      Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDsFamily> updateDigitalInstallationUseCaseProvider) {
    this.vehicleMakeRepositoryProvider = vehicleMakeRepositoryProvider;
    this.digitalInstallationProvider = digitalInstallationProvider;
    this.updateDigitalInstallationUseCaseProvider = updateDigitalInstallationUseCaseProvider;
  }

  @Override
  public FlashingDsFamilyVehicleMakeSelectionViewModel get() {
    // A new view model is returned on each call. The constructor accepts null providers, so a null
    // provider only surfaces here, as a NullPointerException when its get() is called.
    return newInstance(vehicleMakeRepositoryProvider.get(), digitalInstallationProvider.get(), updateDigitalInstallationUseCaseProvider.get());
  }

  public static FlashingDsFamilyVehicleMakeSelectionViewModel_Factory create(
      Provider<VehicleMakeRepository> vehicleMakeRepositoryProvider,
      Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDsFamily> updateDigitalInstallationUseCaseProvider) {
    return new FlashingDsFamilyVehicleMakeSelectionViewModel_Factory(vehicleMakeRepositoryProvider, digitalInstallationProvider, updateDigitalInstallationUseCaseProvider);
  }

  public static FlashingDsFamilyVehicleMakeSelectionViewModel newInstance(
      VehicleMakeRepository vehicleMakeRepository,
      DsFamilyInstallationDataModelProvider digitalInstallationProvider,
      UpdateDigitalInstallationUseCaseDsFamily updateDigitalInstallationUseCase) {
    // This method is public and static, so code that already holds the three dependencies can
    // build the view model without going through any Provider.
    return new FlashingDsFamilyVehicleMakeSelectionViewModel(vehicleMakeRepository, digitalInstallationProvider, updateDigitalInstallationUseCase);
  }
}
