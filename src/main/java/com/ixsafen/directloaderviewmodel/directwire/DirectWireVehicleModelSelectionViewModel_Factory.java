/*
 * Supplies DirectWireVehicleModelSelectionViewModel instances for Dagger from providers for
 * VehicleModelRepository, DirectWireInstallationDataModelProvider and
 * UpdateDigitalInstallationUseCaseDirectWire. The providers are stored at construction and
 * resolved only when get() runs, and newInstance performs the actual view model construction.
 */
package com.ixsafen.directloaderviewmodel.directwire;

import com.ixsafen.directloaderdomain.provider.DirectWireInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDirectWire;
import com.ixsafen.directloaderrepository.VehicleModelRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectWireVehicleModelSelectionViewModel_Factory implements Factory<DirectWireVehicleModelSelectionViewModel> {
  private final Provider<VehicleModelRepository> vehicleModelRepositoryProvider;

  /**
   * Resolving this field gives the DirectWireInstallationDataModelProvider object itself, not the
   * data it may hold, and that object is what reaches the view model.
   */
  private final Provider<DirectWireInstallationDataModelProvider> directWireInstallationProvider;

  private final Provider<UpdateDigitalInstallationUseCaseDirectWire> updateDigitalInstallationUseCaseDirectWireProvider;

  /**
   * Stores the three providers unchanged; resolution is deferred to get(), so constructing the
   * factory never triggers dependency creation.
   */
  public DirectWireVehicleModelSelectionViewModel_Factory(
      Provider<VehicleModelRepository> vehicleModelRepositoryProvider,
      Provider<DirectWireInstallationDataModelProvider> directWireInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDirectWire> updateDigitalInstallationUseCaseDirectWireProvider) {
    this.vehicleModelRepositoryProvider = vehicleModelRepositoryProvider;
    this.directWireInstallationProvider = directWireInstallationProvider;
    this.updateDigitalInstallationUseCaseDirectWireProvider = updateDigitalInstallationUseCaseDirectWireProvider;
  }

  @Override
  public DirectWireVehicleModelSelectionViewModel get() {
    // Each call resolves all three providers in constructor order and yields a separate view
    // model. If an earlier provider throws, the later providers are not queried.
    return newInstance(vehicleModelRepositoryProvider.get(), directWireInstallationProvider.get(), updateDigitalInstallationUseCaseDirectWireProvider.get());
  }

  public static DirectWireVehicleModelSelectionViewModel_Factory create(
      Provider<VehicleModelRepository> vehicleModelRepositoryProvider,
      Provider<DirectWireInstallationDataModelProvider> directWireInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDirectWire> updateDigitalInstallationUseCaseDirectWireProvider) {
    return new DirectWireVehicleModelSelectionViewModel_Factory(vehicleModelRepositoryProvider, directWireInstallationProvider, updateDigitalInstallationUseCaseDirectWireProvider);
  }

  /**
   * Lets a caller supply the repository, installation provider and use case directly; they are
   * forwarded in this order without checks.
   */
  public static DirectWireVehicleModelSelectionViewModel newInstance(
      VehicleModelRepository vehicleModelRepository,
      DirectWireInstallationDataModelProvider directWireInstallationProvider,
      UpdateDigitalInstallationUseCaseDirectWire updateDigitalInstallationUseCaseDirectWire) {
    return new DirectWireVehicleModelSelectionViewModel(vehicleModelRepository, directWireInstallationProvider, updateDigitalInstallationUseCaseDirectWire);
  }
}
