/*
 * Supplies FlashingDbFamilyFeatureConfigurationFeatureValuesViewModel instances through the
 * dagger.internal.Factory contract from a single javax.inject provider of the DbFamily
 * installation data model. The constructor or the static create method stores the provider. get()
 * resolves it and passes it to newInstance, which calls the view model constructor, so each get()
 * returns a new view model.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily;

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlashingDbFamilyFeatureConfigurationFeatureValuesViewModel_Factory implements Factory<FlashingDbFamilyFeatureConfigurationFeatureValuesViewModel> {
  private final Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider;

  public FlashingDbFamilyFeatureConfigurationFeatureValuesViewModel_Factory(
      Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider) {
    this.digitalInstallationProvider = digitalInstallationProvider;
  }

  @Override
  public FlashingDbFamilyFeatureConfigurationFeatureValuesViewModel get() {
    return newInstance(digitalInstallationProvider.get());
  }

  public static FlashingDbFamilyFeatureConfigurationFeatureValuesViewModel_Factory create(
      Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider) {
    return new FlashingDbFamilyFeatureConfigurationFeatureValuesViewModel_Factory(digitalInstallationProvider);
  }

  // Takes the data model directly, for callers that do not go through a provider.
  public static FlashingDbFamilyFeatureConfigurationFeatureValuesViewModel newInstance(
      DbFamilyInstallationDataModelProvider digitalInstallationProvider) {
    return new FlashingDbFamilyFeatureConfigurationFeatureValuesViewModel(digitalInstallationProvider);
  }
}
