/*
 * Supplies FlashingDbFamilyFlashingErrorViewModel instances through the dagger.internal.Factory
 * contract from one javax.inject provider of the DbFamily installation data model, held in a final
 * field. get() resolves the provider on every call and passes the result to newInstance, which
 * calls the view model constructor. create and newInstance expose the same steps as static
 * methods.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily;

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlashingDbFamilyFlashingErrorViewModel_Factory implements Factory<FlashingDbFamilyFlashingErrorViewModel> {
  private final Provider<DbFamilyInstallationDataModelProvider> installationProvider;

  public FlashingDbFamilyFlashingErrorViewModel_Factory(
      Provider<DbFamilyInstallationDataModelProvider> installationProvider) {
    this.installationProvider = installationProvider;
  }

  @Override
  public FlashingDbFamilyFlashingErrorViewModel get() {
    return newInstance(installationProvider.get());
  }

  public static FlashingDbFamilyFlashingErrorViewModel_Factory create(
      Provider<DbFamilyInstallationDataModelProvider> installationProvider) {
    return new FlashingDbFamilyFlashingErrorViewModel_Factory(installationProvider);
  }

  public static FlashingDbFamilyFlashingErrorViewModel newInstance(
      DbFamilyInstallationDataModelProvider installationProvider) {
    return new FlashingDbFamilyFlashingErrorViewModel(installationProvider);
  }
}
