/*
 * Builds a DsFamilyFlashDigitalSystemInputModelFactory by feeding DirectLoaderDomainModule a
 * ChangeDigitalDeviceOsStateUseCase. On each get() the use case is first resolved from its
 * Provider. Only then is it passed with the module into the static helper, which calls the module
 * and rejects a null result with a NullPointerException.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.factory.flashdigitalsysteminputmodel.DsFamilyFlashDigitalSystemInputModelFactory;
import com.ixsafen.voxxblesdk.digital.installer.usecase.ChangeDigitalDeviceOsStateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderDomainModule_ProvideDsFamilyFlashDigitalSystemInputModelProviderFactory implements Factory<DsFamilyFlashDigitalSystemInputModelFactory> {
  private final DirectLoaderDomainModule module;

  /**
   * Held as a Provider, not a value, so the use case is looked up anew on every get() rather than
   * once at construction.
   */
  private final Provider<ChangeDigitalDeviceOsStateUseCase> changeDigitalDeviceOsStateUseCaseProvider;

  public DirectLoaderDomainModule_ProvideDsFamilyFlashDigitalSystemInputModelProviderFactory(
      DirectLoaderDomainModule module,
      Provider<ChangeDigitalDeviceOsStateUseCase> changeDigitalDeviceOsStateUseCaseProvider) {
    this.module = module;
    this.changeDigitalDeviceOsStateUseCaseProvider = changeDigitalDeviceOsStateUseCaseProvider;
  }

  @Override
  public DsFamilyFlashDigitalSystemInputModelFactory get() {
    // If resolving the use case throws, the module method is never reached.
    return provideDsFamilyFlashDigitalSystemInputModelProvider(module, changeDigitalDeviceOsStateUseCaseProvider.get());
  }

  public static DirectLoaderDomainModule_ProvideDsFamilyFlashDigitalSystemInputModelProviderFactory create(
      DirectLoaderDomainModule module,
      Provider<ChangeDigitalDeviceOsStateUseCase> changeDigitalDeviceOsStateUseCaseProvider) {
    return new DirectLoaderDomainModule_ProvideDsFamilyFlashDigitalSystemInputModelProviderFactory(module, changeDigitalDeviceOsStateUseCaseProvider);
  }

  /**
   * Takes an already resolved use case, so callers can supply one without any Provider.
   */
  public static DsFamilyFlashDigitalSystemInputModelFactory provideDsFamilyFlashDigitalSystemInputModelProvider(
      DirectLoaderDomainModule instance,
      ChangeDigitalDeviceOsStateUseCase changeDigitalDeviceOsStateUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideDsFamilyFlashDigitalSystemInputModelProvider(changeDigitalDeviceOsStateUseCase));
  }
}
