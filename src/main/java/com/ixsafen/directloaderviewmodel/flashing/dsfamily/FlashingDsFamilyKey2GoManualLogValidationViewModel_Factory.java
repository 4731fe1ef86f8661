/*
 * Supplies FlashingDsFamilyKey2GoManualLogValidationViewModel instances to Dagger, pairing the
 * DsFamilyInstallationDataModelProvider with ValidateKey2GoLogAndInstallationUseCase. The
 * constructor and create both just capture the two providers. When get() runs it resolves them in
 * field order, and newInstance passes the pair by position to the view model constructor. The
 * parameter order of newInstance must therefore match that constructor.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily;

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.ValidateKey2GoLogAndInstallationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDsFamilyKey2GoManualLogValidationViewModel_Factory implements Factory<FlashingDsFamilyKey2GoManualLogValidationViewModel> {
  private final Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider;

  /**
   * Resolved lazily inside get(). If it was stored as null, the failure appears only then, as a
   * NullPointerException.
   */
  private final Provider<ValidateKey2GoLogAndInstallationUseCase> validateKey2GoLogAndInstallationUseCaseProvider;

  public FlashingDsFamilyKey2GoManualLogValidationViewModel_Factory(
      Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<ValidateKey2GoLogAndInstallationUseCase> validateKey2GoLogAndInstallationUseCaseProvider) {
    this.digitalInstallationProvider = digitalInstallationProvider;
    this.validateKey2GoLogAndInstallationUseCaseProvider = validateKey2GoLogAndInstallationUseCaseProvider;
  }

  @Override
  public FlashingDsFamilyKey2GoManualLogValidationViewModel get() {
    // Builds one new view model per call, and the dependencies it receives are whatever the two
    // providers return at that moment.
    return newInstance(digitalInstallationProvider.get(), validateKey2GoLogAndInstallationUseCaseProvider.get());
  }

  public static FlashingDsFamilyKey2GoManualLogValidationViewModel_Factory create(
      Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<ValidateKey2GoLogAndInstallationUseCase> validateKey2GoLogAndInstallationUseCaseProvider) {
    return new FlashingDsFamilyKey2GoManualLogValidationViewModel_Factory(digitalInstallationProvider, validateKey2GoLogAndInstallationUseCaseProvider);
  }

  public static FlashingDsFamilyKey2GoManualLogValidationViewModel newInstance(
      DsFamilyInstallationDataModelProvider digitalInstallationProvider,
      ValidateKey2GoLogAndInstallationUseCase validateKey2GoLogAndInstallationUseCase) {
    return new FlashingDsFamilyKey2GoManualLogValidationViewModel(digitalInstallationProvider, validateKey2GoLogAndInstallationUseCase);
  }
}
