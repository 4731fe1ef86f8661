/*
 * Supplies FlashingDbFamilyRemoteBrandSelectionViewModel objects to Dagger from three
 * dependencies: the remote brand repository, the DB-family installation data model provider and
 * the digital installation update use case. Unlike the other factories in this package, the
 * repository comes first in every parameter list, matching the view model constructor. The
 * Providers stay unresolved until get.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily;

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDbFamily;
import com.ixsafen.directloaderrepository.RemoteBrandRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDbFamilyRemoteBrandSelectionViewModel_Factory implements Factory<FlashingDbFamilyRemoteBrandSelectionViewModel> {
  private final Provider<RemoteBrandRepository> remoteBrandRepositoryProvider;

  private final Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider;

  private final Provider<UpdateDigitalInstallationUseCaseDbFamily> updateDigitalInstallationUseCaseProvider;

  /**
   * Only keeps the three Provider references; nothing is resolved or null-checked here.
   */
  public FlashingDbFamilyRemoteBrandSelectionViewModel_Factory(
      Provider<RemoteBrandRepository> remoteBrandRepositoryProvider,
      Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDbFamily> updateDigitalInstallationUseCaseProvider) {
    this.remoteBrandRepositoryProvider = remoteBrandRepositoryProvider;
    this.digitalInstallationProvider = digitalInstallationProvider;
    this.updateDigitalInstallationUseCaseProvider = updateDigitalInstallationUseCaseProvider;
  }

  @Override
  public FlashingDbFamilyRemoteBrandSelectionViewModel get() {
    // Resolves the repository, the installation provider and then the use case, in that order. If
    // any throws, the rest are skipped and no view model is built.
    return newInstance(remoteBrandRepositoryProvider.get(), digitalInstallationProvider.get(), updateDigitalInstallationUseCaseProvider.get());
  }

  public static FlashingDbFamilyRemoteBrandSelectionViewModel_Factory create(
      Provider<RemoteBrandRepository> remoteBrandRepositoryProvider,
      Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDbFamily> updateDigitalInstallationUseCaseProvider) {
    return new FlashingDbFamilyRemoteBrandSelectionViewModel_Factory(remoteBrandRepositoryProvider, digitalInstallationProvider, updateDigitalInstallationUseCaseProvider);
  }

  /**
   * Parameter order must match the view model constructor, with the repository first. Callers with
   * resolved instances can use this directly.
   */
  public static FlashingDbFamilyRemoteBrandSelectionViewModel newInstance(
      RemoteBrandRepository remoteBrandRepository,
      DbFamilyInstallationDataModelProvider digitalInstallationProvider,
      UpdateDigitalInstallationUseCaseDbFamily updateDigitalInstallationUseCase) {
    return new FlashingDbFamilyRemoteBrandSelectionViewModel(remoteBrandRepository, digitalInstallationProvider, updateDigitalInstallationUseCase);
  }
}
