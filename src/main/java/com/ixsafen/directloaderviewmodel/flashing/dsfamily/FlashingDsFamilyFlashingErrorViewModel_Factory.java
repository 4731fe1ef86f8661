/*
 * Gives Dagger a way to build FlashingDsFamilyFlashingErrorViewModel from its only dependency, the
 * DS-family installation data model provider. get() resolves the stored provider, and newInstance
 * passes the result to the constructor.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily;

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDsFamilyFlashingErrorViewModel_Factory implements Factory<FlashingDsFamilyFlashingErrorViewModel> {
  private final Provider<DsFamilyInstallationDataModelProvider> installationProvider;

  public FlashingDsFamilyFlashingErrorViewModel_Factory(
      Provider<DsFamilyInstallationDataModelProvider> installationProvider) {
    this.installationProvider = installationProvider;
  }

  @Override
  public FlashingDsFamilyFlashingErrorViewModel get() {
    // Returns a new view model on every call, each one handed whatever instance the provider
    // returns.
    return newInstance(installationProvider.get());
  }

  public static FlashingDsFamilyFlashingErrorViewModel_Factory create(
      Provider<DsFamilyInstallationDataModelProvider> installationProvider) {
    return new FlashingDsFamilyFlashingErrorViewModel_Factory(installationProvider);
  }

  public static FlashingDsFamilyFlashingErrorViewModel newInstance(
      DsFamilyInstallationDataModelProvider installationProvider) {
    return new FlashingDsFamilyFlashingErrorViewModel(installationProvider);
  }
}
