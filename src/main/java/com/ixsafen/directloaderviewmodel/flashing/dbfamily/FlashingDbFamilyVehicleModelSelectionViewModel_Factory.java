/*
 * Builds FlashingDbFamilyVehicleModelSelectionViewModel objects for Dagger from three providers: a
 * VehicleModelRepository, the DbFamily installation data model and the
 * UpdateDigitalInstallationUseCaseDbFamily use case. The graph obtains the factory from create and
 * calls get whenever a view model is needed. get pulls one value from each provider and forwards
 * them to newInstance, which runs the constructor.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily;

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDbFamily;
import com.ixsafen.directloaderrepository.VehicleModelRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Its only state is the three final provider fields, assigned once in the constructor.
 */
public final class FlashingDbFamilyVehicleModelSelectionViewModel_Factory implements Factory<FlashingDbFamilyVehicleModelSelectionViewModel> {
  private final Provider<VehicleModelRepository> vehicleModelRepositoryProvider;

  private final Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider;

  private final Provider<UpdateDigitalInstallationUseCaseDbFamily> updateDigitalInstallationUseCaseProvider;

  public FlashingDbFamilyVehicleModelSelectionViewModel_Factory(
      Provider<VehicleModelRepository> vehicleModelRepositoryProvider,
      Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDbFamily> updateDigitalInstallationUseCaseProvider) {
    this.vehicleModelRepositoryProvider = vehicleModelRepositoryProvider;
    this.digitalInstallationProvider = digitalInstallationProvider;
    this.updateDigitalInstallationUseCaseProvider = updateDigitalInstallationUseCaseProvider;
  }

  /**
   * A new view model comes back on every call, and all three providers are queried each time, so
   * sharing of the model repository, data model or use case depends on each provider's scoping.
   */
  @Override
  public FlashingDbFamilyVehicleModelSelectionViewModel get() {
    // The values are passed in the constructor's parameter order; with three distinct types, a
    // mismatched order would not compile.
    return newInstance(vehicleModelRepositoryProvider.get(), digitalInstallationProvider.get(), updateDigitalInstallationUseCaseProvider.get());
  }

  /**
   * Only wraps the providers; no repository or use case is created until get.
   */
  public static FlashingDbFamilyVehicleModelSelectionViewModel_Factory create(
      Provider<VehicleModelRepository> vehicleModelRepositoryProvider,
      Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDbFamily> updateDigitalInstallationUseCaseProvider) {
    return new FlashingDbFamilyVehicleModelSelectionViewModel_Factory(vehicleModelRepositoryProvider, digitalInstallationProvider, updateDigitalInstallationUseCaseProvider);
  }

  /**
   * Hands its arguments to the constructor unchanged and unchecked, so callers can build the view
   * model from ready-made objects.
   */
  public static FlashingDbFamilyVehicleModelSelectionViewModel newInstance(
      VehicleModelRepository vehicleModelRepository,
      DbFamilyInstallationDataModelProvider digitalInstallation,
      UpdateDigitalInstallationUseCaseDbFamily updateDigitalInstallationUseCase) {
    return new FlashingDbFamilyVehicleModelSelectionViewModel(vehicleModelRepository, digitalInstallation, updateDigitalInstallationUseCase);
  }
}
