/*
 * Builds FlashingDsFamilyFlashingSuccessViewModel instances for Dagger from three injected
 * providers. The constructor and the static create method only store the providers, and nothing is
 * resolved until get() runs. Each get() call takes one value from every provider and hands them to
 * newInstance. newInstance calls the view model constructor in a fixed order: installation
 * provider, product documents repository, then the direct-wire provider.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily;

import com.ixsafen.directloaderdomain.provider.DirectWireInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderrepository.ProductDocumentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDsFamilyFlashingSuccessViewModel_Factory implements Factory<FlashingDsFamilyFlashingSuccessViewModel> {
  /**
   * Kept as a provider rather than resolved right away, so the dependency is looked up on every
   * get() call and not when the factory is built.
   */
  private final Provider<DsFamilyInstallationDataModelProvider> installationProvider;

  private final Provider<ProductDocumentsRepository> productDocumentsRepositoryProvider;

  private final Provider<DirectWireInstallationDataModelProvider> directWireInstallationDataModelProvider;

  public FlashingDsFamilyFlashingSuccessViewModel_Factory(
      Provider<DsFamilyInstallationDataModelProvider> installationProvider,
      Provider<ProductDocumentsRepository> productDocumentsRepositoryProvider,
      Provider<DirectWireInstallationDataModelProvider> directWireInstallationDataModelProvider) {
    this.installationProvider = installationProvider;
    this.productDocumentsRepositoryProvider = productDocumentsRepositoryProvider;
    this.directWireInstallationDataModelProvider = directWireInstallationDataModelProvider;
  }

  @Override
  public FlashingDsFamilyFlashingSuccessViewModel get() {
    // Makes three provider lookups per call and creates a new view model object each time. Whether
    // its dependencies are shared between view models depends on how those providers are bound.
    return newInstance(installationProvider.get(), productDocumentsRepositoryProvider.get(), directWireInstallationDataModelProvider.get());
  }

  public static FlashingDsFamilyFlashingSuccessViewModel_Factory create(
      Provider<DsFamilyInstallationDataModelProvider> installationProvider,
      Provider<ProductDocumentsRepository> productDocumentsRepositoryProvider,
      Provider<DirectWireInstallationDataModelProvider> directWireInstallationDataModelProvider) {
    return new FlashingDsFamilyFlashingSuccessViewModel_Factory(installationProvider, productDocumentsRepositoryProvider, directWireInstallationDataModelProvider);
  }

  /**
   * Lets callers build the view model directly from dependencies they have already resolved,
   * skipping the providers.
   */
  public static FlashingDsFamilyFlashingSuccessViewModel newInstance(
      DsFamilyInstallationDataModelProvider installationProvider,
      ProductDocumentsRepository productDocumentsRepository,
      DirectWireInstallationDataModelProvider directWireInstallationDataModelProvider) {
    return new FlashingDsFamilyFlashingSuccessViewModel(installationProvider, productDocumentsRepository, directWireInstallationDataModelProvider);
  }
}
