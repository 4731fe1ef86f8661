/*
 * Assembles FlashingDsFamilyBusScannerViewModel for Dagger from five dependencies: a
 * DsFamilyInstallationDataModelProvider, an AppSettingsRepository, a ScanBusUseCase, an
 * AutomaticScanBusUseCaseInitializeFactory and a DirectLoaderDs4PortMaintenanceUseCase. create or
 * the constructor stores one provider per dependency. get resolves all five in that order and
 * hands them to newInstance, which calls the view model constructor. No state is shared between
 * calls beyond the stored providers.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily;

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderrepository.AppSettingsRepository;
import com.ixsafen.voxxblesdk.digital.installer.usecase.AutomaticScanBusUseCaseInitializeFactory;
import com.ixsafen.voxxblesdk.digital.installer.usecase.DirectLoaderDs4PortMaintenanceUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.ScanBusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDsFamilyBusScannerViewModel_Factory implements Factory<FlashingDsFamilyBusScannerViewModel> {
  /**
   * Holds a javax Provider that wraps a DsFamilyInstallationDataModelProvider. get() unwraps one
   * level, so the view model receives the inner provider object, not this wrapper.
   */
  private final Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private final Provider<ScanBusUseCase> scanBusUseCaseProvider;

  /**
   * The factory object is resolved once per get() call, so each view model gets the reference the
   * binding supplies at that time. It is not a reference captured when this Dagger factory was
   * made.
   */
  private final Provider<AutomaticScanBusUseCaseInitializeFactory> automaticScanBusUseCaseInitializeFactoryProvider;

  private final Provider<DirectLoaderDs4PortMaintenanceUseCase> directLoaderDs4PortMaintenanceUseCaseProvider;

  /**
   * Only assigns the providers and resolves none of them, so no dependency is created until get()
   * runs.
   */
  public FlashingDsFamilyBusScannerViewModel_Factory(
      Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<ScanBusUseCase> scanBusUseCaseProvider,
      Provider<AutomaticScanBusUseCaseInitializeFactory> automaticScanBusUseCaseInitializeFactoryProvider,
      Provider<DirectLoaderDs4PortMaintenanceUseCase> directLoaderDs4PortMaintenanceUseCaseProvider) {
    this.digitalInstallationProvider = digitalInstallationProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.scanBusUseCaseProvider = scanBusUseCaseProvider;
    this.automaticScanBusUseCaseInitializeFactoryProvider = automaticScanBusUseCaseInitializeFactoryProvider;
    this.directLoaderDs4PortMaintenanceUseCaseProvider = directLoaderDs4PortMaintenanceUseCaseProvider;
  }

  @Override
  public FlashingDsFamilyBusScannerViewModel get() {
    // Resolves the five providers left to right. An exception from any of them stops the later
    // ones from being queried and prevents the view model from being built.
    return newInstance(digitalInstallationProvider.get(), appSettingsRepositoryProvider.get(), scanBusUseCaseProvider.get(), automaticScanBusUseCaseInitializeFactoryProvider.get(), directLoaderDs4PortMaintenanceUseCaseProvider.get());
  }

  /**
   * Static entry point that wraps the five providers in a new factory. Each call returns a
   * distinct factory that holds those providers.
   */
  public static FlashingDsFamilyBusScannerViewModel_Factory create(
      Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<ScanBusUseCase> scanBusUseCaseProvider,
      Provider<AutomaticScanBusUseCaseInitializeFactory> automaticScanBusUseCaseInitializeFactoryProvider,
      Provider<DirectLoaderDs4PortMaintenanceUseCase> directLoaderDs4PortMaintenanceUseCaseProvider) {
    return new FlashingDsFamilyBusScannerViewModel_Factory(digitalInstallationProvider, appSettingsRepositoryProvider, scanBusUseCaseProvider, automaticScanBusUseCaseInitializeFactoryProvider, directLoaderDs4PortMaintenanceUseCaseProvider);
  }

  /**
   * Takes values that are already resolved. Because the five parameter types all differ, passing
   * them in the wrong order fails to compile rather than miswiring silently.
   */
  public static FlashingDsFamilyBusScannerViewModel newInstance(
      DsFamilyInstallationDataModelProvider digitalInstallationProvider,
      AppSettingsRepository appSettingsRepository, ScanBusUseCase scanBusUseCase,
      AutomaticScanBusUseCaseInitializeFactory automaticScanBusUseCaseInitializeFactory,
      DirectLoaderDs4PortMaintenanceUseCase directLoaderDs4PortMaintenanceUseCase) {
    return new FlashingDsFamilyBusScannerViewModel(digitalInstallationProvider, appSettingsRepository, scanBusUseCase, automaticScanBusUseCaseInitializeFactory, directLoaderDs4PortMaintenanceUseCase);
  }
}
