/*
 * Supplies DirectWireVehicleYearSelectionViewModel instances for Dagger from providers for
 * VehicleYearRepository, DirectWireInstallationDataModelProvider and
 * UpdateDigitalInstallationUseCaseDirectWire. The constructor or create stores the providers,
 * get() resolves one value from each per call, and newInstance builds the view model from those
 * values.
 */
package com.ixsafen.directloaderviewmodel.directwire;

import com.ixsafen.directloaderdomain.provider.DirectWireInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDirectWire;
import com.ixsafen.directloaderrepository.VehicleYearRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectWireVehicleYearSelectionViewModel_Factory implements Factory<DirectWireVehicleYearSelectionViewModel> {
  private final Provider<VehicleYearRepository> vehicleYearRepositoryProvider;

  /**
   * get() here returns the DirectWireInstallationDataModelProvider object, which becomes the view
   * model's second constructor argument.
   */
  private final Provider<DirectWireInstallationDataModelProvider> directWireInstallationProvider;

  private final Provider<UpdateDigitalInstallationUseCaseDirectWire> updateDigitalInstallationUseCaseDirectWireProvider;

  /**
   * Records the three providers as given, without resolving them or checking them for null.
   */
  public DirectWireVehicleYearSelectionViewModel_Factory(
      Provider<VehicleYearRepository> vehicleYearRepositoryProvider,
      Provider<DirectWireInstallationDataModelProvider> directWireInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDirectWire> updateDigitalInstallationUseCaseDirectWireProvider) {
    this.vehicleYearRepositoryProvider = vehicleYearRepositoryProvider;
    this.directWireInstallationProvider = directWireInstallationProvider;
    this.updateDigitalInstallationUseCaseDirectWireProvider = updateDigitalInstallationUseCaseDirectWireProvider;
  }

  @Override
  public DirectWireVehicleYearSelectionViewModel get() {
    // Each call asks the year repository provider, then the installation provider, then the use
    // case provider, and builds a new view model. An exception in an earlier provider stops the
    // later ones from being asked.
    return newInstance(vehicleYearRepositoryProvider.get(), directWireInstallationProvider.get(), updateDigitalInstallationUseCaseDirectWireProvider.get());
  }

  public static DirectWireVehicleYearSelectionViewModel_Factory create(
      Provider<VehicleYearRepository> vehicleYearRepositoryProvider,
      Provider<DirectWireInstallationDataModelProvider> directWireInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDirectWire> updateDigitalInstallationUseCaseDirectWireProvider) {
    return new DirectWireVehicleYearSelectionViewModel_Factory(vehicleYearRepositoryProvider, directWireInstallationProvider, updateDigitalInstallationUseCaseDirectWireProvider);
  }

  /**
   * Callable without any providers; the three arguments are passed to the view model constructor
   * unchanged and in the same order.
   */
  public static DirectWireVehicleYearSelectionViewModel newInstance(
      VehicleYearRepository vehicleYearRepository,
      DirectWireInstallationDataModelProvider directWireInstallationProvider,
      UpdateDigitalInstallationUseCaseDirectWire updateDigitalInstallationUseCaseDirectWire) {
    return new DirectWireVehicleYearSelectionViewModel(vehicleYearRepository, directWireInstallationProvider, updateDigitalInstallationUseCaseDirectWire);
  }
}
