/*
 * Supplies FlashingDbFamilyFlashingSuccessViewModel objects to Dagger from three dependencies: the
 * DB-family installation data model provider, the product documents repository and the direct-wire
 * installation data model provider. The Providers are stored unresolved, and each get call
 * resolves them and builds one new view model through newInstance.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily;

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.provider.DirectWireInstallationDataModelProvider;
import com.ixsafen.directloaderrepository.ProductDocumentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDbFamilyFlashingSuccessViewModel_Factory implements Factory<FlashingDbFamilyFlashingSuccessViewModel> {
  private final Provider<DbFamilyInstallationDataModelProvider> installationProvider;

  private final Provider<ProductDocumentsRepository> productDocumentsRepositoryProvider;

  private final Provider<DirectWireInstallationDataModelProvider> directWireInstallationDataModelProvider;

  /**
   * Only stores the three Provider references; a null one fails later, inside get, with
   * NullPointerException.
   */
  public FlashingDbFamilyFlashingSuccessViewModel_Factory(
      Provider<DbFamilyInstallationDataModelProvider> installationProvider,
      Provider<ProductDocumentsRepository> productDocumentsRepositoryProvider,
      Provider<DirectWireInstallationDataModelProvider> directWireInstallationDataModelProvider) {
    this.installationProvider = installationProvider;
    this.productDocumentsRepositoryProvider = productDocumentsRepositoryProvider;
    this.directWireInstallationDataModelProvider = directWireInstallationDataModelProvider;
  }

  @Override
  public FlashingDbFamilyFlashingSuccessViewModel get() {
    // The providers are asked left to right: installation, then documents, then direct-wire. An
    // exception from one stops the later calls, and no view model is returned.
    return newInstance(installationProvider.get(), productDocumentsRepositoryProvider.get(), directWireInstallationDataModelProvider.get());
  }

  public static FlashingDbFamilyFlashingSuccessViewModel_Factory create(
      Provider<DbFamilyInstallationDataModelProvider> installationProvider,
      Provider<ProductDocumentsRepository> productDocumentsRepositoryProvider,
      Provider<DirectWireInstallationDataModelProvider> directWireInstallationDataModelProvider) {
    return new FlashingDbFamilyFlashingSuccessViewModel_Factory(installationProvider, productDocumentsRepositoryProvider, directWireInstallationDataModelProvider);
  }

  public static FlashingDbFamilyFlashingSuccessViewModel newInstance(
      DbFamilyInstallationDataModelProvider installationProvider,
      ProductDocumentsRepository productDocumentsRepository,
      DirectWireInstallationDataModelProvider directWireInstallationDataModelProvider) {
    // Direct path for callers holding resolved instances, with arguments in the same order as the
    // view model constructor.
    return new FlashingDbFamilyFlashingSuccessViewModel(installationProvider, productDocumentsRepository, directWireInstallationDataModelProvider);
  }
}
