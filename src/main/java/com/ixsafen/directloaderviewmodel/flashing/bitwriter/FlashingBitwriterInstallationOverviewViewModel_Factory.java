/*
 * Supplies FlashingBitwriterInstallationOverviewViewModel instances built from one Bitwriter
 * installation data-model Provider. That Provider is resolved on each get() and handed to
 * newInstance.
 */
package com.ixsafen.directloaderviewmodel.flashing.bitwriter;

import com.ixsafen.directloaderdomain.provider.BitwriterInstallationDataModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only the final Provider field, so one factory can serve any number of get() calls.
 */
public final class FlashingBitwriterInstallationOverviewViewModel_Factory implements Factory<FlashingBitwriterInstallationOverviewViewModel> {
  private final Provider<BitwriterInstallationDataModelProvider> installationDataModelProvider;

  public FlashingBitwriterInstallationOverviewViewModel_Factory(
      Provider<BitwriterInstallationDataModelProvider> installationDataModelProvider) {
    this.installationDataModelProvider = installationDataModelProvider;
  }

  /**
   * Every call resolves the Provider again and returns a distinct view model.
   */
  @Override
  public FlashingBitwriterInstallationOverviewViewModel get() {
    return newInstance(installationDataModelProvider.get());
  }

  public static FlashingBitwriterInstallationOverviewViewModel_Factory create(
      Provider<BitwriterInstallationDataModelProvider> installationDataModelProvider) {
    return new FlashingBitwriterInstallationOverviewViewModel_Factory(installationDataModelProvider);
  }

  /**
   * Direct path that takes the resolved data-model provider instead of its Provider.
   */
  public static FlashingBitwriterInstallationOverviewViewModel newInstance(
      BitwriterInstallationDataModelProvider installationDataModelProvider) {
    return new FlashingBitwriterInstallationOverviewViewModel(installationDataModelProvider);
  }
}
