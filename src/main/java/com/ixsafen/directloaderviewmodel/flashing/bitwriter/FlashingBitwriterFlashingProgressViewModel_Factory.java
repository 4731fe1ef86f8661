/*
 * Builds FlashingBitwriterFlashingProgressViewModel objects from two Providers, one for the
 * Bitwriter installation data model and one for FlashBitwriterInstallationUseCase. The constructor
 * or create stores them. get() resolves the data model first and the use case second, then calls
 * newInstance, which runs the view model constructor.
 */
package com.ixsafen.directloaderviewmodel.flashing.bitwriter;

import com.ixsafen.directloaderdomain.provider.BitwriterInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.FlashBitwriterInstallationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory to create [FlashingBitwriterFlashingProgressViewModel] instances
 */
public final class FlashingBitwriterFlashingProgressViewModel_Factory implements Factory<FlashingBitwriterFlashingProgressViewModel> {
  /**
   * Stored unresolved. Nothing is fetched from either Provider until a view model is requested.
   */
  private final Provider<BitwriterInstallationDataModelProvider> installationDataModelProvider;

  private final Provider<FlashBitwriterInstallationUseCase> flashBitwriterInstallationUseCaseProvider;

  public FlashingBitwriterFlashingProgressViewModel_Factory(
      Provider<BitwriterInstallationDataModelProvider> installationDataModelProvider,
      Provider<FlashBitwriterInstallationUseCase> flashBitwriterInstallationUseCaseProvider) {
    this.installationDataModelProvider = installationDataModelProvider;
    this.flashBitwriterInstallationUseCaseProvider = flashBitwriterInstallationUseCaseProvider;
  }

  /**
   * Returns a new view model per call, so each one gets the use case instance its Provider yields
   * at that call.
   */
  @Override
  public FlashingBitwriterFlashingProgressViewModel get() {
    return newInstance(installationDataModelProvider.get(), flashBitwriterInstallationUseCaseProvider.get());
  }

  public static FlashingBitwriterFlashingProgressViewModel_Factory create(
      Provider<BitwriterInstallationDataModelProvider> installationDataModelProvider,
      Provider<FlashBitwriterInstallationUseCase> flashBitwriterInstallationUseCaseProvider) {
    return new FlashingBitwriterFlashingProgressViewModel_Factory(installationDataModelProvider, flashBitwriterInstallationUseCaseProvider);
  }

  /**
   * Same argument order as the view model constructor: the data-model provider first, then the
   * flashing use case.
   */
  public static FlashingBitwriterFlashingProgressViewModel newInstance(
      BitwriterInstallationDataModelProvider installationDataModelProvider,
      FlashBitwriterInstallationUseCase flashBitwriterInstallationUseCase) {
    return new FlashingBitwriterFlashingProgressViewModel(installationDataModelProvider, flashBitwriterInstallationUseCase);
  }
}
