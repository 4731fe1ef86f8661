/*
 * Makes FlashingDsFamilySystemTypeSelectionViewModel objects from a digital system type
 * repository, the installation data model provider and the digital installation update use case.
 * The providers for all three are captured once in the constructor. Each get() call resolves them
 * in that order and passes the values to newInstance, which calls the view model constructor, so
 * no two requests share a view model object.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily;

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDsFamily;
import com.ixsafen.directloaderrepository.DigitalSystemTypeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDsFamilySystemTypeSelectionViewModel_Factory implements Factory<FlashingDsFamilySystemTypeSelectionViewModel> {
  /**
   * Read on each get() call. Whether view models see the same repository object depends on what
   * this provider hands out, not on the factory.
   */
  private final Provider<DigitalSystemTypeRepository> digitalSystemTypeRepositoryProvider;

  private final Provider<DsFamilyInstallationDataModelProvider> installationProvider;

  private final Provider<UpdateDigitalInstallationUseCaseDsFamily> updateDigitalInstallationUseCaseProvider;

  public FlashingDsFamilySystemTypeSelectionViewModel_Factory(
      Provider<DigitalSystemTypeRepository> digitalSystemTypeRepositoryProvider,
      Provider<DsFamilyInstallationDataModelProvider> installationProvider,
      Provider<UpdateDigitalInstallationUseCaseDsFamily> updateDigitalInstallationUseCaseProvider) {
    this.digitalSystemTypeRepositoryProvider = digitalSystemTypeRepositoryProvider;
    this.installationProvider = installationProvider;
    // A null provider is accepted here without complaint and only fails, with a
    // NullPointerException, when get() dereferences it.
    this.updateDigitalInstallationUseCaseProvider = updateDigitalInstallationUseCaseProvider;
  }

  @Override
  public FlashingDsFamilySystemTypeSelectionViewModel get() {
    // Three provider calls happen per request, left to right. An exception from any of them ends
    // get() before a view model exists.
    return newInstance(digitalSystemTypeRepositoryProvider.get(), installationProvider.get(), updateDigitalInstallationUseCaseProvider.get());
  }

  public static FlashingDsFamilySystemTypeSelectionViewModel_Factory create(
      Provider<DigitalSystemTypeRepository> digitalSystemTypeRepositoryProvider,
      Provider<DsFamilyInstallationDataModelProvider> installationProvider,
      Provider<UpdateDigitalInstallationUseCaseDsFamily> updateDigitalInstallationUseCaseProvider) {
    return new FlashingDsFamilySystemTypeSelectionViewModel_Factory(digitalSystemTypeRepositoryProvider, installationProvider, updateDigitalInstallationUseCaseProvider);
  }

  /**
   * The static path for callers that already hold all three dependencies. Its arguments pass
   * through unchanged and in constructor order.
   */
  public static FlashingDsFamilySystemTypeSelectionViewModel newInstance(
      DigitalSystemTypeRepository digitalSystemTypeRepository,
      DsFamilyInstallationDataModelProvider installation,
      UpdateDigitalInstallationUseCaseDsFamily updateDigitalInstallationUseCase) {
    return new FlashingDsFamilySystemTypeSelectionViewModel(digitalSystemTypeRepository, installation, updateDigitalInstallationUseCase);
  }
}
