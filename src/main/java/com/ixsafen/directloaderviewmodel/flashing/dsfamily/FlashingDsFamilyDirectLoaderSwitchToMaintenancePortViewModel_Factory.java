/*
 * Supplies FlashingDsFamilyDirectLoaderSwitchToMaintenancePortViewModel instances to Dagger from
 * two dependencies: the DS-family installation data model provider and the DS4 port maintenance
 * use case. get() resolves both providers and forwards the values through the static newInstance
 * to the constructor. The static create builds the factory from the same two providers.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily;

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider;
import com.ixsafen.voxxblesdk.digital.installer.usecase.DirectLoaderDs4PortMaintenanceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDsFamilyDirectLoaderSwitchToMaintenancePortViewModel_Factory implements Factory<FlashingDsFamilyDirectLoaderSwitchToMaintenancePortViewModel> {
  private final Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider;

  private final Provider<DirectLoaderDs4PortMaintenanceUseCase> directLoaderDs4PortMaintenanceUseCaseProvider;

  public FlashingDsFamilyDirectLoaderSwitchToMaintenancePortViewModel_Factory(
      Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<DirectLoaderDs4PortMaintenanceUseCase> directLoaderDs4PortMaintenanceUseCaseProvider) {
    this.digitalInstallationProvider = digitalInstallationProvider;
    this.directLoaderDs4PortMaintenanceUseCaseProvider = directLoaderDs4PortMaintenanceUseCaseProvider;
  }

  @Override
  public FlashingDsFamilyDirectLoaderSwitchToMaintenancePortViewModel get() {
    // The installation provider is resolved before the maintenance use case, matching the
    // constructor's parameter order. Each call returns a separate view model.
    return newInstance(digitalInstallationProvider.get(), directLoaderDs4PortMaintenanceUseCaseProvider.get());
  }

  public static FlashingDsFamilyDirectLoaderSwitchToMaintenancePortViewModel_Factory create(
      Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<DirectLoaderDs4PortMaintenanceUseCase> directLoaderDs4PortMaintenanceUseCaseProvider) {
    return new FlashingDsFamilyDirectLoaderSwitchToMaintenancePortViewModel_Factory(digitalInstallationProvider, directLoaderDs4PortMaintenanceUseCaseProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved, so a caller that
   * holds those objects can skip the providers.
   */
  public static FlashingDsFamilyDirectLoaderSwitchToMaintenancePortViewModel newInstance(
      DsFamilyInstallationDataModelProvider digitalInstallationProvider,
      DirectLoaderDs4PortMaintenanceUseCase directLoaderDs4PortMaintenanceUseCase) {
    return new FlashingDsFamilyDirectLoaderSwitchToMaintenancePortViewModel(digitalInstallationProvider, directLoaderDs4PortMaintenanceUseCase);
  }
}
