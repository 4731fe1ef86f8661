/*
 * Creates FlashingDbFamilyThreeLockStartViewModel instances for Dagger from two providers: the
 * DbFamily installation data model and the UpdateDigitalInstallationUseCaseDbFamily use case. The
 * graph obtains the factory through create. Each get reads both providers and forwards the values
 * to newInstance, which calls the view model's constructor.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily;

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDbFamily;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps only the two final provider fields, written once at construction, so it can be reused for
 * many get calls.
 */
public final class FlashingDbFamilyThreeLockStartViewModel_Factory implements Factory<FlashingDbFamilyThreeLockStartViewModel> {
  private final Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider;

  private final Provider<UpdateDigitalInstallationUseCaseDbFamily> updateDigitalInstallationUseCaseProvider;

  public FlashingDbFamilyThreeLockStartViewModel_Factory(
      Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDbFamily> updateDigitalInstallationUseCaseProvider) {
    this.digitalInstallationProvider = digitalInstallationProvider;
    this.updateDigitalInstallationUseCaseProvider = updateDigitalInstallationUseCaseProvider;
  }

  /**
   * Each call asks both providers again and returns a fresh view model; sharing of the
   * installation model or use case between view models is up to the providers' scoping.
   */
  @Override
  public FlashingDbFamilyThreeLockStartViewModel get() {
    return newInstance(digitalInstallationProvider.get(), updateDigitalInstallationUseCaseProvider.get());
  }

  /**
   * Only wraps the providers; no dependency is created at this point.
   */
  public static FlashingDbFamilyThreeLockStartViewModel_Factory create(
      Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<UpdateDigitalInstallationUseCaseDbFamily> updateDigitalInstallationUseCaseProvider) {
    return new FlashingDbFamilyThreeLockStartViewModel_Factory(digitalInstallationProvider, updateDigitalInstallationUseCaseProvider);
  }

  /**
   * Passes the given objects directly to the constructor without checks, so it also works outside
   * the graph with hand-built dependencies.
   */
  public static FlashingDbFamilyThreeLockStartViewModel newInstance(
      DbFamilyInstallationDataModelProvider digitalInstallation,
      UpdateDigitalInstallationUseCaseDbFamily updateDigitalInstallationUseCase) {
    return new FlashingDbFamilyThreeLockStartViewModel(digitalInstallation, updateDigitalInstallationUseCase);
  }
}
