/*
 * Produces FlashingDbFamilyD2dTypeSelectionViewModel instances through the dagger.internal.Factory
 * contract from three javax.inject providers: the DbFamily installation data model,
 * GetDbFamilyD2dTypesUseCase and the DbFamily update use case. The constructor or the static
 * create method stores the providers, and they are resolved only inside get(), which passes the
 * three results to newInstance. newInstance is the only place that calls the view model
 * constructor. A change to that constructor's parameters must therefore be mirrored in
 * newInstance, get(), create and this class's constructor.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily;

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDbFamily;
import com.ixsafen.directloaderdomain.usecase.flashing.dbfamily.GetDbFamilyD2dTypesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlashingDbFamilyD2dTypeSelectionViewModel_Factory implements Factory<FlashingDbFamilyD2dTypeSelectionViewModel> {
  private final Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider;

  private final Provider<GetDbFamilyD2dTypesUseCase> getDbFamilyD2dTypesUseCaseProvider;

  private final Provider<UpdateDigitalInstallationUseCaseDbFamily> updateDigitalInstallationUseCaseProvider;

  public FlashingDbFamilyD2dTypeSelectionViewModel_Factory(
      Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<GetDbFamilyD2dTypesUseCase> getDbFamilyD2dTypesUseCaseProvider,
      Provider<UpdateDigitalInstallationUseCaseDbFamily> updateDigitalInstallationUseCaseProvider) {
    this.digitalInstallationProvider = digitalInstallationProvider;
    this.getDbFamilyD2dTypesUseCaseProvider = getDbFamilyD2dTypesUseCaseProvider;
    this.updateDigitalInstallationUseCaseProvider = updateDigitalInstallationUseCaseProvider;
  }

  @Override
  public FlashingDbFamilyD2dTypeSelectionViewModel get() {
    // Calls each provider once per get(), in the order data model, D2d types use case, update use
    // case. Every call returns a separate view model.
    return newInstance(digitalInstallationProvider.get(), getDbFamilyD2dTypesUseCaseProvider.get(), updateDigitalInstallationUseCaseProvider.get());
  }

  public static FlashingDbFamilyD2dTypeSelectionViewModel_Factory create(
      Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<GetDbFamilyD2dTypesUseCase> getDbFamilyD2dTypesUseCaseProvider,
      Provider<UpdateDigitalInstallationUseCaseDbFamily> updateDigitalInstallationUseCaseProvider) {
    return new FlashingDbFamilyD2dTypeSelectionViewModel_Factory(digitalInstallationProvider, getDbFamilyD2dTypesUseCaseProvider, updateDigitalInstallationUseCaseProvider);
  }

  // Works without providers when the three dependencies are already at hand.
  public static FlashingDbFamilyD2dTypeSelectionViewModel newInstance(
      DbFamilyInstallationDataModelProvider digitalInstallationProvider,
      GetDbFamilyD2dTypesUseCase getDbFamilyD2dTypesUseCase,
      UpdateDigitalInstallationUseCaseDbFamily updateDigitalInstallationUseCase) {
    return new FlashingDbFamilyD2dTypeSelectionViewModel(digitalInstallationProvider, getDbFamilyD2dTypesUseCase, updateDigitalInstallationUseCase);
  }
}
