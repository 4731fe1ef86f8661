/*
 * Builds FlashingDbFamilyDigitalDeviceMainViewModel instances through the dagger.internal.Factory
 * contract from four javax.inject providers: the DbFamily installation data model,
 * EraseKey2GoLogsUseCase, GetFlashingMainDashboardItemsUseCase and ClearInstallationUseCase.
 * ClearInstallationUseCase comes from the voxxblesdk installer package. The constructor and the
 * static create method only keep the providers. get() resolves all four and hands them to
 * newInstance, which calls the view model constructor. Because the four parameter types differ,
 * passing them in the wrong order does not compile.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily;

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.EraseKey2GoLogsUseCase;
import com.ixsafen.directloaderdomain.usecase.flashing.GetFlashingMainDashboardItemsUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.ClearInstallationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlashingDbFamilyDigitalDeviceMainViewModel_Factory implements Factory<FlashingDbFamilyDigitalDeviceMainViewModel> {
  private final Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider;

  private final Provider<EraseKey2GoLogsUseCase> eraseKey2GoLogsUseCaseProvider;

  private final Provider<GetFlashingMainDashboardItemsUseCase> getFlashingMainDashboardItemsUseCaseProvider;

  private final Provider<ClearInstallationUseCase> clearInstallationUseCaseProvider;

  // The parameter order here, in create and in newInstance is the same and matches the view model
  // constructor: data model provider, EraseKey2GoLogsUseCase,
  // GetFlashingMainDashboardItemsUseCase, ClearInstallationUseCase.
  public FlashingDbFamilyDigitalDeviceMainViewModel_Factory(
      Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<EraseKey2GoLogsUseCase> eraseKey2GoLogsUseCaseProvider,
      Provider<GetFlashingMainDashboardItemsUseCase> getFlashingMainDashboardItemsUseCaseProvider,
      Provider<ClearInstallationUseCase> clearInstallationUseCaseProvider) {
    this.digitalInstallationProvider = digitalInstallationProvider;
    this.eraseKey2GoLogsUseCaseProvider = eraseKey2GoLogsUseCaseProvider;
    this.getFlashingMainDashboardItemsUseCaseProvider = getFlashingMainDashboardItemsUseCaseProvider;
    this.clearInstallationUseCaseProvider = clearInstallationUseCaseProvider;
  }

  @Override
  public FlashingDbFamilyDigitalDeviceMainViewModel get() {
    // All four providers are queried on every call, left to right. A failure in an earlier
    // provider stops the later ones from being asked, and no view model is built.
    return newInstance(digitalInstallationProvider.get(), eraseKey2GoLogsUseCaseProvider.get(), getFlashingMainDashboardItemsUseCaseProvider.get(), clearInstallationUseCaseProvider.get());
  }

  public static FlashingDbFamilyDigitalDeviceMainViewModel_Factory create(
      Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<EraseKey2GoLogsUseCase> eraseKey2GoLogsUseCaseProvider,
      Provider<GetFlashingMainDashboardItemsUseCase> getFlashingMainDashboardItemsUseCaseProvider,
      Provider<ClearInstallationUseCase> clearInstallationUseCaseProvider) {
    return new FlashingDbFamilyDigitalDeviceMainViewModel_Factory(digitalInstallationProvider, eraseKey2GoLogsUseCaseProvider, getFlashingMainDashboardItemsUseCaseProvider, clearInstallationUseCaseProvider);
  }

  public static FlashingDbFamilyDigitalDeviceMainViewModel newInstance(
      DbFamilyInstallationDataModelProvider digitalInstallationProvider,
      EraseKey2GoLogsUseCase eraseKey2GoLogsUseCase,
      GetFlashingMainDashboardItemsUseCase getFlashingMainDashboardItemsUseCase,
      ClearInstallationUseCase clearInstallationUseCase) {
    return new FlashingDbFamilyDigitalDeviceMainViewModel(digitalInstallationProvider, eraseKey2GoLogsUseCase, getFlashingMainDashboardItemsUseCase, clearInstallationUseCase);
  }
}
