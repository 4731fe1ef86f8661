/*
 * Builds FlashingBitwriterMainViewModel objects from five Providers: the dashboard-items use case,
 * the Bitwriter installation data model, the new-configuration validation use case, the erase-all
 * use case and the refresh-current-installation-data use case. The constructor or create stores
 * the Providers unresolved. Each get() resolves all five in that order and hands them to
 * newInstance, which calls the view model constructor with the same ordering. Every parameter has
 * a distinct type, so swapping two arguments fails to compile instead of silently mixing
 * dependencies.
 */
package com.ixsafen.directloaderviewmodel.flashing.bitwriter;

import com.ixsafen.directloaderdomain.provider.BitwriterInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.BitwriterRefreshCurrentInstallationDataUseCase;
import com.ixsafen.directloaderdomain.usecase.ValidateNewBitwriterConfigurationCreationUseCase;
import com.ixsafen.directloaderdomain.usecase.flashing.GetFlashingMainDashboardItemsUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.BitwriterEraseAllUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingBitwriterMainViewModel_Factory implements Factory<FlashingBitwriterMainViewModel> {
  /**
   * There is one Provider field per view model dependency. None is resolved until get() runs, so
   * creating the factory constructs no use case.
   */
  private final Provider<GetFlashingMainDashboardItemsUseCase> getFlashingMainDashboardItemsUseCaseProvider;

  private final Provider<BitwriterInstallationDataModelProvider> installationDataModelProvider;

  private final Provider<ValidateNewBitwriterConfigurationCreationUseCase> validateNewBitwriterConfigurationCreationUseCaseProvider;

  private final Provider<BitwriterEraseAllUseCase> bitwriterEraseAllUseCaseProvider;

  private final Provider<BitwriterRefreshCurrentInstallationDataUseCase> bitwriterRefreshCurrentInstallationDataUseCaseProvider;

  /**
   * Stores each Provider in the field of the same name without checking it. A null Provider only
   * fails when get() dereferences it.
   */
  public FlashingBitwriterMainViewModel_Factory(
      Provider<GetFlashingMainDashboardItemsUseCase> getFlashingMainDashboardItemsUseCaseProvider,
      Provider<BitwriterInstallationDataModelProvider> installationDataModelProvider,
      Provider<ValidateNewBitwriterConfigurationCreationUseCase> validateNewBitwriterConfigurationCreationUseCaseProvider,
      Provider<BitwriterEraseAllUseCase> bitwriterEraseAllUseCaseProvider,
      Provider<BitwriterRefreshCurrentInstallationDataUseCase> bitwriterRefreshCurrentInstallationDataUseCaseProvider) {
    this.getFlashingMainDashboardItemsUseCaseProvider = getFlashingMainDashboardItemsUseCaseProvider;
    this.installationDataModelProvider = installationDataModelProvider;
    this.validateNewBitwriterConfigurationCreationUseCaseProvider = validateNewBitwriterConfigurationCreationUseCaseProvider;
    this.bitwriterEraseAllUseCaseProvider = bitwriterEraseAllUseCaseProvider;
    this.bitwriterRefreshCurrentInstallationDataUseCaseProvider = bitwriterRefreshCurrentInstallationDataUseCaseProvider;
  }

  /**
   * Resolves the five Providers left to right and returns a new view model per call. If any
   * Provider throws, no view model is created and the Providers after it are not consulted.
   */
  @Override
  public FlashingBitwriterMainViewModel get() {
    return newInstance(getFlashingMainDashboardItemsUseCaseProvider.get(), installationDataModelProvider.get(), validateNewBitwriterConfigurationCreationUseCaseProvider.get(), bitwriterEraseAllUseCaseProvider.get(), bitwriterRefreshCurrentInstallationDataUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor. Each call yields a separate factory.
   */
  public static FlashingBitwriterMainViewModel_Factory create(
      Provider<GetFlashingMainDashboardItemsUseCase> getFlashingMainDashboardItemsUseCaseProvider,
      Provider<BitwriterInstallationDataModelProvider> installationDataModelProvider,
      Provider<ValidateNewBitwriterConfigurationCreationUseCase> validateNewBitwriterConfigurationCreationUseCaseProvider,
      Provider<BitwriterEraseAllUseCase> bitwriterEraseAllUseCaseProvider,
      Provider<BitwriterRefreshCurrentInstallationDataUseCase> bitwriterRefreshCurrentInstallationDataUseCaseProvider) {
    return new FlashingBitwriterMainViewModel_Factory(getFlashingMainDashboardItemsUseCaseProvider, installationDataModelProvider, validateNewBitwriterConfigurationCreationUseCaseProvider, bitwriterEraseAllUseCaseProvider, bitwriterRefreshCurrentInstallationDataUseCaseProvider);
  }

  /**
   * Takes the dependencies in this order: dashboard items, data-model provider, validation,
   * erase-all, refresh. get() and direct callers both pass through here.
   */
  public static FlashingBitwriterMainViewModel newInstance(
      GetFlashingMainDashboardItemsUseCase getFlashingMainDashboardItemsUseCase,
      BitwriterInstallationDataModelProvider installationDataModelProvider,
      ValidateNewBitwriterConfigurationCreationUseCase validateNewBitwriterConfigurationCreationUseCase,
      BitwriterEraseAllUseCase bitwriterEraseAllUseCase,
      BitwriterRefreshCurrentInstallationDataUseCase bitwriterRefreshCurrentInstallationDataUseCase) {
    return new FlashingBitwriterMainViewModel(getFlashingMainDashboardItemsUseCase, installationDataModelProvider, validateNewBitwriterConfigurationCreationUseCase, bitwriterEraseAllUseCase, bitwriterRefreshCurrentInstallationDataUseCase);
  }
}
