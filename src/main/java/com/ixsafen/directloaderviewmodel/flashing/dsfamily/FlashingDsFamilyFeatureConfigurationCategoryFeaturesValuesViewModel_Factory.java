/*
 * Lets Dagger build FlashingDsFamilyFeatureConfigurationCategoryFeaturesValuesViewModel from its
 * single dependency, the DS-family installation data model provider, which get() resolves and
 * passes through the static newInstance to the constructor.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily;

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDsFamilyFeatureConfigurationCategoryFeaturesValuesViewModel_Factory implements Factory<FlashingDsFamilyFeatureConfigurationCategoryFeaturesValuesViewModel> {
  private final Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider;

  public FlashingDsFamilyFeatureConfigurationCategoryFeaturesValuesViewModel_Factory(
      Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider) {
    this.digitalInstallationProvider = digitalInstallationProvider;
  }

  @Override
  public FlashingDsFamilyFeatureConfigurationCategoryFeaturesValuesViewModel get() {
    // Every call returns a new view model, but the installation data model it receives is whatever
    // the bound provider returns. Several view models may therefore share one installation object
    // if that binding is scoped.
    return newInstance(digitalInstallationProvider.get());
  }

  public static FlashingDsFamilyFeatureConfigurationCategoryFeaturesValuesViewModel_Factory create(
      Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider) {
    return new FlashingDsFamilyFeatureConfigurationCategoryFeaturesValuesViewModel_Factory(digitalInstallationProvider);
  }

  public static FlashingDsFamilyFeatureConfigurationCategoryFeaturesValuesViewModel newInstance(
      DsFamilyInstallationDataModelProvider digitalInstallationProvider) {
    return new FlashingDsFamilyFeatureConfigurationCategoryFeaturesValuesViewModel(digitalInstallationProvider);
  }
}
