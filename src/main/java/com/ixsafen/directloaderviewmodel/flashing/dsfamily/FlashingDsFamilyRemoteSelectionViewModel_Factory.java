/*
 * Produces FlashingDsFamilyRemoteSelectionViewModel objects from three dependencies: a remote
 * repository, the installation data model provider and the digital installation update use case.
 * The providers for these are fixed in the constructor. Each get() call resolves them in that
 * order and passes the values to newInstance, which always constructs a new view model. The static
 * create method is a shorthand for the public constructor, and newInstance can be called on its
 * own when the dependencies already exist.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily;

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDsFamily;
import com.ixsafen.directloaderrepository.RemoteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDsFamilyRemoteSelectionViewModel_Factory implements Factory<FlashingDsFamilyRemoteSelectionViewModel> {
  /**
   * Queried once per get() call. The repository each view model receives is whatever this provider
   * returns at that moment, shared or not.
   */
  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider;

  private final Provider<UpdateDigitalInstallationUseCaseDsFamily> updateDigitalInstallationUseCaseProvider;

  public FlashingDsFamilyRemoteSelectionViewModel_Factory(
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDsFamily> updateDigitalInstallationUseCaseProvider) {
    // Assignment order here has no effect on behaviour. Only the order of the provider calls in
    // get() decides which dependency is resolved first.
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.digitalInstallationProvider = digitalInstallationProvider;
    this.updateDigitalInstallationUseCaseProvider = updateDigitalInstallationUseCaseProvider;
  }

  @Override
  public FlashingDsFamilyRemoteSelectionViewModel get() {
    // If any provider throws, the exception propagates out of get() before the view model
    // constructor runs, and the providers to its right are never called.
    return newInstance(remoteRepositoryProvider.get(), digitalInstallationProvider.get(), updateDigitalInstallationUseCaseProvider.get());
  }

  public static FlashingDsFamilyRemoteSelectionViewModel_Factory create(
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDsFamily> updateDigitalInstallationUseCaseProvider) {
    return new FlashingDsFamilyRemoteSelectionViewModel_Factory(remoteRepositoryProvider, digitalInstallationProvider, updateDigitalInstallationUseCaseProvider);
  }

  /**
   * The three parameters map positionally onto the view model constructor, so reordering them here
   * would need the same change there.
   */
  public static FlashingDsFamilyRemoteSelectionViewModel newInstance(
      RemoteRepository remoteRepository,
      DsFamilyInstallationDataModelProvider digitalInstallation,
      UpdateDigitalInstallationUseCaseDsFamily updateDigitalInstallationUseCase) {
    return new FlashingDsFamilyRemoteSelectionViewModel(remoteRepository, digitalInstallation, updateDigitalInstallationUseCase);
  }
}
