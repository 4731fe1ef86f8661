/*
 * Supplies FlashingDbFamilyFlashingProgressViewModel objects to Dagger, wiring in an installation
 * data model provider, an input model factory, the flash installation use case and a flashing
 * result model factory. The constructor or create only keeps the four Provider references. get
 * resolves all four and hands them to newInstance, which calls the view model constructor, so
 * nothing is resolved until get runs.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily;

import com.ixsafen.directloaderdomain.factory.flashdigitalsysteminputmodel.DbFamilyFlashDigitalSystemInputModelFactory;
import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.FlashDigitalSystemInstallationUseCase;
import com.ixsafen.directloaderrepository.factory.digitalsystemflashingresultdbmodel.DbFamilyDigitalSystemFlashingResultModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDbFamilyFlashingProgressViewModel_Factory implements Factory<FlashingDbFamilyFlashingProgressViewModel> {
  /**
   * The four Provider fields are final and assigned only in the constructor, so a factory always
   * draws from the same sources. Whether successive get calls share an instance depends on what
   * each Provider returns.
   */
  private final Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider;

  private final Provider<DbFamilyFlashDigitalSystemInputModelFactory> flashDigitalSystemInputModelProvider;

  private final Provider<FlashDigitalSystemInstallationUseCase> flashDigitalSystemInstallationUseCaseProvider;

  private final Provider<DbFamilyDigitalSystemFlashingResultModelFactory> digitalSystemFlashingResultModelFactoryProvider;

  /**
   * No null check is made here; a null Provider is only noticed when get dereferences it and
   * throws NullPointerException.
   */
  public FlashingDbFamilyFlashingProgressViewModel_Factory(
      Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<DbFamilyFlashDigitalSystemInputModelFactory> flashDigitalSystemInputModelProvider,
      Provider<FlashDigitalSystemInstallationUseCase> flashDigitalSystemInstallationUseCaseProvider,
      Provider<DbFamilyDigitalSystemFlashingResultModelFactory> digitalSystemFlashingResultModelFactoryProvider) {
    this.digitalInstallationProvider = digitalInstallationProvider;
    this.flashDigitalSystemInputModelProvider = flashDigitalSystemInputModelProvider;
    this.flashDigitalSystemInstallationUseCaseProvider = flashDigitalSystemInstallationUseCaseProvider;
    this.digitalSystemFlashingResultModelFactoryProvider = digitalSystemFlashingResultModelFactoryProvider;
  }

  @Override
  public FlashingDbFamilyFlashingProgressViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order. If
    // one throws, the later ones are never asked and no view model is built; every successful call
    // returns a new view model.
    return newInstance(digitalInstallationProvider.get(), flashDigitalSystemInputModelProvider.get(), flashDigitalSystemInstallationUseCaseProvider.get(), digitalSystemFlashingResultModelFactoryProvider.get());
  }

  public static FlashingDbFamilyFlashingProgressViewModel_Factory create(
      Provider<DbFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<DbFamilyFlashDigitalSystemInputModelFactory> flashDigitalSystemInputModelProvider,
      Provider<FlashDigitalSystemInstallationUseCase> flashDigitalSystemInstallationUseCaseProvider,
      Provider<DbFamilyDigitalSystemFlashingResultModelFactory> digitalSystemFlashingResultModelFactoryProvider) {
    return new FlashingDbFamilyFlashingProgressViewModel_Factory(digitalInstallationProvider, flashDigitalSystemInputModelProvider, flashDigitalSystemInstallationUseCaseProvider, digitalSystemFlashingResultModelFactoryProvider);
  }

  /**
   * Builds the view model from instances already in hand, skipping the providers; the parameter
   * order mirrors the view model constructor.
   */
  public static FlashingDbFamilyFlashingProgressViewModel newInstance(
      DbFamilyInstallationDataModelProvider digitalInstallationProvider,
      DbFamilyFlashDigitalSystemInputModelFactory flashDigitalSystemInputModelProvider,
      FlashDigitalSystemInstallationUseCase flashDigitalSystemInstallationUseCase,
      DbFamilyDigitalSystemFlashingResultModelFactory digitalSystemFlashingResultModelFactory) {
    return new FlashingDbFamilyFlashingProgressViewModel(digitalInstallationProvider, flashDigitalSystemInputModelProvider, flashDigitalSystemInstallationUseCase, digitalSystemFlashingResultModelFactory);
  }
}
