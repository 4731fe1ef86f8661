/*
 * Builds FlashingDsFamilyFlashingProgressViewModel instances for Dagger from four dependencies:
 * the DS-family installation data model provider, a factory for the flash digital system input
 * model, the use case that flashes the digital system installation, and a factory for the flashing
 * result model. The factory keeps one javax.inject Provider per dependency. get() resolves all
 * four and passes them through the static newInstance to the view model constructor. The static
 * create builds the factory from four providers, while newInstance builds the view model from four
 * resolved objects.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily;

import com.ixsafen.directloaderdomain.factory.flashdigitalsysteminputmodel.DsFamilyFlashDigitalSystemInputModelFactory;
import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.FlashDigitalSystemInstallationUseCase;
import com.ixsafen.directloaderrepository.factory.digitalsystemflashingresultdbmodel.DsFamilyDigitalSystemFlashingResultModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDsFamilyFlashingProgressViewModel_Factory implements Factory<FlashingDsFamilyFlashingProgressViewModel> {
  private final Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider;

  /**
   * This field is named flashDigitalSystemInputModelProvider, but it holds a provider of
   * DsFamilyFlashDigitalSystemInputModelFactory. get() passes the resolved factory object on to
   * the view model.
   */
  private final Provider<DsFamilyFlashDigitalSystemInputModelFactory> flashDigitalSystemInputModelProvider;

  private final Provider<FlashDigitalSystemInstallationUseCase> flashDigitalSystemInstallationUseCaseProvider;

  /**
   * The result model factory type comes from the repository layer's factory package, so the view
   * model receives it alongside the domain-layer use case and input model factory.
   */
  private final Provider<DsFamilyDigitalSystemFlashingResultModelFactory> digitalSystemFlashingResultModelFactoryProvider;

  public FlashingDsFamilyFlashingProgressViewModel_Factory(
      Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<DsFamilyFlashDigitalSystemInputModelFactory> flashDigitalSystemInputModelProvider,
      Provider<FlashDigitalSystemInstallationUseCase> flashDigitalSystemInstallationUseCaseProvider,
      Provider<DsFamilyDigitalSystemFlashingResultModelFactory> digitalSystemFlashingResultModelFactoryProvider) {
    this.digitalInstallationProvider = digitalInstallationProvider;
    this.flashDigitalSystemInputModelProvider = flashDigitalSystemInputModelProvider;
    this.flashDigitalSystemInstallationUseCaseProvider = flashDigitalSystemInstallationUseCaseProvider;
    this.digitalSystemFlashingResultModelFactoryProvider = digitalSystemFlashingResultModelFactoryProvider;
  }

  @Override
  public FlashingDsFamilyFlashingProgressViewModel get() {
    // Each of the four providers is asked once per call, in constructor order. All four dependency
    // types are distinct, so a reordering mistake would fail to compile rather than silently swap
    // arguments.
    return newInstance(digitalInstallationProvider.get(), flashDigitalSystemInputModelProvider.get(), flashDigitalSystemInstallationUseCaseProvider.get(), digitalSystemFlashingResultModelFactoryProvider.get());
  }

  public static FlashingDsFamilyFlashingProgressViewModel_Factory create(
      Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<DsFamilyFlashDigitalSystemInputModelFactory> flashDigitalSystemInputModelProvider,
      Provider<FlashDigitalSystemInstallationUseCase> flashDigitalSystemInstallationUseCaseProvider,
      Provider<DsFamilyDigitalSystemFlashingResultModelFactory> digitalSystemFlashingResultModelFactoryProvider) {
    return new FlashingDsFamilyFlashingProgressViewModel_Factory(digitalInstallationProvider, flashDigitalSystemInputModelProvider, flashDigitalSystemInstallationUseCaseProvider, digitalSystemFlashingResultModelFactoryProvider);
  }

  /**
   * Parameter names follow the field names, including flashDigitalSystemInputModelProvider for the
   * input model factory; only the position matters when the constructor is called.
   */
  public static FlashingDsFamilyFlashingProgressViewModel newInstance(
      DsFamilyInstallationDataModelProvider digitalInstallationProvider,
      DsFamilyFlashDigitalSystemInputModelFactory flashDigitalSystemInputModelProvider,
      FlashDigitalSystemInstallationUseCase flashDigitalSystemInstallationUseCase,
      DsFamilyDigitalSystemFlashingResultModelFactory digitalSystemFlashingResultModelFactory) {
    return new FlashingDsFamilyFlashingProgressViewModel(digitalInstallationProvider, flashDigitalSystemInputModelProvider, flashDigitalSystemInstallationUseCase, digitalSystemFlashingResultModelFactory);
  }
}
