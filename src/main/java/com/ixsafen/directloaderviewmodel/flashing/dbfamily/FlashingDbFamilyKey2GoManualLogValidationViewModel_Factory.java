/*
 * Supplies FlashingDbFamilyKey2GoManualLogValidationViewModel objects to Dagger, combining the
 * DB-family installation data model provider with the Key2Go log and installation validation use
 * case. The two Providers are kept as given and resolved on each get, which delegates construction
 * to newInstance.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily;

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.ValidateKey2GoLogAndInstallationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDbFamilyKey2GoManualLogValidationViewModel_Factory implements Factory<FlashingDbFamilyKey2GoManualLogValidationViewModel> {
  private final Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider;

  private final Provider<ValidateKey2GoLogAndInstallationUseCase> validateKey2GoLogAndInstallationUseCaseProvider;

  /**
   * Assignment only: no dependency is created or checked here, so building the factory does not
   * call either provider.
   */
  public FlashingDbFamilyKey2GoManualLogValidationViewModel_Factory(
      Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<ValidateKey2GoLogAndInstallationUseCase> validateKey2GoLogAndInstallationUseCaseProvider) {
    this.digitalInstallationProvider = digitalInstallationProvider;
    this.validateKey2GoLogAndInstallationUseCaseProvider = validateKey2GoLogAndInstallationUseCaseProvider;
  }

  @Override
  public FlashingDbFamilyKey2GoManualLogValidationViewModel get() {
    // Arguments are evaluated left to right, so the installation provider is resolved before the
    // validation use case. A failure in either means no view model is built.
    return newInstance(digitalInstallationProvider.get(), validateKey2GoLogAndInstallationUseCaseProvider.get());
  }

  public static FlashingDbFamilyKey2GoManualLogValidationViewModel_Factory create(
      Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<ValidateKey2GoLogAndInstallationUseCase> validateKey2GoLogAndInstallationUseCaseProvider) {
    return new FlashingDbFamilyKey2GoManualLogValidationViewModel_Factory(digitalInstallationProvider, validateKey2GoLogAndInstallationUseCaseProvider);
  }

  /**
   * Constructs the view model from already resolved objects without going through any Provider.
   */
  public static FlashingDbFamilyKey2GoManualLogValidationViewModel newInstance(
      DbFamilyInstallationDataModelProvider digitalInstallationProvider,
      ValidateKey2GoLogAndInstallationUseCase validateKey2GoLogAndInstallationUseCase) {
    return new FlashingDbFamilyKey2GoManualLogValidationViewModel(digitalInstallationProvider, validateKey2GoLogAndInstallationUseCase);
  }
}
