/*
 * Creates FlashingDsFamilyVehicleNotesViewModel objects from a single injected dependency, the
 * DS-family installation data model provider. get() resolves that provider and builds a new view
 * model through newInstance(). create() is a static way to build the factory.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily;

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDsFamilyVehicleNotesViewModel_Factory implements Factory<FlashingDsFamilyVehicleNotesViewModel> {
  private final Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider;

  public FlashingDsFamilyVehicleNotesViewModel_Factory(
      Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider) {
    this.digitalInstallationProvider = digitalInstallationProvider;
  }

  @Override
  public FlashingDsFamilyVehicleNotesViewModel get() {
    // The provider is resolved on every call, so sharing depends on its binding. A null provider
    // only fails at this point.
    return newInstance(digitalInstallationProvider.get());
  }

  public static FlashingDsFamilyVehicleNotesViewModel_Factory create(
      Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider) {
    return new FlashingDsFamilyVehicleNotesViewModel_Factory(digitalInstallationProvider);
  }

  public static FlashingDsFamilyVehicleNotesViewModel newInstance(
      DsFamilyInstallationDataModelProvider digitalInstallationProvider) {
    return new FlashingDsFamilyVehicleNotesViewModel(digitalInstallationProvider);
  }
}
