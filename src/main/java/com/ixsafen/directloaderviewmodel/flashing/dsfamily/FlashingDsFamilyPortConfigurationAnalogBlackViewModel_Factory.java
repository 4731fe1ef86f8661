/*
 * Builds FlashingDsFamilyPortConfigurationAnalogBlackViewModel instances for Dagger from providers
 * of DsFamilyInstallationDataModelProvider and UpdateFlashingDsFamilyPortsUseCase. The two
 * providers are stored as final fields at construction and used only inside get(). Each get() call
 * resolves both, installation first, and routes them through newInstance to the view model
 * constructor, producing a separate view model every time.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily;

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.flashing.dsfamily.UpdateFlashingDsFamilyPortsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDsFamilyPortConfigurationAnalogBlackViewModel_Factory implements Factory<FlashingDsFamilyPortConfigurationAnalogBlackViewModel> {
  private final Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider;

  /**
   * Kept as a provider so the ports use case is fetched on each get() call, not when the factory
   * is created.
   */
  private final Provider<UpdateFlashingDsFamilyPortsUseCase> updateFlashingDsFamilyPortsUseCaseProvider;

  public FlashingDsFamilyPortConfigurationAnalogBlackViewModel_Factory(
      Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<UpdateFlashingDsFamilyPortsUseCase> updateFlashingDsFamilyPortsUseCaseProvider) {
    this.digitalInstallationProvider = digitalInstallationProvider;
    this.updateFlashingDsFamilyPortsUseCaseProvider = updateFlashingDsFamilyPortsUseCaseProvider;
  }

  @Override
  public FlashingDsFamilyPortConfigurationAnalogBlackViewModel get() {
    return newInstance(digitalInstallationProvider.get(), updateFlashingDsFamilyPortsUseCaseProvider.get());
  }

  public static FlashingDsFamilyPortConfigurationAnalogBlackViewModel_Factory create(
      Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<UpdateFlashingDsFamilyPortsUseCase> updateFlashingDsFamilyPortsUseCaseProvider) {
    return new FlashingDsFamilyPortConfigurationAnalogBlackViewModel_Factory(digitalInstallationProvider, updateFlashingDsFamilyPortsUseCaseProvider);
  }

  /**
   * Builds the view model straight from resolved dependencies. get() delegates here, so both paths
   * share one construction call.
   */
  public static FlashingDsFamilyPortConfigurationAnalogBlackViewModel newInstance(
      DsFamilyInstallationDataModelProvider digitalInstallationProvider,
      UpdateFlashingDsFamilyPortsUseCase updateFlashingDsFamilyPortsUseCase) {
    return new FlashingDsFamilyPortConfigurationAnalogBlackViewModel(digitalInstallationProvider, updateFlashingDsFamilyPortsUseCase);
  }
}
