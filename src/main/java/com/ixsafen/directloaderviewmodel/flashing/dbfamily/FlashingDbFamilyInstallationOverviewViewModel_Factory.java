/*
 * Supplies FlashingDbFamilyInstallationOverviewViewModel objects to Dagger. Its only dependency is
 * the DB-family installation data model provider, kept as an unresolved Provider until get is
 * called.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily;

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDbFamilyInstallationOverviewViewModel_Factory implements Factory<FlashingDbFamilyInstallationOverviewViewModel> {
  private final Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider;

  public FlashingDbFamilyInstallationOverviewViewModel_Factory(
      Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider) {
    this.digitalInstallationProvider = digitalInstallationProvider;
  }

  @Override
  public FlashingDbFamilyInstallationOverviewViewModel get() {
    // Each call resolves the provider once and builds a new view model, so two calls give two view
    // models. Whether they share the installation data model provider depends on what the Provider
    // returns.
    return newInstance(digitalInstallationProvider.get());
  }

  public static FlashingDbFamilyInstallationOverviewViewModel_Factory create(
      Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider) {
    return new FlashingDbFamilyInstallationOverviewViewModel_Factory(digitalInstallationProvider);
  }

  public static FlashingDbFamilyInstallationOverviewViewModel newInstance(
      DbFamilyInstallationDataModelProvider digitalInstallationProvider) {
    return new FlashingDbFamilyInstallationOverviewViewModel(digitalInstallationProvider);
  }
}
