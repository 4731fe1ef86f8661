/*
 * Builds FlashingDbFamilyRemoteSelectionViewModel objects for Dagger's dependency graph from three
 * injected providers: a RemoteRepository, a DbFamilyInstallationDataModelProvider and an
 * UpdateDigitalInstallationUseCaseDbFamily. The graph gets a factory through create and then calls
 * get whenever it needs a view model. get pulls one value from each provider and passes them to
 * newInstance, which runs the constructor.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily;

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDbFamily;
import com.ixsafen.directloaderrepository.RemoteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Its only state is the three final provider fields, set once in the constructor, so one factory
 * can serve any number of get calls.
 */
public final class FlashingDbFamilyRemoteSelectionViewModel_Factory implements Factory<FlashingDbFamilyRemoteSelectionViewModel> {
  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider;

  private final Provider<UpdateDigitalInstallationUseCaseDbFamily> updateDigitalInstallationUseCaseProvider;

  public FlashingDbFamilyRemoteSelectionViewModel_Factory(
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDbFamily> updateDigitalInstallationUseCaseProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.digitalInstallationProvider = digitalInstallationProvider;
    this.updateDigitalInstallationUseCaseProvider = updateDigitalInstallationUseCaseProvider;
  }

  /**
   * Each call queries every provider again and returns a new view model, so whether two view
   * models share a repository or use case depends only on how each provider is scoped.
   */
  @Override
  public FlashingDbFamilyRemoteSelectionViewModel get() {
    return newInstance(remoteRepositoryProvider.get(), digitalInstallationProvider.get(), updateDigitalInstallationUseCaseProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static FlashingDbFamilyRemoteSelectionViewModel_Factory create(
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDbFamily> updateDigitalInstallationUseCaseProvider) {
    return new FlashingDbFamilyRemoteSelectionViewModel_Factory(remoteRepositoryProvider, digitalInstallationProvider, updateDigitalInstallationUseCaseProvider);
  }

  /**
   * Hands its arguments straight to the constructor with no null check, so callers such as tests
   * can build the view model from hand-made dependencies without any providers.
   */
  public static FlashingDbFamilyRemoteSelectionViewModel newInstance(
      RemoteRepository remoteRepository, DbFamilyInstallationDataModelProvider digitalInstallation,
      UpdateDigitalInstallationUseCaseDbFamily updateDigitalInstallationUseCase) {
    return new FlashingDbFamilyRemoteSelectionViewModel(remoteRepository, digitalInstallation, updateDigitalInstallationUseCase);
  }
}
