/*
 * Creates FlashingDsFamilyKey2GoProcessingViewModel instances for Dagger from providers of
 * DsFamilyInstallationDataModelProvider and Key2GoProcessingUseCase. The factory holds only these
 * two providers. Every get() call resolves both, installation first, and hands them to
 * newInstance, which calls the view model constructor in the same order.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily;

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.Key2GoProcessingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDsFamilyKey2GoProcessingViewModel_Factory implements Factory<FlashingDsFamilyKey2GoProcessingViewModel> {
  private final Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider;

  /**
   * Stored unresolved so the use case is looked up on each get() call instead of being fixed when
   * the factory is built.
   */
  private final Provider<Key2GoProcessingUseCase> key2GoProcessingUseCaseProvider;

  public FlashingDsFamilyKey2GoProcessingViewModel_Factory(
      Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<Key2GoProcessingUseCase> key2GoProcessingUseCaseProvider) {
    this.digitalInstallationProvider = digitalInstallationProvider;
    this.key2GoProcessingUseCaseProvider = key2GoProcessingUseCaseProvider;
  }

  @Override
  public FlashingDsFamilyKey2GoProcessingViewModel get() {
    return newInstance(digitalInstallationProvider.get(), key2GoProcessingUseCaseProvider.get());
  }

  public static FlashingDsFamilyKey2GoProcessingViewModel_Factory create(
      Provider<DsFamilyInstallationDataModelProvider> digitalInstallationProvider,
      Provider<Key2GoProcessingUseCase> key2GoProcessingUseCaseProvider) {
    return new FlashingDsFamilyKey2GoProcessingViewModel_Factory(digitalInstallationProvider, key2GoProcessingUseCaseProvider);
  }

  /**
   * Can also be called on its own to build the view model from dependencies obtained elsewhere,
   * with no providers involved.
   */
  public static FlashingDsFamilyKey2GoProcessingViewModel newInstance(
      DsFamilyInstallationDataModelProvider digitalInstallationProvider,
      Key2GoProcessingUseCase key2GoProcessingUseCase) {
    return new FlashingDsFamilyKey2GoProcessingViewModel(digitalInstallationProvider, key2GoProcessingUseCase);
  }
}
