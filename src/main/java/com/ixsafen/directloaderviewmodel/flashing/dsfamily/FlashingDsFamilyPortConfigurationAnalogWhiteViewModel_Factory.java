/*
 * Provides FlashingDsFamilyPortConfigurationAnalogWhiteViewModel instances to Dagger from one
 * DsFamilyInstallationDataModelProvider provider; unlike the black variant, no use case is
 * injected. get() resolves the provider on every call and passes the value through newInstance to
 * the view model constructor.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily;

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDsFamilyPortConfigurationAnalogWhiteViewModel_Factory implements Factory<FlashingDsFamilyPortConfigurationAnalogWhiteViewModel> {
  private final Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider;

  public FlashingDsFamilyPortConfigurationAnalogWhiteViewModel_Factory(
      Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider) {
    this.digitalInstallationProvider = digitalInstallationProvider;
  }

  @Override
  public FlashingDsFamilyPortConfigurationAnalogWhiteViewModel get() {
    // Each call creates a new view model, and the installation dependency it gets is whatever the
    // provider returns at that moment.
    return newInstance(digitalInstallationProvider.get());
  }

  public static FlashingDsFamilyPortConfigurationAnalogWhiteViewModel_Factory create(
      Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider) {
    return new FlashingDsFamilyPortConfigurationAnalogWhiteViewModel_Factory(digitalInstallationProvider);
  }

  public static FlashingDsFamilyPortConfigurationAnalogWhiteViewModel newInstance(
      DsFamilyInstallationDataModelProvider digitalInstallationProvider) {
    return new FlashingDsFamilyPortConfigurationAnalogWhiteViewModel(digitalInstallationProvider);
  }
}
