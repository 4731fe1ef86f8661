/*
 * Builds FlashingDsFamilyPortConfigurationSmartStartViewModel objects on request from two stored
 * providers, one for the installation data model provider and one for the port update use case.
 * The constructor stores both providers once. Each get() then draws a value from each provider and
 * passes the pair to newInstance, which calls the view model constructor, so every request yields
 * a new view model.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily;

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.flashing.dsfamily.UpdateFlashingDsFamilyPortsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDsFamilyPortConfigurationSmartStartViewModel_Factory implements Factory<FlashingDsFamilyPortConfigurationSmartStartViewModel> {
  /**
   * Read on every get() call and not cached here, so whether view models share one installation
   * object depends only on what this provider returns.
   */
  private final Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider;

  private final Provider<UpdateFlashingDsFamilyPortsUseCase> updateFlashingDsFamilyPortsUseCaseProvider;

  /**
   * No null check is made, so a null provider only shows up as a NullPointerException the first
   * time get() runs.
   */
  public FlashingDsFamilyPortConfigurationSmartStartViewModel_Factory(
      Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<UpdateFlashingDsFamilyPortsUseCase> updateFlashingDsFamilyPortsUseCaseProvider) {
    this.digitalInstallationProvider = digitalInstallationProvider;
    this.updateFlashingDsFamilyPortsUseCaseProvider = updateFlashingDsFamilyPortsUseCaseProvider;
  }

  @Override
  public FlashingDsFamilyPortConfigurationSmartStartViewModel get() {
    // Java evaluates arguments left to right, so the installation provider is queried before the
    // use case provider; if the first throws, the second is never asked.
    return newInstance(digitalInstallationProvider.get(), updateFlashingDsFamilyPortsUseCaseProvider.get());
  }

  public static FlashingDsFamilyPortConfigurationSmartStartViewModel_Factory create(
      Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<UpdateFlashingDsFamilyPortsUseCase> updateFlashingDsFamilyPortsUseCaseProvider) {
    return new FlashingDsFamilyPortConfigurationSmartStartViewModel_Factory(digitalInstallationProvider, updateFlashingDsFamilyPortsUseCaseProvider);
  }

  public static FlashingDsFamilyPortConfigurationSmartStartViewModel newInstance(
      DsFamilyInstallationDataModelProvider digitalInstallationProvider,
      UpdateFlashingDsFamilyPortsUseCase updateFlashingDsFamilyPortsUseCase) {
    return new FlashingDsFamilyPortConfigurationSmartStartViewModel(digitalInstallationProvider, updateFlashingDsFamilyPortsUseCase);
  }
}
