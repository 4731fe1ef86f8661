/*
 * Builds FlashingDsFamilyTransmissionSelectionViewModel objects for dependency injection. It holds
 * one javax.inject Provider for each of the view model's two dependencies and resolves both every
 * time get() is called. Callers construct the factory directly or through create(), then call
 * get() whenever a view model is needed. newInstance() is the construction step that get() uses,
 * and it can also be called with objects that are already resolved, which skips the providers
 * entirely.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily;

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDsFamily;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDsFamilyTransmissionSelectionViewModel_Factory implements Factory<FlashingDsFamilyTransmissionSelectionViewModel> {
  /**
   * This provider is asked for a value again on every get(). Whether separate view models share
   * one data model provider therefore depends on how this Provider is bound, not on this class.
   */
  private final Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider;

  private final Provider<UpdateDigitalInstallationUseCaseDsFamily> updateDigitalInstallationUseCaseDsFamilyProvider;

  public FlashingDsFamilyTransmissionSelectionViewModel_Factory(
      Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDsFamily> updateDigitalInstallationUseCaseDsFamilyProvider) {
    this.digitalInstallationProvider = digitalInstallationProvider;
    this.updateDigitalInstallationUseCaseDsFamilyProvider = updateDigitalInstallationUseCaseDsFamilyProvider;
  }

  @Override
  public FlashingDsFamilyTransmissionSelectionViewModel get() {
    // Java evaluates the two Provider.get() calls left to right before the constructor runs. The
    // constructor does not check for null, so a null provider field only fails here, with a
    // NullPointerException.
    return newInstance(digitalInstallationProvider.get(), updateDigitalInstallationUseCaseDsFamilyProvider.get());
  }

  public static FlashingDsFamilyTransmissionSelectionViewModel_Factory create(
      Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDsFamily> updateDigitalInstallationUseCaseDsFamilyProvider) {
    return new FlashingDsFamilyTransmissionSelectionViewModel_Factory(digitalInstallationProvider, updateDigitalInstallationUseCaseDsFamilyProvider);
  }

  public static FlashingDsFamilyTransmissionSelectionViewModel newInstance(
      DsFamilyInstallationDataModelProvider digitalInstallationProvider,
      UpdateDigitalInstallationUseCaseDsFamily updateDigitalInstallationUseCaseDsFamily) {
    return new FlashingDsFamilyTransmissionSelectionViewModel(digitalInstallationProvider, updateDigitalInstallationUseCaseDsFamily);
  }
}
