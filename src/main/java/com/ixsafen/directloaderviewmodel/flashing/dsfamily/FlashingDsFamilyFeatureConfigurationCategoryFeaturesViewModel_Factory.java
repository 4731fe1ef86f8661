/*
 * Produces FlashingDsFamilyFeatureConfigurationCategoryFeaturesViewModel instances for Dagger from
 * the DS-family installation data model provider and the use case that gets the installation's
 * firmware features. get() resolves both stored providers and calls the static newInstance, which
 * invokes the view model constructor. The static create builds the factory itself from the same
 * pair of providers.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily;

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.GetInstallationFirmwareFeaturesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDsFamilyFeatureConfigurationCategoryFeaturesViewModel_Factory implements Factory<FlashingDsFamilyFeatureConfigurationCategoryFeaturesViewModel> {
  /**
   * Both dependencies are kept as providers, so nothing is resolved until get() is called.
   */
  private final Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider;

  private final Provider<GetInstallationFirmwareFeaturesUseCase> getInstallationFirmwareFeaturesUseCaseProvider;

  public FlashingDsFamilyFeatureConfigurationCategoryFeaturesViewModel_Factory(
      Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<GetInstallationFirmwareFeaturesUseCase> getInstallationFirmwareFeaturesUseCaseProvider) {
    this.digitalInstallationProvider = digitalInstallationProvider;
    this.getInstallationFirmwareFeaturesUseCaseProvider = getInstallationFirmwareFeaturesUseCaseProvider;
  }

  @Override
  public FlashingDsFamilyFeatureConfigurationCategoryFeaturesViewModel get() {
    // The installation provider goes first and the firmware features use case second, as the
    // constructor declares them.
    return newInstance(digitalInstallationProvider.get(), getInstallationFirmwareFeaturesUseCaseProvider.get());
  }

  public static FlashingDsFamilyFeatureConfigurationCategoryFeaturesViewModel_Factory create(
      Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<GetInstallationFirmwareFeaturesUseCase> getInstallationFirmwareFeaturesUseCaseProvider) {
    return new FlashingDsFamilyFeatureConfigurationCategoryFeaturesViewModel_Factory(digitalInstallationProvider, getInstallationFirmwareFeaturesUseCaseProvider);
  }

  /**
   * Usable without a factory when both dependencies are already in hand, for example in a test
   * that supplies its own installation provider and use case.
   */
  public static FlashingDsFamilyFeatureConfigurationCategoryFeaturesViewModel newInstance(
      DsFamilyInstallationDataModelProvider digitalInstallationProvider,
      GetInstallationFirmwareFeaturesUseCase getInstallationFirmwareFeaturesUseCase) {
    return new FlashingDsFamilyFeatureConfigurationCategoryFeaturesViewModel(digitalInstallationProvider, getInstallationFirmwareFeaturesUseCase);
  }
}
