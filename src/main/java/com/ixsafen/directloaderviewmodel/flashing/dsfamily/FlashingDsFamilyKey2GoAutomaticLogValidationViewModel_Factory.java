/*
 * Creates FlashingDsFamilyKey2GoAutomaticLogValidationViewModel objects for Dagger from two
 * providers: one for DsFamilyInstallationDataModelProvider and one for Key2GoReadyUseCase.
 * Construction only stores the providers. get() resolves both on every call and forwards them to
 * newInstance, which passes them to the view model constructor in that order.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily;

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.Key2GoReadyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDsFamilyKey2GoAutomaticLogValidationViewModel_Factory implements Factory<FlashingDsFamilyKey2GoAutomaticLogValidationViewModel> {
  private final Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider;

  private final Provider<Key2GoReadyUseCase> key2GoReadyUseCaseProvider;

  public FlashingDsFamilyKey2GoAutomaticLogValidationViewModel_Factory(
      Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<Key2GoReadyUseCase> key2GoReadyUseCaseProvider) {
    this.digitalInstallationProvider = digitalInstallationProvider;
    this.key2GoReadyUseCaseProvider = key2GoReadyUseCaseProvider;
  }

  @Override
  public FlashingDsFamilyKey2GoAutomaticLogValidationViewModel get() {
    // The installation provider is resolved before the use case. Swapping the arguments would not
    // compile, because the two parameter types differ.
    return newInstance(digitalInstallationProvider.get(), key2GoReadyUseCaseProvider.get());
  }

  /**
   * Static counterpart to the constructor that returns a factory wrapping the same two providers.
   */
  public static FlashingDsFamilyKey2GoAutomaticLogValidationViewModel_Factory create(
      Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<Key2GoReadyUseCase> key2GoReadyUseCaseProvider) {
    return new FlashingDsFamilyKey2GoAutomaticLogValidationViewModel_Factory(digitalInstallationProvider, key2GoReadyUseCaseProvider);
  }

  public static FlashingDsFamilyKey2GoAutomaticLogValidationViewModel newInstance(
      DsFamilyInstallationDataModelProvider digitalInstallationProvider,
      Key2GoReadyUseCase key2GoReadyUseCase) {
    return new FlashingDsFamilyKey2GoAutomaticLogValidationViewModel(digitalInstallationProvider, key2GoReadyUseCase);
  }
}
