/*
 * Supplies FlashingDbFamilyKey2GoInitialViewModel objects to Dagger with two dependencies, the
 * DB-family installation data model provider and the Key2Go initialization use case. Both
 * Providers are held unresolved and are only asked for instances inside get.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily;

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.InitializeKey2GoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDbFamilyKey2GoInitialViewModel_Factory implements Factory<FlashingDbFamilyKey2GoInitialViewModel> {
  private final Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider;

  private final Provider<InitializeKey2GoUseCase> initializeKey2GoUseCaseProvider;

  /**
   * Stores the references without checking them, so a null Provider surfaces as
   * NullPointerException at the first get.
   */
  public FlashingDbFamilyKey2GoInitialViewModel_Factory(
      Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<InitializeKey2GoUseCase> initializeKey2GoUseCaseProvider) {
    this.digitalInstallationProvider = digitalInstallationProvider;
    this.initializeKey2GoUseCaseProvider = initializeKey2GoUseCaseProvider;
  }

  @Override
  public FlashingDbFamilyKey2GoInitialViewModel get() {
    // One call yields one new view model; the installation provider is asked first and the use
    // case second.
    return newInstance(digitalInstallationProvider.get(), initializeKey2GoUseCaseProvider.get());
  }

  public static FlashingDbFamilyKey2GoInitialViewModel_Factory create(
      Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<InitializeKey2GoUseCase> initializeKey2GoUseCaseProvider) {
    return new FlashingDbFamilyKey2GoInitialViewModel_Factory(digitalInstallationProvider, initializeKey2GoUseCaseProvider);
  }

  /**
   * Builds the view model straight from resolved instances, in constructor order.
   */
  public static FlashingDbFamilyKey2GoInitialViewModel newInstance(
      DbFamilyInstallationDataModelProvider digitalInstallationProvider,
      InitializeKey2GoUseCase initializeKey2GoUseCase) {
    return new FlashingDbFamilyKey2GoInitialViewModel(digitalInstallationProvider, initializeKey2GoUseCase);
  }
}
