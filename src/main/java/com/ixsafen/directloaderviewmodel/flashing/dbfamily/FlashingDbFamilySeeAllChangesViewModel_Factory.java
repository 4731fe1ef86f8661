/*
 * Supplies FlashingDbFamilySeeAllChangesViewModel instances to Dagger from two providers, one for
 * the DbFamily installation data model and one for GetModifiedFirmwareFeaturesUseCase. create
 * wraps the providers in a factory, get reads one value from each in constructor order, and
 * newInstance builds the view model from those values.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily;

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.flashing.GetModifiedFirmwareFeaturesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state beyond the two final provider fields assigned in the constructor.
 */
public final class FlashingDbFamilySeeAllChangesViewModel_Factory implements Factory<FlashingDbFamilySeeAllChangesViewModel> {
  private final Provider<DbFamilyInstallationDataModelProvider> installationDataModelProvider;

  private final Provider<GetModifiedFirmwareFeaturesUseCase> getModifiedFirmwareFeaturesUseCaseProvider;

  public FlashingDbFamilySeeAllChangesViewModel_Factory(
      Provider<DbFamilyInstallationDataModelProvider> installationDataModelProvider,
      Provider<GetModifiedFirmwareFeaturesUseCase> getModifiedFirmwareFeaturesUseCaseProvider) {
    this.installationDataModelProvider = installationDataModelProvider;
    this.getModifiedFirmwareFeaturesUseCaseProvider = getModifiedFirmwareFeaturesUseCaseProvider;
  }

  /**
   * Makes a new view model on every call, and asks both providers each time, so their own scoping
   * decides whether the data model and use case are shared.
   */
  @Override
  public FlashingDbFamilySeeAllChangesViewModel get() {
    return newInstance(installationDataModelProvider.get(), getModifiedFirmwareFeaturesUseCaseProvider.get());
  }

  public static FlashingDbFamilySeeAllChangesViewModel_Factory create(
      Provider<DbFamilyInstallationDataModelProvider> installationDataModelProvider,
      Provider<GetModifiedFirmwareFeaturesUseCase> getModifiedFirmwareFeaturesUseCaseProvider) {
    // Resolves nothing yet; the providers are first read when get runs.
    return new FlashingDbFamilySeeAllChangesViewModel_Factory(installationDataModelProvider, getModifiedFirmwareFeaturesUseCaseProvider);
  }

  /**
   * Lets a caller build the view model directly from ready-made objects; the arguments reach the
   * constructor unchanged and unchecked.
   */
  public static FlashingDbFamilySeeAllChangesViewModel newInstance(
      DbFamilyInstallationDataModelProvider installationDataModel,
      GetModifiedFirmwareFeaturesUseCase getModifiedFirmwareFeaturesUseCase) {
    return new FlashingDbFamilySeeAllChangesViewModel(installationDataModel, getModifiedFirmwareFeaturesUseCase);
  }
}
