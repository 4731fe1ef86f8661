/*
 * Builds FlashingDbFamilyFinalizeInstallationViewModel instances through the
 * dagger.internal.Factory contract from two javax.inject providers: the DbFamily installation data
 * model and FinalizeDigitalInstallationUseCase. It has the same shape as the CM800 family finalize
 * factory, which takes the same use case type but a Cm800 data model provider. The constructor or
 * create stores the providers. get() resolves them and hands them to newInstance, which calls the
 * view model constructor.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily;

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.FinalizeDigitalInstallationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlashingDbFamilyFinalizeInstallationViewModel_Factory implements Factory<FlashingDbFamilyFinalizeInstallationViewModel> {
  private final Provider<DbFamilyInstallationDataModelProvider> installationDataModelProvider;

  private final Provider<FinalizeDigitalInstallationUseCase> finalizeDigitalInstallationUseCaseProvider;

  public FlashingDbFamilyFinalizeInstallationViewModel_Factory(
      Provider<DbFamilyInstallationDataModelProvider> installationDataModelProvider,
      Provider<FinalizeDigitalInstallationUseCase> finalizeDigitalInstallationUseCaseProvider) {
    this.installationDataModelProvider = installationDataModelProvider;
    this.finalizeDigitalInstallationUseCaseProvider = finalizeDigitalInstallationUseCaseProvider;
  }

  @Override
  public FlashingDbFamilyFinalizeInstallationViewModel get() {
    // Asks both providers on every call, data model first, and returns a new view model each time.
    return newInstance(installationDataModelProvider.get(), finalizeDigitalInstallationUseCaseProvider.get());
  }

  public static FlashingDbFamilyFinalizeInstallationViewModel_Factory create(
      Provider<DbFamilyInstallationDataModelProvider> installationDataModelProvider,
      Provider<FinalizeDigitalInstallationUseCase> finalizeDigitalInstallationUseCaseProvider) {
    return new FlashingDbFamilyFinalizeInstallationViewModel_Factory(installationDataModelProvider, finalizeDigitalInstallationUseCaseProvider);
  }

  // Accepts already resolved objects directly, bypassing the providers.
  public static FlashingDbFamilyFinalizeInstallationViewModel newInstance(
      DbFamilyInstallationDataModelProvider installationDataModelProvider,
      FinalizeDigitalInstallationUseCase finalizeDigitalInstallationUseCase) {
    return new FlashingDbFamilyFinalizeInstallationViewModel(installationDataModelProvider, finalizeDigitalInstallationUseCase);
  }
}
