/*
 * Supplies DirectWireVehicleMakeSelectionViewModel instances for Dagger from providers for
 * VehicleMakeRepository, DirectWireInstallationDataModelProvider and
 * UpdateDigitalInstallationUseCaseDirectWire. The constructor or create records the providers,
 * get() resolves them on demand, and newInstance turns the resolved values into the view model.
 */
package com.ixsafen.directloaderviewmodel.directwire;

import com.ixsafen.directloaderdomain.provider.DirectWireInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDirectWire;
import com.ixsafen.directloaderrepository.VehicleMakeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectWireVehicleMakeSelectionViewModel_Factory implements Factory<DirectWireVehicleMakeSelectionViewModel> {
  private final Provider<VehicleMakeRepository> vehicleMakeRepositoryProvider;

  /**
   * get() on this field returns the DirectWireInstallationDataModelProvider object rather than any
   * installation data, and the view model receives that object as its second argument.
   */
  private final Provider<DirectWireInstallationDataModelProvider> directWireInstallationProvider;

  private final Provider<UpdateDigitalInstallationUseCaseDirectWire> updateDigitalInstallationUseCaseDirectWireProvider;

  /**
   * Keeps the three providers as given; none is called or null-checked at this point.
   */
  public DirectWireVehicleMakeSelectionViewModel_Factory(
      Provider<VehicleMakeRepository> vehicleMakeRepositoryProvider,
      Provider<DirectWireInstallationDataModelProvider> directWireInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDirectWire> updateDigitalInstallationUseCaseDirectWireProvider) {
    this.vehicleMakeRepositoryProvider = vehicleMakeRepositoryProvider;
    this.directWireInstallationProvider = directWireInstallationProvider;
    this.updateDigitalInstallationUseCaseDirectWireProvider = updateDigitalInstallationUseCaseDirectWireProvider;
  }

  @Override
  public DirectWireVehicleMakeSelectionViewModel get() {
    // Every call queries the make repository provider first, then the installation provider, then
    // the use case provider, and returns a new view model. A failure in one provider leaves the
    // later ones unasked.
    return newInstance(vehicleMakeRepositoryProvider.get(), directWireInstallationProvider.get(), updateDigitalInstallationUseCaseDirectWireProvider.get());
  }

  public static DirectWireVehicleMakeSelectionViewModel_Factory create(
      Provider<VehicleMakeRepository> vehicleMakeRepositoryProvider,
      Provider<DirectWireInstallationDataModelProvider> directWireInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDirectWire> updateDigitalInstallationUseCaseDirectWireProvider) {
    return new DirectWireVehicleMakeSelectionViewModel_Factory(vehicleMakeRepositoryProvider, directWireInstallationProvider, updateDigitalInstallationUseCaseDirectWireProvider);
  }

  /**
   * Bypasses the providers entirely and passes its arguments in constructor order with no
   * validation.
   */
  public static DirectWireVehicleMakeSelectionViewModel newInstance(
      VehicleMakeRepository vehicleMakeRepository,
      DirectWireInstallationDataModelProvider directWireInstallationProvider,
      UpdateDigitalInstallationUseCaseDirectWire updateDigitalInstallationUseCaseDirectWire) {
    return new DirectWireVehicleMakeSelectionViewModel(vehicleMakeRepository, directWireInstallationProvider, updateDigitalInstallationUseCaseDirectWire);
  }
}
