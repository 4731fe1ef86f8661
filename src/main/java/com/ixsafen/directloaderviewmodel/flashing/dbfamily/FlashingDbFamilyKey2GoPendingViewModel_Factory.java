/*
 * Supplies FlashingDbFamilyKey2GoPendingViewModel objects to Dagger with the DB-family
 * installation data model provider and the Key2Go log erasing use case. The constructor and create
 * merely keep the two Providers. get resolves them and calls newInstance, which invokes the view
 * model constructor.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily;

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.EraseKey2GoLogsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDbFamilyKey2GoPendingViewModel_Factory implements Factory<FlashingDbFamilyKey2GoPendingViewModel> {
  private final Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider;

  private final Provider<EraseKey2GoLogsUseCase> eraseKey2GoLogsUseCaseProvider;

  public FlashingDbFamilyKey2GoPendingViewModel_Factory(
      Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<EraseKey2GoLogsUseCase> eraseKey2GoLogsUseCaseProvider) {
    this.digitalInstallationProvider = digitalInstallationProvider;
    this.eraseKey2GoLogsUseCaseProvider = eraseKey2GoLogsUseCaseProvider;
  }

  @Override
  public FlashingDbFamilyKey2GoPendingViewModel get() {
    // Every call creates a fresh view model. The installation provider is resolved first, and if
    // it throws, the erase use case is not requested.
    return newInstance(digitalInstallationProvider.get(), eraseKey2GoLogsUseCaseProvider.get());
  }

  public static FlashingDbFamilyKey2GoPendingViewModel_Factory create(
      Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<EraseKey2GoLogsUseCase> eraseKey2GoLogsUseCaseProvider) {
    return new FlashingDbFamilyKey2GoPendingViewModel_Factory(digitalInstallationProvider, eraseKey2GoLogsUseCaseProvider);
  }

  /**
   * Used by get, and callable directly with resolved instances in constructor order.
   */
  public static FlashingDbFamilyKey2GoPendingViewModel newInstance(
      DbFamilyInstallationDataModelProvider digitalInstallationProvider,
      EraseKey2GoLogsUseCase eraseKey2GoLogsUseCase) {
    return new FlashingDbFamilyKey2GoPendingViewModel(digitalInstallationProvider, eraseKey2GoLogsUseCase);
  }
}
