/*
 * Builds FlashingDsFamilyDigitalDeviceMainViewModel objects for Dagger from four injected
 * dependencies: the DS-family installation data model provider, the Key2Go log-erase use case, the
 * flashing main dashboard items use case and the clear-installation use case. The factory keeps
 * one javax.inject Provider per dependency. get() pulls a value from each and hands all four to
 * newInstance, which calls the view model constructor. The static create and newInstance methods
 * let a component build either the factory or the view model directly, without going through
 * get().
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily;

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.EraseKey2GoLogsUseCase;
import com.ixsafen.directloaderdomain.usecase.flashing.GetFlashingMainDashboardItemsUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.ClearInstallationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDsFamilyDigitalDeviceMainViewModel_Factory implements Factory<FlashingDsFamilyDigitalDeviceMainViewModel> {
  /**
   * The fields hold providers rather than resolved values, so constructing the factory builds
   * nothing; each dependency is resolved only when get() runs.
   */
  private final Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider;

  private final Provider<EraseKey2GoLogsUseCase> eraseKey2GoLogsUseCaseProvider;

  private final Provider<GetFlashingMainDashboardItemsUseCase> getFlashingMainDashboardItemsUseCaseProvider;

  private final Provider<ClearInstallationUseCase> clearInstallationUseCaseProvider;

  public FlashingDsFamilyDigitalDeviceMainViewModel_Factory(
      Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<EraseKey2GoLogsUseCase> eraseKey2GoLogsUseCaseProvider,
      Provider<GetFlashingMainDashboardItemsUseCase> getFlashingMainDashboardItemsUseCaseProvider,
      Provider<ClearInstallationUseCase> clearInstallationUseCaseProvider) {
    this.digitalInstallationProvider = digitalInstallationProvider;
    this.eraseKey2GoLogsUseCaseProvider = eraseKey2GoLogsUseCaseProvider;
    this.getFlashingMainDashboardItemsUseCaseProvider = getFlashingMainDashboardItemsUseCaseProvider;
    this.clearInstallationUseCaseProvider = clearInstallationUseCaseProvider;
  }

  @Override
  public FlashingDsFamilyDigitalDeviceMainViewModel get() {
    // Every call asks each provider once, in the same order as the constructor parameters, and
    // returns a new view model. Whether the four dependencies are fresh or shared objects is
    // decided by the bindings behind the providers, not here.
    return newInstance(digitalInstallationProvider.get(), eraseKey2GoLogsUseCaseProvider.get(), getFlashingMainDashboardItemsUseCaseProvider.get(), clearInstallationUseCaseProvider.get());
  }

  public static FlashingDsFamilyDigitalDeviceMainViewModel_Factory create(
      Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<EraseKey2GoLogsUseCase> eraseKey2GoLogsUseCaseProvider,
      Provider<GetFlashingMainDashboardItemsUseCase> getFlashingMainDashboardItemsUseCaseProvider,
      Provider<ClearInstallationUseCase> clearInstallationUseCaseProvider) {
    return new FlashingDsFamilyDigitalDeviceMainViewModel_Factory(digitalInstallationProvider, eraseKey2GoLogsUseCaseProvider, getFlashingMainDashboardItemsUseCaseProvider, clearInstallationUseCaseProvider);
  }

  /**
   * Argument order must match the view model constructor exactly; the four parameters map one to
   * one onto its four parameters.
   */
  public static FlashingDsFamilyDigitalDeviceMainViewModel newInstance(
      DsFamilyInstallationDataModelProvider digitalInstallationProvider,
      EraseKey2GoLogsUseCase eraseKey2GoLogsUseCase,
      GetFlashingMainDashboardItemsUseCase getFlashingMainDashboardItemsUseCase,
      ClearInstallationUseCase clearInstallationUseCase) {
    return new FlashingDsFamilyDigitalDeviceMainViewModel(digitalInstallationProvider, eraseKey2GoLogsUseCase, getFlashingMainDashboardItemsUseCase, clearInstallationUseCase);
  }
}
