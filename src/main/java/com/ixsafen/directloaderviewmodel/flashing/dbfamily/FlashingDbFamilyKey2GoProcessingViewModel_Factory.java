/*
 * Supplies FlashingDbFamilyKey2GoProcessingViewModel objects to Dagger, built from the DB-family
 * installation data model provider and the Key2Go processing use case. Both dependencies stay
 * behind their Providers until get asks for them.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily;

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.Key2GoProcessingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDbFamilyKey2GoProcessingViewModel_Factory implements Factory<FlashingDbFamilyKey2GoProcessingViewModel> {
  private final Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider;

  private final Provider<Key2GoProcessingUseCase> key2GoProcessingUseCaseProvider;

  /**
   * No validation happens here; a null Provider only fails when get calls it.
   */
  public FlashingDbFamilyKey2GoProcessingViewModel_Factory(
      Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<Key2GoProcessingUseCase> key2GoProcessingUseCaseProvider) {
    this.digitalInstallationProvider = digitalInstallationProvider;
    this.key2GoProcessingUseCaseProvider = key2GoProcessingUseCaseProvider;
  }

  @Override
  public FlashingDbFamilyKey2GoProcessingViewModel get() {
    // Resolves the installation provider, then the processing use case, and returns a new view
    // model on each call. An exception from either propagates to the caller.
    return newInstance(digitalInstallationProvider.get(), key2GoProcessingUseCaseProvider.get());
  }

  public static FlashingDbFamilyKey2GoProcessingViewModel_Factory create(
      Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<Key2GoProcessingUseCase> key2GoProcessingUseCaseProvider) {
    return new FlashingDbFamilyKey2GoProcessingViewModel_Factory(digitalInstallationProvider, key2GoProcessingUseCaseProvider);
  }

  /**
   * Lets callers with both instances skip the providers; arguments follow the view model
   * constructor.
   */
  public static FlashingDbFamilyKey2GoProcessingViewModel newInstance(
      DbFamilyInstallationDataModelProvider digitalInstallationProvider,
      Key2GoProcessingUseCase key2GoProcessingUseCase) {
    return new FlashingDbFamilyKey2GoProcessingViewModel(digitalInstallationProvider, key2GoProcessingUseCase);
  }
}
