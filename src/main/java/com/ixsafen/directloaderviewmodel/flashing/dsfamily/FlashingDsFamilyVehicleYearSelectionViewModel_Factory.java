/*
 * Supplies FlashingDsFamilyVehicleYearSelectionViewModel objects to the injection graph. It keeps
 * providers for a vehicle year repository, the DS-family installation data model provider and the
 * DS-family update use case. get() resolves all three providers and forwards the results to
 * newInstance(), which constructs the view model. create() and the constructor only store the
 * providers, so no dependency is created before the first get(). Each get() yields a distinct view
 * model.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily;

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDsFamily;
import com.ixsafen.directloaderrepository.VehicleYearRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDsFamilyVehicleYearSelectionViewModel_Factory implements Factory<FlashingDsFamilyVehicleYearSelectionViewModel> {
  /**
   * The three provider fields are final and are never reassigned. They are the only state the
   * factory holds, so calling get() repeatedly leaves the factory unchanged.
   */
  private final Provider<VehicleYearRepository> vehicleYearRepositoryProvider;

  private final Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider;

  private final Provider<UpdateDigitalInstallationUseCaseDsFamily> updateDigitalInstallationUseCaseProvider;

  public FlashingDsFamilyVehicleYearSelectionViewModel_Factory(
      Provider<VehicleYearRepository> vehicleYearRepositoryProvider,
      Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDsFamily> updateDigitalInstallationUseCaseProvider) {
    this.vehicleYearRepositoryProvider = vehicleYearRepositoryProvider;
    this.digitalInstallationProvider = digitalInstallationProvider;
    this.updateDigitalInstallationUseCaseProvider = updateDigitalInstallationUseCaseProvider;
  }

  @Override
  public FlashingDsFamilyVehicleYearSelectionViewModel get() {
    // Java evaluates the arguments in order: year repository, then data model provider, then use
    // case. An exception from any of these providers aborts construction, and that exception
    // propagates to the caller.
    return newInstance(vehicleYearRepositoryProvider.get(), digitalInstallationProvider.get(), updateDigitalInstallationUseCaseProvider.get());
  }

  public static FlashingDsFamilyVehicleYearSelectionViewModel_Factory create(
      Provider<VehicleYearRepository> vehicleYearRepositoryProvider,
      Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDsFamily> updateDigitalInstallationUseCaseProvider) {
    return new FlashingDsFamilyVehicleYearSelectionViewModel_Factory(vehicleYearRepositoryProvider, digitalInstallationProvider, updateDigitalInstallationUseCaseProvider);
  }

  public static FlashingDsFamilyVehicleYearSelectionViewModel newInstance(
      VehicleYearRepository vehicleYearRepository,
      DsFamilyInstallationDataModelProvider digitalInstallationProvider,
      UpdateDigitalInstallationUseCaseDsFamily updateDigitalInstallationUseCase) {
    // The argument order mirrors the view model constructor. Callers that already hold the three
    // dependencies can call this method directly instead of going through the providers.
    return new FlashingDsFamilyVehicleYearSelectionViewModel(vehicleYearRepository, digitalInstallationProvider, updateDigitalInstallationUseCase);
  }
}
