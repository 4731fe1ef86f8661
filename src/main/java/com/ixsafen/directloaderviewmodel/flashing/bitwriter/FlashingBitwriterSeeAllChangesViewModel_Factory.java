/*
 * Creates FlashingBitwriterSeeAllChangesViewModel instances from two Providers: a Bitwriter
 * installation data-model Provider and a GetModifiedFirmwareFeaturesUseCase Provider. The
 * constructor or create holds both unresolved. get() resolves them, data model first, and forwards
 * them to newInstance for construction.
 */
package com.ixsafen.directloaderviewmodel.flashing.bitwriter;

import com.ixsafen.directloaderdomain.provider.BitwriterInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.flashing.GetModifiedFirmwareFeaturesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state beyond its two final Provider fields, so one factory can be reused for any number
 * of view models.
 */
public final class FlashingBitwriterSeeAllChangesViewModel_Factory implements Factory<FlashingBitwriterSeeAllChangesViewModel> {
  private final Provider<BitwriterInstallationDataModelProvider> installationDataModelProvider;

  private final Provider<GetModifiedFirmwareFeaturesUseCase> getModifiedFirmwareFeaturesUseCaseProvider;

  public FlashingBitwriterSeeAllChangesViewModel_Factory(
      Provider<BitwriterInstallationDataModelProvider> installationDataModelProvider,
      Provider<GetModifiedFirmwareFeaturesUseCase> getModifiedFirmwareFeaturesUseCaseProvider) {
    this.installationDataModelProvider = installationDataModelProvider;
    this.getModifiedFirmwareFeaturesUseCaseProvider = getModifiedFirmwareFeaturesUseCaseProvider;
  }

  /**
   * Each call returns a distinct view model. If the data-model Provider throws, the use case
   * Provider is never called.
   */
  @Override
  public FlashingBitwriterSeeAllChangesViewModel get() {
    return newInstance(installationDataModelProvider.get(), getModifiedFirmwareFeaturesUseCaseProvider.get());
  }

  public static FlashingBitwriterSeeAllChangesViewModel_Factory create(
      Provider<BitwriterInstallationDataModelProvider> installationDataModelProvider,
      Provider<GetModifiedFirmwareFeaturesUseCase> getModifiedFirmwareFeaturesUseCaseProvider) {
    return new FlashingBitwriterSeeAllChangesViewModel_Factory(installationDataModelProvider, getModifiedFirmwareFeaturesUseCaseProvider);
  }

  /**
   * Arguments match the view model constructor order: the data-model provider first, then the
   * modified-features use case.
   */
  public static FlashingBitwriterSeeAllChangesViewModel newInstance(
      BitwriterInstallationDataModelProvider installationDataModelProvider,
      GetModifiedFirmwareFeaturesUseCase getModifiedFirmwareFeaturesUseCase) {
    return new FlashingBitwriterSeeAllChangesViewModel(installationDataModelProvider, getModifiedFirmwareFeaturesUseCase);
  }
}
