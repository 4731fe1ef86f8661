/*
 * Builds FlashingDsFamilyTemperatureSensorSelectionViewModel objects from three dependencies.
 * These are the installation data model provider, the NvfsVariableOptionsRepository and the
 * digital installation update use case. The providers are fixed when the factory is constructed.
 * Each get() call resolves them in that order and passes the results to newInstance, which calls
 * the view model constructor, so every request gets a new view model. Here the installation
 * dependency comes first in every parameter list, unlike several sibling factories that put a
 * repository first.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily;

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDsFamily;
import com.ixsafen.directloaderrepository.NvfsVariableOptionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDsFamilyTemperatureSensorSelectionViewModel_Factory implements Factory<FlashingDsFamilyTemperatureSensorSelectionViewModel> {
  /**
   * Final and assigned once. It is asked for a fresh value on every get() call rather than caching
   * one.
   */
  private final Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider;

  private final Provider<NvfsVariableOptionsRepository> nvfsVariableOptionsRepositoryProvider;

  /**
   * This field is named with a DsFamily suffix while the matching newInstance parameter is not.
   * Only position links them.
   */
  private final Provider<UpdateDigitalInstallationUseCaseDsFamily> updateDigitalInstallationUseCaseDsFamilyProvider;

  public FlashingDsFamilyTemperatureSensorSelectionViewModel_Factory(
      Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<NvfsVariableOptionsRepository> nvfsVariableOptionsRepositoryProvider,
      Provider<UpdateDigitalInstallationUseCaseDsFamily> updateDigitalInstallationUseCaseDsFamilyProvider) {
    this.digitalInstallationProvider = digitalInstallationProvider;
    this.nvfsVariableOptionsRepositoryProvider = nvfsVariableOptionsRepositoryProvider;
    this.updateDigitalInstallationUseCaseDsFamilyProvider = updateDigitalInstallationUseCaseDsFamilyProvider;
  }

  @Override
  public FlashingDsFamilyTemperatureSensorSelectionViewModel get() {
    // The installation provider is resolved first, then the repository, then the use case. A throw
    // at any step stops the rest and leaves no view model built.
    return newInstance(digitalInstallationProvider.get(), nvfsVariableOptionsRepositoryProvider.get(), updateDigitalInstallationUseCaseDsFamilyProvider.get());
  }

  public static FlashingDsFamilyTemperatureSensorSelectionViewModel_Factory create(
      Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<NvfsVariableOptionsRepository> nvfsVariableOptionsRepositoryProvider,
      Provider<UpdateDigitalInstallationUseCaseDsFamily> updateDigitalInstallationUseCaseDsFamilyProvider) {
    return new FlashingDsFamilyTemperatureSensorSelectionViewModel_Factory(digitalInstallationProvider, nvfsVariableOptionsRepositoryProvider, updateDigitalInstallationUseCaseDsFamilyProvider);
  }

  /**
   * Accepts ready instances directly. The argument order must stay installation, repository, use
   * case to match the view model constructor.
   */
  public static FlashingDsFamilyTemperatureSensorSelectionViewModel newInstance(
      DsFamilyInstallationDataModelProvider digitalInstallation,
      NvfsVariableOptionsRepository nvfsVariableOptionsRepository,
      UpdateDigitalInstallationUseCaseDsFamily updateDigitalInstallationUseCase) {
    return new FlashingDsFamilyTemperatureSensorSelectionViewModel(digitalInstallation, nvfsVariableOptionsRepository, updateDigitalInstallationUseCase);
  }
}
