/*
 * Produces FlashingBitwriterFlashingErrorViewModel instances whose only dependency is the
 * Bitwriter installation data-model provider. get() resolves the stored Provider and passes the
 * result to newInstance.
 */
package com.ixsafen.directloaderviewmodel.flashing.bitwriter;

import com.ixsafen.directloaderdomain.provider.BitwriterInstallationDataModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for [FlashingBitwriterFlashingErrorViewModel]
 */
public final class FlashingBitwriterFlashingErrorViewModel_Factory implements Factory<FlashingBitwriterFlashingErrorViewModel> {
  private final Provider<BitwriterInstallationDataModelProvider> installationDataModelProvider;

  public FlashingBitwriterFlashingErrorViewModel_Factory(
      Provider<BitwriterInstallationDataModelProvider> installationDataModelProvider) {
    this.installationDataModelProvider = installationDataModelProvider;
  }

  /**
   * Each call builds a separate view model from a fresh Provider lookup.
   */
  @Override
  public FlashingBitwriterFlashingErrorViewModel get() {
    return newInstance(installationDataModelProvider.get());
  }

  /**
   * Returns a new factory every time and stores the Provider as given.
   */
  public static FlashingBitwriterFlashingErrorViewModel_Factory create(
      Provider<BitwriterInstallationDataModelProvider> installationDataModelProvider) {
    return new FlashingBitwriterFlashingErrorViewModel_Factory(installationDataModelProvider);
  }

  /**
   * Used by get(), and also open to callers that hold the dependency directly.
   */
  public static FlashingBitwriterFlashingErrorViewModel newInstance(
      BitwriterInstallationDataModelProvider installationDataModelProvider) {
    return new FlashingBitwriterFlashingErrorViewModel(installationDataModelProvider);
  }
}
