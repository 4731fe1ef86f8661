/*
 * Builds FlashingDsFamilyKey2GoPendingViewModel instances for Dagger from providers of
 * DsFamilyInstallationDataModelProvider and EraseKey2GoLogsUseCase. Both providers are captured at
 * construction and resolved only in get(). get() forwards the results through newInstance to the
 * view model constructor, creating a fresh view model on each call.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily;

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.EraseKey2GoLogsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDsFamilyKey2GoPendingViewModel_Factory implements Factory<FlashingDsFamilyKey2GoPendingViewModel> {
  private final Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider;

  /**
   * Not called during construction, so this binding is first resolved at the first get() call.
   */
  private final Provider<EraseKey2GoLogsUseCase> eraseKey2GoLogsUseCaseProvider;

  public FlashingDsFamilyKey2GoPendingViewModel_Factory(
      Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<EraseKey2GoLogsUseCase> eraseKey2GoLogsUseCaseProvider) {
    this.digitalInstallationProvider = digitalInstallationProvider;
    this.eraseKey2GoLogsUseCaseProvider = eraseKey2GoLogsUseCaseProvider;
  }

  @Override
  public FlashingDsFamilyKey2GoPendingViewModel get() {
    return newInstance(digitalInstallationProvider.get(), eraseKey2GoLogsUseCaseProvider.get());
  }

  public static FlashingDsFamilyKey2GoPendingViewModel_Factory create(
      Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<EraseKey2GoLogsUseCase> eraseKey2GoLogsUseCaseProvider) {
    return new FlashingDsFamilyKey2GoPendingViewModel_Factory(digitalInstallationProvider, eraseKey2GoLogsUseCaseProvider);
  }

  /**
   * Direct construction path that skips the providers entirely and takes ready-made dependencies.
   */
  public static FlashingDsFamilyKey2GoPendingViewModel newInstance(
      DsFamilyInstallationDataModelProvider digitalInstallationProvider,
      EraseKey2GoLogsUseCase eraseKey2GoLogsUseCase) {
    return new FlashingDsFamilyKey2GoPendingViewModel(digitalInstallationProvider, eraseKey2GoLogsUseCase);
  }
}
