/*
 * Supplies DirectWireVehicleWireInfoViewModel instances for Dagger from two providers, one for
 * DirectWireRepository and one for DirectWireInstallationDataModelProvider. get() resolves both on
 * each call and forwards them to newInstance, the only call site of the view model constructor
 * here.
 */
package com.ixsafen.directloaderviewmodel.directwire;

import com.ixsafen.directloaderdomain.provider.DirectWireInstallationDataModelProvider;
import com.ixsafen.directloaderrepository.DirectWireRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectWireVehicleWireInfoViewModel_Factory implements Factory<DirectWireVehicleWireInfoViewModel> {
  private final Provider<DirectWireRepository> directWireRepositoryProvider;

  private final Provider<DirectWireInstallationDataModelProvider> directWireInstallationProvider;

  /**
   * Holds the two providers without calling them, so neither dependency is created until get().
   */
  public DirectWireVehicleWireInfoViewModel_Factory(
      Provider<DirectWireRepository> directWireRepositoryProvider,
      Provider<DirectWireInstallationDataModelProvider> directWireInstallationProvider) {
    this.directWireRepositoryProvider = directWireRepositoryProvider;
    this.directWireInstallationProvider = directWireInstallationProvider;
  }

  @Override
  public DirectWireVehicleWireInfoViewModel get() {
    // The repository provider is queried before the installation provider, and each call returns a
    // new view model.
    return newInstance(directWireRepositoryProvider.get(), directWireInstallationProvider.get());
  }

  public static DirectWireVehicleWireInfoViewModel_Factory create(
      Provider<DirectWireRepository> directWireRepositoryProvider,
      Provider<DirectWireInstallationDataModelProvider> directWireInstallationProvider) {
    return new DirectWireVehicleWireInfoViewModel_Factory(directWireRepositoryProvider, directWireInstallationProvider);
  }

  /**
   * Forwards both arguments unchecked in constructor order, so this can be used without providers.
   */
  public static DirectWireVehicleWireInfoViewModel newInstance(
      DirectWireRepository directWireRepository,
      DirectWireInstallationDataModelProvider directWireInstallationProvider) {
    return new DirectWireVehicleWireInfoViewModel(directWireRepository, directWireInstallationProvider);
  }
}
