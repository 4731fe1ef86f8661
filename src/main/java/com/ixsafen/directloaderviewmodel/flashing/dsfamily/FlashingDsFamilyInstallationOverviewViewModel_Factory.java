/*
 * Supplies FlashingDsFamilyInstallationOverviewViewModel instances to Dagger from a single
 * DsFamilyInstallationDataModelProvider provider. get() resolves that provider at call time and
 * passes the result through newInstance to the view model constructor, so each call yields a new
 * view model.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily;

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDsFamilyInstallationOverviewViewModel_Factory implements Factory<FlashingDsFamilyInstallationOverviewViewModel> {
  private final Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider;

  public FlashingDsFamilyInstallationOverviewViewModel_Factory(
      Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider) {
    this.digitalInstallationProvider = digitalInstallationProvider;
  }

  @Override
  public FlashingDsFamilyInstallationOverviewViewModel get() {
    // A null provider stored by the constructor is not checked earlier, so it would show up here
    // as a NullPointerException.
    return newInstance(digitalInstallationProvider.get());
  }

  public static FlashingDsFamilyInstallationOverviewViewModel_Factory create(
      Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider) {
    return new FlashingDsFamilyInstallationOverviewViewModel_Factory(digitalInstallationProvider);
  }

  public static FlashingDsFamilyInstallationOverviewViewModel newInstance(
      DsFamilyInstallationDataModelProvider digitalInstallationProvider) {
    return new FlashingDsFamilyInstallationOverviewViewModel(digitalInstallationProvider);
  }
}
