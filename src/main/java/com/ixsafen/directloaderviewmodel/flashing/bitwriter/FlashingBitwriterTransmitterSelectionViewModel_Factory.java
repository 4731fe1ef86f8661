/*
 * Produces FlashingBitwriterTransmitterSelectionViewModel instances from two Providers, one for
 * the Bitwriter installation data model and one for UpdateBitwriterInstallationUseCase. get()
 * resolves both in that order and passes them to newInstance, which calls the view model
 * constructor. The constructor and create only store the Providers.
 */
package com.ixsafen.directloaderviewmodel.flashing.bitwriter;

import com.ixsafen.directloaderdomain.provider.BitwriterInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateBitwriterInstallationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for [FlashingBitwriterTransmitterSelectionViewModel]
 */
public final class FlashingBitwriterTransmitterSelectionViewModel_Factory implements Factory<FlashingBitwriterTransmitterSelectionViewModel> {
  /**
   * Kept as Providers, so the update use case is only obtained when a view model is actually
   * built.
   */
  private final Provider<BitwriterInstallationDataModelProvider> installationDataModelProvider;

  private final Provider<UpdateBitwriterInstallationUseCase> updateBitwriterInstallationUseCaseProvider;

  public FlashingBitwriterTransmitterSelectionViewModel_Factory(
      Provider<BitwriterInstallationDataModelProvider> installationDataModelProvider,
      Provider<UpdateBitwriterInstallationUseCase> updateBitwriterInstallationUseCaseProvider) {
    this.installationDataModelProvider = installationDataModelProvider;
    this.updateBitwriterInstallationUseCaseProvider = updateBitwriterInstallationUseCaseProvider;
  }

  /**
   * Builds a new view model on every call from the values the Providers return at that moment.
   */
  @Override
  public FlashingBitwriterTransmitterSelectionViewModel get() {
    return newInstance(installationDataModelProvider.get(), updateBitwriterInstallationUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor. No factory instance is cached.
   */
  public static FlashingBitwriterTransmitterSelectionViewModel_Factory create(
      Provider<BitwriterInstallationDataModelProvider> installationDataModelProvider,
      Provider<UpdateBitwriterInstallationUseCase> updateBitwriterInstallationUseCaseProvider) {
    return new FlashingBitwriterTransmitterSelectionViewModel_Factory(installationDataModelProvider, updateBitwriterInstallationUseCaseProvider);
  }

  /**
   * Used by get(), and also lets callers supply dependencies that are already resolved.
   */
  public static FlashingBitwriterTransmitterSelectionViewModel newInstance(
      BitwriterInstallationDataModelProvider installationDataModelProvider,
      UpdateBitwriterInstallationUseCase updateBitwriterInstallationUseCase) {
    return new FlashingBitwriterTransmitterSelectionViewModel(installationDataModelProvider, updateBitwriterInstallationUseCase);
  }
}
