/*
 * Supplies FlashingDbFamilyMandatoryFirmwareFeatureConfigurationViewModel objects to Dagger,
 * giving each one the DB-family installation data model provider and the mandatory firmware
 * feature update use case. The constructor or create stores the Providers unresolved, and get
 * resolves both and passes them to newInstance.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily;

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.UpdateMandatoryFirmwareFeatureUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDbFamilyMandatoryFirmwareFeatureConfigurationViewModel_Factory implements Factory<FlashingDbFamilyMandatoryFirmwareFeatureConfigurationViewModel> {
  /**
   * Both fields are final and set once, so the factory always resolves from the same two sources.
   */
  private final Provider<DbFamilyInstallationDataModelProvider> installationDataModelProvider;

  private final Provider<UpdateMandatoryFirmwareFeatureUseCase> updateMandatoryFirmwareFeatureUseCaseProvider;

  public FlashingDbFamilyMandatoryFirmwareFeatureConfigurationViewModel_Factory(
      Provider<DbFamilyInstallationDataModelProvider> installationDataModelProvider,
      Provider<UpdateMandatoryFirmwareFeatureUseCase> updateMandatoryFirmwareFeatureUseCaseProvider) {
    this.installationDataModelProvider = installationDataModelProvider;
    this.updateMandatoryFirmwareFeatureUseCaseProvider = updateMandatoryFirmwareFeatureUseCaseProvider;
  }

  @Override
  public FlashingDbFamilyMandatoryFirmwareFeatureConfigurationViewModel get() {
    // Left-to-right argument evaluation asks the installation provider first, and a new view model
    // is returned on every successful call.
    return newInstance(installationDataModelProvider.get(), updateMandatoryFirmwareFeatureUseCaseProvider.get());
  }

  public static FlashingDbFamilyMandatoryFirmwareFeatureConfigurationViewModel_Factory create(
      Provider<DbFamilyInstallationDataModelProvider> installationDataModelProvider,
      Provider<UpdateMandatoryFirmwareFeatureUseCase> updateMandatoryFirmwareFeatureUseCaseProvider) {
    return new FlashingDbFamilyMandatoryFirmwareFeatureConfigurationViewModel_Factory(installationDataModelProvider, updateMandatoryFirmwareFeatureUseCaseProvider);
  }

  /**
   * Builds the view model from resolved instances without touching any Provider.
   */
  public static FlashingDbFamilyMandatoryFirmwareFeatureConfigurationViewModel newInstance(
      DbFamilyInstallationDataModelProvider installationDataModelProvider,
      UpdateMandatoryFirmwareFeatureUseCase updateMandatoryFirmwareFeatureUseCase) {
    return new FlashingDbFamilyMandatoryFirmwareFeatureConfigurationViewModel(installationDataModelProvider, updateMandatoryFirmwareFeatureUseCase);
  }
}
