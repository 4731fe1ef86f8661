/*
 * Builds FlashingDsFamilyFinalizeInstallationViewModel objects for Dagger from the DS-family
 * installation data model provider and the use case that finalizes a digital installation. get()
 * resolves both stored providers and passes them through the static newInstance to the
 * constructor. The static create returns a new factory wrapping the same two providers.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily;

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.FinalizeDigitalInstallationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDsFamilyFinalizeInstallationViewModel_Factory implements Factory<FlashingDsFamilyFinalizeInstallationViewModel> {
  private final Provider<DsFamilyInstallationDataModelProvider> installationDataModelProvider;

  private final Provider<FinalizeDigitalInstallationUseCase> finalizeDigitalInstallationUseCaseProvider;

  public FlashingDsFamilyFinalizeInstallationViewModel_Factory(
      Provider<DsFamilyInstallationDataModelProvider> installationDataModelProvider,
      Provider<FinalizeDigitalInstallationUseCase> finalizeDigitalInstallationUseCaseProvider) {
    this.installationDataModelProvider = installationDataModelProvider;
    this.finalizeDigitalInstallationUseCaseProvider = finalizeDigitalInstallationUseCaseProvider;
  }

  @Override
  public FlashingDsFamilyFinalizeInstallationViewModel get() {
    // Each call resolves both providers again and returns a new view model, so the finalize use
    // case is obtained per view model rather than held by the factory.
    return newInstance(installationDataModelProvider.get(), finalizeDigitalInstallationUseCaseProvider.get());
  }

  public static FlashingDsFamilyFinalizeInstallationViewModel_Factory create(
      Provider<DsFamilyInstallationDataModelProvider> installationDataModelProvider,
      Provider<FinalizeDigitalInstallationUseCase> finalizeDigitalInstallationUseCaseProvider) {
    return new FlashingDsFamilyFinalizeInstallationViewModel_Factory(installationDataModelProvider, finalizeDigitalInstallationUseCaseProvider);
  }

  /**
   * Arguments go to the constructor in declaration order: the installation provider, then the
   * finalize use case.
   */
  public static FlashingDsFamilyFinalizeInstallationViewModel newInstance(
      DsFamilyInstallationDataModelProvider installationDataModelProvider,
      FinalizeDigitalInstallationUseCase finalizeDigitalInstallationUseCase) {
    return new FlashingDsFamilyFinalizeInstallationViewModel(installationDataModelProvider, finalizeDigitalInstallationUseCase);
  }
}
