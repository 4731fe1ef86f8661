/*
 * Builds FlashingDbFamilyCodeEntryViewModel objects through the dagger.internal.Factory contract
 * from two javax.inject providers: one for the DbFamily installation data model and one for the
 * DbFamily update use case. Construction stores the providers without resolving them. get()
 * resolves them and passes them to newInstance, the one place that calls the view model
 * constructor.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily;

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDbFamily;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlashingDbFamilyCodeEntryViewModel_Factory implements Factory<FlashingDbFamilyCodeEntryViewModel> {
  private final Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider;

  private final Provider<UpdateDigitalInstallationUseCaseDbFamily> updateDigitalInstallationUseCaseDbFamilyProvider;

  // Takes the providers without null checks, so a null provider fails with a NullPointerException
  // only at the first get() call.
  public FlashingDbFamilyCodeEntryViewModel_Factory(
      Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDbFamily> updateDigitalInstallationUseCaseDbFamilyProvider) {
    this.digitalInstallationProvider = digitalInstallationProvider;
    this.updateDigitalInstallationUseCaseDbFamilyProvider = updateDigitalInstallationUseCaseDbFamilyProvider;
  }

  @Override
  public FlashingDbFamilyCodeEntryViewModel get() {
    // The argument order must match the view model constructor, with the data model provider first
    // and the update use case second. Each get() returns a new view model.
    return newInstance(digitalInstallationProvider.get(), updateDigitalInstallationUseCaseDbFamilyProvider.get());
  }

  public static FlashingDbFamilyCodeEntryViewModel_Factory create(
      Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDbFamily> updateDigitalInstallationUseCaseDbFamilyProvider) {
    return new FlashingDbFamilyCodeEntryViewModel_Factory(digitalInstallationProvider, updateDigitalInstallationUseCaseDbFamilyProvider);
  }

  public static FlashingDbFamilyCodeEntryViewModel newInstance(
      DbFamilyInstallationDataModelProvider digitalInstallationProvider,
      UpdateDigitalInstallationUseCaseDbFamily updateDigitalInstallationUseCaseDbFamily) {
    return new FlashingDbFamilyCodeEntryViewModel(digitalInstallationProvider, updateDigitalInstallationUseCaseDbFamily);
  }
}
