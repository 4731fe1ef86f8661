/*
 * Provides FlashingDsFamilyKey2GoProcedureSelectionViewModel instances to Dagger from a single
 * DsFamilyInstallationDataModelProvider provider. get() resolves that provider each time it is
 * called and passes the value through newInstance into the view model constructor, so this factory
 * caches no view model.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily;

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDsFamilyKey2GoProcedureSelectionViewModel_Factory implements Factory<FlashingDsFamilyKey2GoProcedureSelectionViewModel> {
  /**
   * The only dependency source for this factory. A null value here is detected only when get()
   * calls it.
   */
  private final Provider<DsFamilyInstallationDataModelProvider> installationDataModelProvider;

  public FlashingDsFamilyKey2GoProcedureSelectionViewModel_Factory(
      Provider<DsFamilyInstallationDataModelProvider> installationDataModelProvider) {
    this.installationDataModelProvider = installationDataModelProvider;
  }

  @Override
  public FlashingDsFamilyKey2GoProcedureSelectionViewModel get() {
    return newInstance(installationDataModelProvider.get());
  }

  /**
   * Static alternative to the constructor; both produce a factory wrapping the one given provider.
   */
  public static FlashingDsFamilyKey2GoProcedureSelectionViewModel_Factory create(
      Provider<DsFamilyInstallationDataModelProvider> installationDataModelProvider) {
    return new FlashingDsFamilyKey2GoProcedureSelectionViewModel_Factory(installationDataModelProvider);
  }

  public static FlashingDsFamilyKey2GoProcedureSelectionViewModel newInstance(
      DsFamilyInstallationDataModelProvider installationDataModelProvider) {
    return new FlashingDsFamilyKey2GoProcedureSelectionViewModel(installationDataModelProvider);
  }
}
