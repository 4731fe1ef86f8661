/*
 * Supplies FlashingDbFamilyInstallationTypeViewModel objects to Dagger, pairing the DB-family
 * installation data model provider with the digital installation update use case. The constructor
 * and create keep the two Providers unresolved; get resolves both and passes them to newInstance.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily;

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDbFamily;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDbFamilyInstallationTypeViewModel_Factory implements Factory<FlashingDbFamilyInstallationTypeViewModel> {
  private final Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider;

  private final Provider<UpdateDigitalInstallationUseCaseDbFamily> updateDigitalInstallationUseCaseProvider;

  public FlashingDbFamilyInstallationTypeViewModel_Factory(
      Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDbFamily> updateDigitalInstallationUseCaseProvider) {
    this.digitalInstallationProvider = digitalInstallationProvider;
    this.updateDigitalInstallationUseCaseProvider = updateDigitalInstallationUseCaseProvider;
  }

  @Override
  public FlashingDbFamilyInstallationTypeViewModel get() {
    // The installation provider is resolved before the update use case because Java evaluates
    // arguments left to right. If the first throws, the use case is never requested.
    return newInstance(digitalInstallationProvider.get(), updateDigitalInstallationUseCaseProvider.get());
  }

  public static FlashingDbFamilyInstallationTypeViewModel_Factory create(
      Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDbFamily> updateDigitalInstallationUseCaseProvider) {
    return new FlashingDbFamilyInstallationTypeViewModel_Factory(digitalInstallationProvider, updateDigitalInstallationUseCaseProvider);
  }

  /**
   * Skips the providers entirely for callers that already hold both instances; the order matches
   * the view model constructor.
   */
  public static FlashingDbFamilyInstallationTypeViewModel newInstance(
      DbFamilyInstallationDataModelProvider digitalInstallationProvider,
      UpdateDigitalInstallationUseCaseDbFamily updateDigitalInstallationUseCase) {
    return new FlashingDbFamilyInstallationTypeViewModel(digitalInstallationProvider, updateDigitalInstallationUseCase);
  }
}
