/*
 * Builds DirectWireVinSearchViewModel objects from three Providers: the vehicle model repository,
 * the direct-wire installation data-model provider and the direct-wire digital installation update
 * use case. The constructor or create only stores the Providers. Each get() call resolves all
 * three in that order and passes them to newInstance, which calls the view model constructor.
 */
package com.ixsafen.directloaderviewmodel.directwire;

import com.ixsafen.directloaderdomain.provider.DirectWireInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDirectWire;
import com.ixsafen.directloaderrepository.VehicleModelRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory to instantiate `DirectWireVinSearchViewModel`
 */
public final class DirectWireVinSearchViewModel_Factory implements Factory<DirectWireVinSearchViewModel> {
  /**
   * Providers stay unresolved until get() runs, so building the factory constructs none of the
   * dependencies.
   */
  private final Provider<VehicleModelRepository> vehicleModelRepositoryProvider;

  private final Provider<DirectWireInstallationDataModelProvider> directWireInstallationProvider;

  private final Provider<UpdateDigitalInstallationUseCaseDirectWire> updateDigitalInstallationUseCaseProvider;

  public DirectWireVinSearchViewModel_Factory(
      Provider<VehicleModelRepository> vehicleModelRepositoryProvider,
      Provider<DirectWireInstallationDataModelProvider> directWireInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDirectWire> updateDigitalInstallationUseCaseProvider) {
    this.vehicleModelRepositoryProvider = vehicleModelRepositoryProvider;
    this.directWireInstallationProvider = directWireInstallationProvider;
    this.updateDigitalInstallationUseCaseProvider = updateDigitalInstallationUseCaseProvider;
  }

  /**
   * Each call looks the three Providers up again and returns a new view model. Arguments are
   * evaluated left to right, so if the repository Provider throws, the other two are never
   * consulted.
   */
  @Override
  public DirectWireVinSearchViewModel get() {
    return newInstance(vehicleModelRepositoryProvider.get(), directWireInstallationProvider.get(), updateDigitalInstallationUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor. Every call returns a separate factory.
   */
  public static DirectWireVinSearchViewModel_Factory create(
      Provider<VehicleModelRepository> vehicleModelRepositoryProvider,
      Provider<DirectWireInstallationDataModelProvider> directWireInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDirectWire> updateDigitalInstallationUseCaseProvider) {
    return new DirectWireVinSearchViewModel_Factory(vehicleModelRepositoryProvider, directWireInstallationProvider, updateDigitalInstallationUseCaseProvider);
  }

  /**
   * Takes dependencies that are already resolved, in the same order as the view model constructor.
   * Both get() and direct callers build the view model through here.
   */
  public static DirectWireVinSearchViewModel newInstance(
      VehicleModelRepository vehicleModelRepository,
      DirectWireInstallationDataModelProvider directWireInstallationProvider,
      UpdateDigitalInstallationUseCaseDirectWire updateDigitalInstallationUseCase) {
    return new DirectWireVinSearchViewModel(vehicleModelRepository, directWireInstallationProvider, updateDigitalInstallationUseCase);
  }
}
