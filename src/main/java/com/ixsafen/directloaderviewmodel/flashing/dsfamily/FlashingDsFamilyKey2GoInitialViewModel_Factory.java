/*
 * Produces FlashingDsFamilyKey2GoInitialViewModel instances for Dagger by combining the
 * DsFamilyInstallationDataModelProvider with InitializeKey2GoUseCase. The two providers are kept
 * as final fields and only queried inside get(). get() hands both results to newInstance and so to
 * the view model constructor, so every get() call constructs a separate view model.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily;

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.InitializeKey2GoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDsFamilyKey2GoInitialViewModel_Factory implements Factory<FlashingDsFamilyKey2GoInitialViewModel> {
  private final Provider<DsFamilyInstallationDataModelProvider> installationDataModelProvider;

  /**
   * Kept as a provider so the use case is obtained at each get() call rather than once when the
   * factory is constructed.
   */
  private final Provider<InitializeKey2GoUseCase> initializeKey2GoUseCaseProvider;

  public FlashingDsFamilyKey2GoInitialViewModel_Factory(
      Provider<DsFamilyInstallationDataModelProvider> installationDataModelProvider,
      Provider<InitializeKey2GoUseCase> initializeKey2GoUseCaseProvider) {
    this.installationDataModelProvider = installationDataModelProvider;
    this.initializeKey2GoUseCaseProvider = initializeKey2GoUseCaseProvider;
  }

  @Override
  public FlashingDsFamilyKey2GoInitialViewModel get() {
    return newInstance(installationDataModelProvider.get(), initializeKey2GoUseCaseProvider.get());
  }

  public static FlashingDsFamilyKey2GoInitialViewModel_Factory create(
      Provider<DsFamilyInstallationDataModelProvider> installationDataModelProvider,
      Provider<InitializeKey2GoUseCase> initializeKey2GoUseCaseProvider) {
    return new FlashingDsFamilyKey2GoInitialViewModel_Factory(installationDataModelProvider, initializeKey2GoUseCaseProvider);
  }

  /**
   * Works without the injection graph, for example to construct the view model from hand-built
   * dependencies.
   */
  public static FlashingDsFamilyKey2GoInitialViewModel newInstance(
      DsFamilyInstallationDataModelProvider installationDataModelProvider,
      InitializeKey2GoUseCase initializeKey2GoUseCase) {
    return new FlashingDsFamilyKey2GoInitialViewModel(installationDataModelProvider, initializeKey2GoUseCase);
  }
}
