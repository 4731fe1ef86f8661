/*
 * Builds FlashingDbFamilyFeatureConfigurationViewModel instances through the
 * dagger.internal.Factory contract from three javax.inject providers: the DbFamily installation
 * data model, FeatureCategoryConfigurationRepository and GetInstallationFirmwareFeaturesUseCase.
 * The constructor or the static create method stores the providers unresolved. Only get() turns
 * them into objects and passes them to newInstance, the one caller of the view model constructor.
 * The D2d options factory in this package also needs the repository type, but each factory asks
 * its own provider for it.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily;

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.GetInstallationFirmwareFeaturesUseCase;
import com.ixsafen.directloaderrepository.FeatureCategoryConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlashingDbFamilyFeatureConfigurationViewModel_Factory implements Factory<FlashingDbFamilyFeatureConfigurationViewModel> {
  private final Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider;

  private final Provider<FeatureCategoryConfigurationRepository> featureCategoryConfigurationRepositoryProvider;

  private final Provider<GetInstallationFirmwareFeaturesUseCase> getInstallationFirmwareFeaturesUseCaseProvider;

  // Holds the providers without resolving or checking them, so a null provider shows up only when
  // get() dereferences it.
  public FlashingDbFamilyFeatureConfigurationViewModel_Factory(
      Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<FeatureCategoryConfigurationRepository> featureCategoryConfigurationRepositoryProvider,
      Provider<GetInstallationFirmwareFeaturesUseCase> getInstallationFirmwareFeaturesUseCaseProvider) {
    this.digitalInstallationProvider = digitalInstallationProvider;
    this.featureCategoryConfigurationRepositoryProvider = featureCategoryConfigurationRepositoryProvider;
    this.getInstallationFirmwareFeaturesUseCaseProvider = getInstallationFirmwareFeaturesUseCaseProvider;
  }

  @Override
  public FlashingDbFamilyFeatureConfigurationViewModel get() {
    // Resolves the providers in the order data model, repository, firmware features use case,
    // which matches the view model constructor. Each call returns a distinct view model.
    return newInstance(digitalInstallationProvider.get(), featureCategoryConfigurationRepositoryProvider.get(), getInstallationFirmwareFeaturesUseCaseProvider.get());
  }

  public static FlashingDbFamilyFeatureConfigurationViewModel_Factory create(
      Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<FeatureCategoryConfigurationRepository> featureCategoryConfigurationRepositoryProvider,
      Provider<GetInstallationFirmwareFeaturesUseCase> getInstallationFirmwareFeaturesUseCaseProvider) {
    return new FlashingDbFamilyFeatureConfigurationViewModel_Factory(digitalInstallationProvider, featureCategoryConfigurationRepositoryProvider, getInstallationFirmwareFeaturesUseCaseProvider);
  }

  // Lets code that already has the three objects build the view model without any provider.
  public static FlashingDbFamilyFeatureConfigurationViewModel newInstance(
      DbFamilyInstallationDataModelProvider digitalInstallationProvider,
      FeatureCategoryConfigurationRepository featureCategoryConfigurationRepository,
      GetInstallationFirmwareFeaturesUseCase getInstallationFirmwareFeaturesUseCase) {
    return new FlashingDbFamilyFeatureConfigurationViewModel(digitalInstallationProvider, featureCategoryConfigurationRepository, getInstallationFirmwareFeaturesUseCase);
  }
}
