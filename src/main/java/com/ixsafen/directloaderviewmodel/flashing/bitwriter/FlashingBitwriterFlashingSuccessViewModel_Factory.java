/*
 * Produces FlashingBitwriterFlashingSuccessViewModel instances from a single Bitwriter
 * installation data-model Provider. get() resolves that Provider and passes the result to
 * newInstance.
 */
package com.ixsafen.directloaderviewmodel.flashing.bitwriter;

import com.ixsafen.directloaderdomain.provider.BitwriterInstallationDataModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for [FlashingBitwriterFlashingSuccessViewModel]
 */
public final class FlashingBitwriterFlashingSuccessViewModel_Factory implements Factory<FlashingBitwriterFlashingSuccessViewModel> {
  /**
   * Left unresolved until a view model is requested.
   */
  private final Provider<BitwriterInstallationDataModelProvider> installationDataModelProvider;

  public FlashingBitwriterFlashingSuccessViewModel_Factory(
      Provider<BitwriterInstallationDataModelProvider> installationDataModelProvider) {
    this.installationDataModelProvider = installationDataModelProvider;
  }

  /**
   * Every call returns a new view model, each built from a fresh Provider lookup.
   */
  @Override
  public FlashingBitwriterFlashingSuccessViewModel get() {
    return newInstance(installationDataModelProvider.get());
  }

  /**
   * Builds a new factory each time rather than reusing one.
   */
  public static FlashingBitwriterFlashingSuccessViewModel_Factory create(
      Provider<BitwriterInstallationDataModelProvider> installationDataModelProvider) {
    return new FlashingBitwriterFlashingSuccessViewModel_Factory(installationDataModelProvider);
  }

  /**
   * Constructs the view model directly from a resolved dependency. get() delegates here.
   */
  public static FlashingBitwriterFlashingSuccessViewModel newInstance(
      BitwriterInstallationDataModelProvider installationDataModelProvider) {
    return new FlashingBitwriterFlashingSuccessViewModel(installationDataModelProvider);
  }
}
