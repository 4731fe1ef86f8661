/*
 * Supplies FlashingDbFamilyD2dOptionsConfigurationViewModel instances through the
 * dagger.internal.Factory contract from three dependencies: the DbFamily installation data model
 * provider, the DbFamily update use case and FeatureCategoryConfigurationRepository. The three
 * javax.inject providers are kept in final fields at construction and are not touched until get().
 * get() resolves them in declaration order and forwards them to newInstance, which calls the view
 * model constructor. create performs the same construction as a static method.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily;

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDbFamily;
import com.ixsafen.directloaderrepository.FeatureCategoryConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlashingDbFamilyD2dOptionsConfigurationViewModel_Factory implements Factory<FlashingDbFamilyD2dOptionsConfigurationViewModel> {
  private final Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider;

  private final Provider<UpdateDigitalInstallationUseCaseDbFamily> updateDigitalInstallationUseCaseDbFamilyProvider;

  private final Provider<FeatureCategoryConfigurationRepository> featureCategoryConfigurationRepositoryProvider;

  // Only stores the providers: no dependency is built and no argument is checked here. A factory
  // can therefore exist before its dependencies can be satisfied.
  public FlashingDbFamilyD2dOptionsConfigurationViewModel_Factory(
      Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDbFamily> updateDigitalInstallationUseCaseDbFamilyProvider,
      Provider<FeatureCategoryConfigurationRepository> featureCategoryConfigurationRepositoryProvider) {
    this.digitalInstallationProvider = digitalInstallationProvider;
    this.updateDigitalInstallationUseCaseDbFamilyProvider = updateDigitalInstallationUseCaseDbFamilyProvider;
    this.featureCategoryConfigurationRepositoryProvider = featureCategoryConfigurationRepositoryProvider;
  }

  @Override
  public FlashingDbFamilyD2dOptionsConfigurationViewModel get() {
    // Java evaluates the three provider calls left to right, so the data model is fetched before
    // the use case and the repository. If an earlier provider throws, the later ones are never
    // asked. Each call returns a new view model object.
    return newInstance(digitalInstallationProvider.get(), updateDigitalInstallationUseCaseDbFamilyProvider.get(), featureCategoryConfigurationRepositoryProvider.get());
  }

  public static FlashingDbFamilyD2dOptionsConfigurationViewModel_Factory create(
      Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDbFamily> updateDigitalInstallationUseCaseDbFamilyProvider,
      Provider<FeatureCategoryConfigurationRepository> featureCategoryConfigurationRepositoryProvider) {
    return new FlashingDbFamilyD2dOptionsConfigurationViewModel_Factory(digitalInstallationProvider, updateDigitalInstallationUseCaseDbFamilyProvider, featureCategoryConfigurationRepositoryProvider);
  }

  public static FlashingDbFamilyD2dOptionsConfigurationViewModel newInstance(
      DbFamilyInstallationDataModelProvider digitalInstallationProvider,
      UpdateDigitalInstallationUseCaseDbFamily updateDigitalInstallationUseCaseDbFamily,
      FeatureCategoryConfigurationRepository featureCategoryConfigurationRepository) {
    // Builds the view model from objects that are already resolved, for callers that hold them
    // directly rather than through providers.
    return new FlashingDbFamilyD2dOptionsConfigurationViewModel(digitalInstallationProvider, updateDigitalInstallationUseCaseDbFamily, featureCategoryConfigurationRepository);
  }
}
