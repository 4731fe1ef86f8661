/*
 * Supplies FlashingDsFamilyThreeLockStartViewModel objects built from the installation data model
 * provider and the digital installation update use case. Both are held as providers set once in
 * the constructor. Each get() call pulls one value from each and passes them to newInstance, which
 * constructs a new view model every time.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily;

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDsFamily;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDsFamilyThreeLockStartViewModel_Factory implements Factory<FlashingDsFamilyThreeLockStartViewModel> {
  /**
   * Resolved anew on every get() call, so the factory itself keeps no installation object.
   */
  private final Provider<DsFamilyInstallationDataModelProvider> installationProvider;

  private final Provider<UpdateDigitalInstallationUseCaseDsFamily> updateDigitalInstallationUseCaseProvider;

  public FlashingDsFamilyThreeLockStartViewModel_Factory(
      Provider<DsFamilyInstallationDataModelProvider> installationProvider,
      Provider<UpdateDigitalInstallationUseCaseDsFamily> updateDigitalInstallationUseCaseProvider) {
    this.installationProvider = installationProvider;
    this.updateDigitalInstallationUseCaseProvider = updateDigitalInstallationUseCaseProvider;
  }

  @Override
  public FlashingDsFamilyThreeLockStartViewModel get() {
    // Two provider calls per request, installation first. If that one throws, the use case
    // provider is never queried.
    return newInstance(installationProvider.get(), updateDigitalInstallationUseCaseProvider.get());
  }

  public static FlashingDsFamilyThreeLockStartViewModel_Factory create(
      Provider<DsFamilyInstallationDataModelProvider> installationProvider,
      Provider<UpdateDigitalInstallationUseCaseDsFamily> updateDigitalInstallationUseCaseProvider) {
    return new FlashingDsFamilyThreeLockStartViewModel_Factory(installationProvider, updateDigitalInstallationUseCaseProvider);
  }

  /**
   * Builds the view model from instances a caller already holds, with no providers involved.
   */
  public static FlashingDsFamilyThreeLockStartViewModel newInstance(
      DsFamilyInstallationDataModelProvider installation,
      UpdateDigitalInstallationUseCaseDsFamily updateDigitalInstallationUseCase) {
    return new FlashingDsFamilyThreeLockStartViewModel(installation, updateDigitalInstallationUseCase);
  }
}
