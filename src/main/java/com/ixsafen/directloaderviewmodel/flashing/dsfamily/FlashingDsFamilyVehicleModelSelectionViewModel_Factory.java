/*
 * Produces FlashingDsFamilyVehicleModelSelectionViewModel objects on demand. It stores providers
 * for a vehicle model repository, the DS-family installation data model provider and the DS-family
 * update use case. Each get() resolves the three providers and passes the results to
 * newInstance(), which performs the constructor call. Because resolution happens per call, two
 * view models obtained from the same factory share dependencies only if the underlying bindings
 * return the same objects.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily;

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDsFamily;
import com.ixsafen.directloaderrepository.VehicleModelRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDsFamilyVehicleModelSelectionViewModel_Factory implements Factory<FlashingDsFamilyVehicleModelSelectionViewModel> {
  /**
   * The three provider fields are stored as given and never reassigned. The class has no other
   * state, so get() can be called any number of times.
   */
  private final Provider<VehicleModelRepository> vehicleModelRepositoryProvider;

  private final Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider;

  private final Provider<UpdateDigitalInstallationUseCaseDsFamily> updateDigitalInstallationUseCaseProvider;

  public FlashingDsFamilyVehicleModelSelectionViewModel_Factory(
      Provider<VehicleModelRepository> vehicleModelRepositoryProvider,
      Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDsFamily> updateDigitalInstallationUseCaseProvider) {
    this.vehicleModelRepositoryProvider = vehicleModelRepositoryProvider;
    this.digitalInstallationProvider = digitalInstallationProvider;
    this.updateDigitalInstallationUseCaseProvider = updateDigitalInstallationUseCaseProvider;
  }

  @Override
  public FlashingDsFamilyVehicleModelSelectionViewModel get() {
    // Providers are resolved left to right in a single expression. If one of them throws, the
    // providers after it are never asked for a value.
    return newInstance(vehicleModelRepositoryProvider.get(), digitalInstallationProvider.get(), updateDigitalInstallationUseCaseProvider.get());
  }

  public static FlashingDsFamilyVehicleModelSelectionViewModel_Factory create(
      Provider<VehicleModelRepository> vehicleModelRepositoryProvider,
      Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDsFamily> updateDigitalInstallationUseCaseProvider) {
    return new FlashingDsFamilyVehicleModelSelectionViewModel_Factory(vehicleModelRepositoryProvider, digitalInstallationProvider, updateDigitalInstallationUseCaseProvider);
  }

  public static FlashingDsFamilyVehicleModelSelectionViewModel newInstance(
      VehicleModelRepository vehicleModelRepository,
      DsFamilyInstallationDataModelProvider digitalInstallationProvider,
      UpdateDigitalInstallationUseCaseDsFamily updateDigitalInstallationUseCase) {
    // The repository comes first, then the data model provider, then the use case, matching the
    // view model constructor's parameter order.
    return new FlashingDsFamilyVehicleModelSelectionViewModel(vehicleModelRepository, digitalInstallationProvider, updateDigitalInstallationUseCase);
  }
}
