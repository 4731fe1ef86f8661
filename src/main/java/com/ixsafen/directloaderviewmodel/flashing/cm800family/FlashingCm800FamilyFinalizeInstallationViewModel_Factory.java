/*
 * Builds FlashingCm800FamilyFinalizeInstallationViewModel instances for the
 * dagger.internal.Factory contract from two javax.inject providers held in final fields. The
 * constructor, or the static create method, only stores the providers and resolves nothing. Only
 * get() asks each provider for its value and hands both values to newInstance, which calls the
 * view model constructor. newInstance can also be called directly with objects already in hand,
 * which skips the providers.
 */
package com.ixsafen.directloaderviewmodel.flashing.cm800family;

import com.ixsafen.directloaderdomain.provider.Cm800FamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.FinalizeDigitalInstallationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Silences unchecked and raw-type warnings for the whole class and has no effect at run time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlashingCm800FamilyFinalizeInstallationViewModel_Factory implements Factory<FlashingCm800FamilyFinalizeInstallationViewModel> {
  private final Provider<Cm800FamilyInstallationDataModelProvider> installationDataModelProvider;

  private final Provider<FinalizeDigitalInstallationUseCase> finalizeDigitalInstallationUseCaseProvider;

  public FlashingCm800FamilyFinalizeInstallationViewModel_Factory(
      Provider<Cm800FamilyInstallationDataModelProvider> installationDataModelProvider,
      Provider<FinalizeDigitalInstallationUseCase> finalizeDigitalInstallationUseCaseProvider) {
    this.installationDataModelProvider = installationDataModelProvider;
    this.finalizeDigitalInstallationUseCaseProvider = finalizeDigitalInstallationUseCaseProvider;
  }

  @Override
  public FlashingCm800FamilyFinalizeInstallationViewModel get() {
    // Each call asks both providers again, left to right, and returns a new view model. Whether
    // the two dependencies are shared between calls depends on the providers, not on this factory.
    return newInstance(installationDataModelProvider.get(), finalizeDigitalInstallationUseCaseProvider.get());
  }

  public static FlashingCm800FamilyFinalizeInstallationViewModel_Factory create(
      Provider<Cm800FamilyInstallationDataModelProvider> installationDataModelProvider,
      Provider<FinalizeDigitalInstallationUseCase> finalizeDigitalInstallationUseCaseProvider) {
    return new FlashingCm800FamilyFinalizeInstallationViewModel_Factory(installationDataModelProvider, finalizeDigitalInstallationUseCaseProvider);
  }

  public static FlashingCm800FamilyFinalizeInstallationViewModel newInstance(
      Cm800FamilyInstallationDataModelProvider installationDataModelProvider,
      FinalizeDigitalInstallationUseCase finalizeDigitalInstallationUseCase) {
    return new FlashingCm800FamilyFinalizeInstallationViewModel(installationDataModelProvider, finalizeDigitalInstallationUseCase);
  }
}
