/*
 * Supplies FlashingDsFamilyFeatureConfigurationCategoryViewModel instances to Dagger by combining
 * the DS-family installation data model provider with the feature category configuration
 * repository. On each call, get() resolves both providers and forwards the values through the
 * static newInstance to the view model constructor. The static create builds the factory from the
 * two providers.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily;

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderrepository.FeatureCategoryConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDsFamilyFeatureConfigurationCategoryViewModel_Factory implements Factory<FlashingDsFamilyFeatureConfigurationCategoryViewModel> {
  /**
   * Holds the DsFamilyInstallationDataModelProvider dependency under the name
   * installationDataModelProvider; it is resolved on each get() call.
   */
  private final Provider<DsFamilyInstallationDataModelProvider> installationDataModelProvider;

  private final Provider<FeatureCategoryConfigurationRepository> featureCategoryConfigurationRepositoryProvider;

  public FlashingDsFamilyFeatureConfigurationCategoryViewModel_Factory(
      Provider<DsFamilyInstallationDataModelProvider> installationDataModelProvider,
      Provider<FeatureCategoryConfigurationRepository> featureCategoryConfigurationRepositoryProvider) {
    this.installationDataModelProvider = installationDataModelProvider;
    this.featureCategoryConfigurationRepositoryProvider = featureCategoryConfigurationRepositoryProvider;
  }

  @Override
  public FlashingDsFamilyFeatureConfigurationCategoryViewModel get() {
    // The repository is resolved after the installation provider, and both go to the constructor
    // in that order. If either provider throws, no view model is built.
    return newInstance(installationDataModelProvider.get(), featureCategoryConfigurationRepositoryProvider.get());
  }

  public static FlashingDsFamilyFeatureConfigurationCategoryViewModel_Factory create(
      Provider<DsFamilyInstallationDataModelProvider> installationDataModelProvider,
      Provider<FeatureCategoryConfigurationRepository> featureCategoryConfigurationRepositoryProvider) {
    return new FlashingDsFamilyFeatureConfigurationCategoryViewModel_Factory(installationDataModelProvider, featureCategoryConfigurationRepositoryProvider);
  }

  /**
   * A direct constructor call; the returned view model receives exactly the two objects passed in.
   */
  public static FlashingDsFamilyFeatureConfigurationCategoryViewModel newInstance(
      DsFamilyInstallationDataModelProvider installationDataModelProvider,
      FeatureCategoryConfigurationRepository featureCategoryConfigurationRepository) {
    return new FlashingDsFamilyFeatureConfigurationCategoryViewModel(installationDataModelProvider, featureCategoryConfigurationRepository);
  }
}
