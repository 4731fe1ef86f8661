/*
 * Supplies FlashingDbFamilyVehicleNotesViewModel instances to Dagger from a single provider of the
 * DbFamily installation data model. get reads that provider and passes the value to newInstance,
 * which calls the constructor.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily;

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDbFamilyVehicleNotesViewModel_Factory implements Factory<FlashingDbFamilyVehicleNotesViewModel> {
  private final Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider;

  public FlashingDbFamilyVehicleNotesViewModel_Factory(
      Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider) {
    this.digitalInstallationProvider = digitalInstallationProvider;
  }

  /**
   * Each call returns a new view model and reads the provider again, so whether view models share
   * one installation data model depends on that provider's scoping.
   */
  @Override
  public FlashingDbFamilyVehicleNotesViewModel get() {
    return newInstance(digitalInstallationProvider.get());
  }

  public static FlashingDbFamilyVehicleNotesViewModel_Factory create(
      Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider) {
    return new FlashingDbFamilyVehicleNotesViewModel_Factory(digitalInstallationProvider);
  }

  /**
   * Passes the data model straight to the constructor without a null check.
   */
  public static FlashingDbFamilyVehicleNotesViewModel newInstance(
      DbFamilyInstallationDataModelProvider digitalInstallation) {
    return new FlashingDbFamilyVehicleNotesViewModel(digitalInstallation);
  }
}
