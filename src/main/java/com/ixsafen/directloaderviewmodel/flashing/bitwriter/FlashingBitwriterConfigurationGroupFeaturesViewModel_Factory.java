/*
 * Builds FlashingBitwriterConfigurationGroupFeaturesViewModel objects from two Providers: the
 * Bitwriter installation data model and the use case that gets installation firmware features.
 * get() resolves both, data model first, and passes them to newInstance. The constructor and
 * create only store the Providers.
 */
package com.ixsafen.directloaderviewmodel.flashing.bitwriter;

import com.ixsafen.directloaderdomain.provider.BitwriterInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.GetInstallationFirmwareFeaturesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for FlashingBitwriterConfigurationGroupFeaturesViewModel. Instances hold no state beyond
 * the two final Provider fields.
 */
public final class FlashingBitwriterConfigurationGroupFeaturesViewModel_Factory implements Factory<FlashingBitwriterConfigurationGroupFeaturesViewModel> {
  private final Provider<BitwriterInstallationDataModelProvider> installationDataModelProvider;

  private final Provider<GetInstallationFirmwareFeaturesUseCase> getInstallationFirmwareFeaturesUseCaseProvider;

  public FlashingBitwriterConfigurationGroupFeaturesViewModel_Factory(
      Provider<BitwriterInstallationDataModelProvider> installationDataModelProvider,
      Provider<GetInstallationFirmwareFeaturesUseCase> getInstallationFirmwareFeaturesUseCaseProvider) {
    this.installationDataModelProvider = installationDataModelProvider;
    this.getInstallationFirmwareFeaturesUseCaseProvider = getInstallationFirmwareFeaturesUseCaseProvider;
  }

  /**
   * Each call fetches both dependencies and builds a fresh view model. Callers that need one
   * shared view model must keep the result themselves.
   */
  @Override
  public FlashingBitwriterConfigurationGroupFeaturesViewModel get() {
    return newInstance(installationDataModelProvider.get(), getInstallationFirmwareFeaturesUseCaseProvider.get());
  }

  public static FlashingBitwriterConfigurationGroupFeaturesViewModel_Factory create(
      Provider<BitwriterInstallationDataModelProvider> installationDataModelProvider,
      Provider<GetInstallationFirmwareFeaturesUseCase> getInstallationFirmwareFeaturesUseCaseProvider) {
    return new FlashingBitwriterConfigurationGroupFeaturesViewModel_Factory(installationDataModelProvider, getInstallationFirmwareFeaturesUseCaseProvider);
  }

  /**
   * Argument order matches the view model constructor: the data-model provider first, then the
   * firmware-features use case.
   */
  public static FlashingBitwriterConfigurationGroupFeaturesViewModel newInstance(
      BitwriterInstallationDataModelProvider installationDataModelProvider,
      GetInstallationFirmwareFeaturesUseCase getInstallationFirmwareFeaturesUseCase) {
    return new FlashingBitwriterConfigurationGroupFeaturesViewModel(installationDataModelProvider, getInstallationFirmwareFeaturesUseCase);
  }
}
