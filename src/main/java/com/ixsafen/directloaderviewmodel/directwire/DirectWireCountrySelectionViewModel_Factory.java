/*
 * Supplies DirectWireCountrySelectionViewModel instances for Dagger from providers for
 * CountryRegionRepository, DirectWireInstallationDataModelProvider and
 * UpdateDigitalInstallationUseCaseDirectWire. The providers are held until get(), which resolves
 * one value from each and passes them in constructor order to newInstance.
 */
package com.ixsafen.directloaderviewmodel.directwire;

import com.ixsafen.directloaderdomain.provider.DirectWireInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDirectWire;
import com.ixsafen.directloaderrepository.CountryRegionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectWireCountrySelectionViewModel_Factory implements Factory<DirectWireCountrySelectionViewModel> {
  private final Provider<CountryRegionRepository> countryRegionRepositoryProvider;

  /**
   * The wrapped type is itself named a provider, but calling get() on this field returns the
   * DirectWireInstallationDataModelProvider object, not installation data. That object is what the
   * view model receives.
   */
  private final Provider<DirectWireInstallationDataModelProvider> directWireInstallationProvider;

  private final Provider<UpdateDigitalInstallationUseCaseDirectWire> updateDigitalInstallationUseCaseProvider;

  /**
   * Only stores the three providers; nothing is resolved or null-checked here.
   */
  public DirectWireCountrySelectionViewModel_Factory(
      Provider<CountryRegionRepository> countryRegionRepositoryProvider,
      Provider<DirectWireInstallationDataModelProvider> directWireInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDirectWire> updateDigitalInstallationUseCaseProvider) {
    this.countryRegionRepositoryProvider = countryRegionRepositoryProvider;
    this.directWireInstallationProvider = directWireInstallationProvider;
    this.updateDigitalInstallationUseCaseProvider = updateDigitalInstallationUseCaseProvider;
  }

  @Override
  public DirectWireCountrySelectionViewModel get() {
    // Resolves all three providers on every call and returns a fresh view model. An exception from
    // an earlier provider prevents the later ones from being queried.
    return newInstance(countryRegionRepositoryProvider.get(), directWireInstallationProvider.get(), updateDigitalInstallationUseCaseProvider.get());
  }

  public static DirectWireCountrySelectionViewModel_Factory create(
      Provider<CountryRegionRepository> countryRegionRepositoryProvider,
      Provider<DirectWireInstallationDataModelProvider> directWireInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDirectWire> updateDigitalInstallationUseCaseProvider) {
    return new DirectWireCountrySelectionViewModel_Factory(countryRegionRepositoryProvider, directWireInstallationProvider, updateDigitalInstallationUseCaseProvider);
  }

  /**
   * Usable without providers; its three arguments go to the view model constructor in the same
   * order and without checks.
   */
  public static DirectWireCountrySelectionViewModel newInstance(
      CountryRegionRepository countryRegionRepository,
      DirectWireInstallationDataModelProvider directWireInstallationProvider,
      UpdateDigitalInstallationUseCaseDirectWire updateDigitalInstallationUseCase) {
    return new DirectWireCountrySelectionViewModel(countryRegionRepository, directWireInstallationProvider, updateDigitalInstallationUseCase);
  }
}
