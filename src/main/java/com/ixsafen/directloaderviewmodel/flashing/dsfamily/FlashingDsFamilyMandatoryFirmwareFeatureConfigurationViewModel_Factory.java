/*
 * Supplies FlashingDsFamilyMandatoryFirmwareFeatureConfigurationViewModel instances to Dagger by
 * combining the DsFamilyInstallationDataModelProvider with UpdateMandatoryFirmwareFeatureUseCase.
 * Construction, through either the public constructor or create, only stores the two providers.
 * get() resolves them at call time, and newInstance passes them by position to the view model
 * constructor. One view model is built per get() call, and the factory keeps none of them.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily;

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.UpdateMandatoryFirmwareFeatureUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDsFamilyMandatoryFirmwareFeatureConfigurationViewModel_Factory implements Factory<FlashingDsFamilyMandatoryFirmwareFeatureConfigurationViewModel> {
  private final Provider<DsFamilyInstallationDataModelProvider> installationDataModelProvider;

  /**
   * A null provider passed here is not rejected; it fails with a NullPointerException when get()
   * first calls it.
   */
  private final Provider<UpdateMandatoryFirmwareFeatureUseCase> updateMandatoryFirmwareFeatureUseCaseProvider;

  public FlashingDsFamilyMandatoryFirmwareFeatureConfigurationViewModel_Factory(
      Provider<DsFamilyInstallationDataModelProvider> installationDataModelProvider,
      Provider<UpdateMandatoryFirmwareFeatureUseCase> updateMandatoryFirmwareFeatureUseCaseProvider) {
    this.installationDataModelProvider = installationDataModelProvider;
    this.updateMandatoryFirmwareFeatureUseCaseProvider = updateMandatoryFirmwareFeatureUseCaseProvider;
  }

  @Override
  public FlashingDsFamilyMandatoryFirmwareFeatureConfigurationViewModel get() {
    // Resolves the installation provider first and then the use case, repeating both lookups on
    // every call.
    return newInstance(installationDataModelProvider.get(), updateMandatoryFirmwareFeatureUseCaseProvider.get());
  }

  public static FlashingDsFamilyMandatoryFirmwareFeatureConfigurationViewModel_Factory create(
      Provider<DsFamilyInstallationDataModelProvider> installationDataModelProvider,
      Provider<UpdateMandatoryFirmwareFeatureUseCase> updateMandatoryFirmwareFeatureUseCaseProvider) {
    return new FlashingDsFamilyMandatoryFirmwareFeatureConfigurationViewModel_Factory(installationDataModelProvider, updateMandatoryFirmwareFeatureUseCaseProvider);
  }

  /**
   * Bypasses the providers so the view model can be built directly from supplied dependencies.
   */
  public static FlashingDsFamilyMandatoryFirmwareFeatureConfigurationViewModel newInstance(
      DsFamilyInstallationDataModelProvider installationDataModelProvider,
      UpdateMandatoryFirmwareFeatureUseCase updateMandatoryFirmwareFeatureUseCase) {
    return new FlashingDsFamilyMandatoryFirmwareFeatureConfigurationViewModel(installationDataModelProvider, updateMandatoryFirmwareFeatureUseCase);
  }
}
