/*
 * Creates FlashingDsFamilySeeAllChangesViewModel objects from the installation data model provider
 * and the use case for modified firmware features. Both arrive as providers stored at
 * construction. Each get() call pulls one value from each provider and passes them to newInstance,
 * which returns a new view model every time.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily;

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.flashing.GetModifiedFirmwareFeaturesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDsFamilySeeAllChangesViewModel_Factory implements Factory<FlashingDsFamilySeeAllChangesViewModel> {
  /**
   * Final and set once. It is asked for a value on every get() call, not once per factory.
   */
  private final Provider<DsFamilyInstallationDataModelProvider> installationDataModelProvider;

  private final Provider<GetModifiedFirmwareFeaturesUseCase> getModifiedFirmwareFeaturesUseCaseProvider;

  public FlashingDsFamilySeeAllChangesViewModel_Factory(
      Provider<DsFamilyInstallationDataModelProvider> installationDataModelProvider,
      Provider<GetModifiedFirmwareFeaturesUseCase> getModifiedFirmwareFeaturesUseCaseProvider) {
    this.installationDataModelProvider = installationDataModelProvider;
    this.getModifiedFirmwareFeaturesUseCaseProvider = getModifiedFirmwareFeaturesUseCaseProvider;
  }

  @Override
  public FlashingDsFamilySeeAllChangesViewModel get() {
    // The installation provider is queried first, then the use case provider; a failure in the
    // first leaves the second untouched.
    return newInstance(installationDataModelProvider.get(), getModifiedFirmwareFeaturesUseCaseProvider.get());
  }

  public static FlashingDsFamilySeeAllChangesViewModel_Factory create(
      Provider<DsFamilyInstallationDataModelProvider> installationDataModelProvider,
      Provider<GetModifiedFirmwareFeaturesUseCase> getModifiedFirmwareFeaturesUseCaseProvider) {
    return new FlashingDsFamilySeeAllChangesViewModel_Factory(installationDataModelProvider, getModifiedFirmwareFeaturesUseCaseProvider);
  }

  /**
   * Lets a caller build the view model from instances it already holds, bypassing the providers
   * entirely.
   */
  public static FlashingDsFamilySeeAllChangesViewModel newInstance(
      DsFamilyInstallationDataModelProvider installationDataModelProvider,
      GetModifiedFirmwareFeaturesUseCase getModifiedFirmwareFeaturesUseCase) {
    return new FlashingDsFamilySeeAllChangesViewModel(installationDataModelProvider, getModifiedFirmwareFeaturesUseCase);
  }
}
