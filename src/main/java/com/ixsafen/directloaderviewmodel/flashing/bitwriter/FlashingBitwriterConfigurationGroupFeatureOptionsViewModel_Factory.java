/*
 * Supplies FlashingBitwriterConfigurationGroupFeatureOptionsViewModel instances from a single
 * Provider of BitwriterInstallationDataModelProvider. get() resolves that Provider and hands the
 * result to newInstance, which calls the view model constructor.
 */
package com.ixsafen.directloaderviewmodel.flashing.bitwriter;

import com.ixsafen.directloaderdomain.provider.BitwriterInstallationDataModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new instance of [FlashingBitwriterConfigurationGroupFeatureOptionsViewModel]
 */
public final class FlashingBitwriterConfigurationGroupFeatureOptionsViewModel_Factory implements Factory<FlashingBitwriterConfigurationGroupFeatureOptionsViewModel> {
  /**
   * Kept unresolved, so the data-model provider is only fetched when a view model is requested.
   */
  private final Provider<BitwriterInstallationDataModelProvider> installationDataModelProvider;

  public FlashingBitwriterConfigurationGroupFeatureOptionsViewModel_Factory(
      Provider<BitwriterInstallationDataModelProvider> installationDataModelProvider) {
    this.installationDataModelProvider = installationDataModelProvider;
  }

  /**
   * Returns a new view model on every call, each built from whatever the Provider yields at that
   * moment.
   */
  @Override
  public FlashingBitwriterConfigurationGroupFeatureOptionsViewModel get() {
    return newInstance(installationDataModelProvider.get());
  }

  public static FlashingBitwriterConfigurationGroupFeatureOptionsViewModel_Factory create(
      Provider<BitwriterInstallationDataModelProvider> installationDataModelProvider) {
    return new FlashingBitwriterConfigurationGroupFeatureOptionsViewModel_Factory(installationDataModelProvider);
  }

  /**
   * Direct construction path for callers that already hold the dependency.
   */
  public static FlashingBitwriterConfigurationGroupFeatureOptionsViewModel newInstance(
      BitwriterInstallationDataModelProvider installationDataModelProvider) {
    return new FlashingBitwriterConfigurationGroupFeatureOptionsViewModel(installationDataModelProvider);
  }
}
