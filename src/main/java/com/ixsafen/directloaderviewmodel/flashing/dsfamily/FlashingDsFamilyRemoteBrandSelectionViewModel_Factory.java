/*
 * Supplies FlashingDsFamilyRemoteBrandSelectionViewModel objects built from a remote brand
 * repository, the installation data model provider and the digital installation update use case.
 * Each of the three dependencies comes from a provider stored once in the constructor. get() reads
 * the providers in that order and hands the results to newInstance, whose constructor call gives a
 * fresh view model per request. The static create method and the public constructor produce the
 * same kind of factory.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily;

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDsFamily;
import com.ixsafen.directloaderrepository.RemoteBrandRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDsFamilyRemoteBrandSelectionViewModel_Factory implements Factory<FlashingDsFamilyRemoteBrandSelectionViewModel> {
  /**
   * All three provider fields are final and set only in the constructor, so a factory keeps the
   * same sources for its whole life.
   */
  private final Provider<RemoteBrandRepository> repositoryProvider;

  private final Provider<DsFamilyInstallationDataModelProvider> installationProvider;

  private final Provider<UpdateDigitalInstallationUseCaseDsFamily> updateDigitalInstallationUseCaseProvider;

  public FlashingDsFamilyRemoteBrandSelectionViewModel_Factory(
      Provider<RemoteBrandRepository> repositoryProvider,
      Provider<DsFamilyInstallationDataModelProvider> installationProvider,
      Provider<UpdateDigitalInstallationUseCaseDsFamily> updateDigitalInstallationUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.installationProvider = installationProvider;
    this.updateDigitalInstallationUseCaseProvider = updateDigitalInstallationUseCaseProvider;
  }

  @Override
  public FlashingDsFamilyRemoteBrandSelectionViewModel get() {
    // One request makes three provider calls and one constructor call. A second request repeats
    // all of them, so no dependency is held by the factory between calls.
    return newInstance(repositoryProvider.get(), installationProvider.get(), updateDigitalInstallationUseCaseProvider.get());
  }

  public static FlashingDsFamilyRemoteBrandSelectionViewModel_Factory create(
      Provider<RemoteBrandRepository> repositoryProvider,
      Provider<DsFamilyInstallationDataModelProvider> installationProvider,
      Provider<UpdateDigitalInstallationUseCaseDsFamily> updateDigitalInstallationUseCaseProvider) {
    return new FlashingDsFamilyRemoteBrandSelectionViewModel_Factory(repositoryProvider, installationProvider, updateDigitalInstallationUseCaseProvider);
  }

  /**
   * Builds the view model directly from ready instances with no providers involved. The arguments
   * are passed on in the same order the view model constructor declares them.
   */
  public static FlashingDsFamilyRemoteBrandSelectionViewModel newInstance(
      RemoteBrandRepository repository, DsFamilyInstallationDataModelProvider installation,
      UpdateDigitalInstallationUseCaseDsFamily updateDigitalInstallationUseCase) {
    return new FlashingDsFamilyRemoteBrandSelectionViewModel(repository, installation, updateDigitalInstallationUseCase);
  }
}
