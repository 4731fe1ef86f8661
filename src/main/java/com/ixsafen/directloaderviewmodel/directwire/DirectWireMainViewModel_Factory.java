/*
 * Supplies DirectWireMainViewModel instances for Dagger from four providers:
 * GetFlashingMainDashboardItemsUseCase, DirectWireInstallationDataModelProvider, AppInfoRepository
 * and UpdateDigitalInstallationUseCaseDirectWire. The constructor and create only store the
 * providers, and get() resolves each of them once per call. newInstance is the single path to the
 * view model constructor and can be used directly when the dependencies are already at hand.
 */
package com.ixsafen.directloaderviewmodel.directwire;

import com.ixsafen.directloaderdomain.provider.DirectWireInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.flashing.GetFlashingMainDashboardItemsUseCase;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDirectWire;
import com.ixsafen.directloaderrepository.AppInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectWireMainViewModel_Factory implements Factory<DirectWireMainViewModel> {
  private final Provider<GetFlashingMainDashboardItemsUseCase> getFlashingMainDashboardItemsUseCaseProvider;

  /**
   * Yields the installation data model provider object itself, which get() passes to the view
   * model as its second argument.
   */
  private final Provider<DirectWireInstallationDataModelProvider> installationDataModelProvider;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  private final Provider<UpdateDigitalInstallationUseCaseDirectWire> updateDigitalInstallationUseCaseDirectWireProvider;

  /**
   * The four providers are stored without being called, so building the factory resolves no
   * dependency and a null provider goes unnoticed until get().
   */
  public DirectWireMainViewModel_Factory(
      Provider<GetFlashingMainDashboardItemsUseCase> getFlashingMainDashboardItemsUseCaseProvider,
      Provider<DirectWireInstallationDataModelProvider> installationDataModelProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<UpdateDigitalInstallationUseCaseDirectWire> updateDigitalInstallationUseCaseDirectWireProvider) {
    this.getFlashingMainDashboardItemsUseCaseProvider = getFlashingMainDashboardItemsUseCaseProvider;
    this.installationDataModelProvider = installationDataModelProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    this.updateDigitalInstallationUseCaseDirectWireProvider = updateDigitalInstallationUseCaseDirectWireProvider;
  }

  @Override
  public DirectWireMainViewModel get() {
    // Arguments follow the view model constructor's order. Each call queries every provider once
    // and builds a new view model.
    return newInstance(getFlashingMainDashboardItemsUseCaseProvider.get(), installationDataModelProvider.get(), appInfoRepositoryProvider.get(), updateDigitalInstallationUseCaseDirectWireProvider.get());
  }

  public static DirectWireMainViewModel_Factory create(
      Provider<GetFlashingMainDashboardItemsUseCase> getFlashingMainDashboardItemsUseCaseProvider,
      Provider<DirectWireInstallationDataModelProvider> installationDataModelProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<UpdateDigitalInstallationUseCaseDirectWire> updateDigitalInstallationUseCaseDirectWireProvider) {
    return new DirectWireMainViewModel_Factory(getFlashingMainDashboardItemsUseCaseProvider, installationDataModelProvider, appInfoRepositoryProvider, updateDigitalInstallationUseCaseDirectWireProvider);
  }

  /**
   * The first parameter, gfmdiuc, receives the GetFlashingMainDashboardItemsUseCase, and all four
   * arguments are forwarded unchecked.
   */
  public static DirectWireMainViewModel newInstance(
      GetFlashingMainDashboardItemsUseCase gfmdiuc,
      DirectWireInstallationDataModelProvider installationDataModelProvider,
      AppInfoRepository appInfoRepository,
      UpdateDigitalInstallationUseCaseDirectWire updateDigitalInstallationUseCaseDirectWire) {
    return new DirectWireMainViewModel(gfmdiuc, installationDataModelProvider, appInfoRepository, updateDigitalInstallationUseCaseDirectWire);
  }
}
