/*
 * Builds a Key2GoProcessingUseCase from the direct loader API and a
 * ChangeDigitalDeviceOsStateUseCase, routing both through the module. get() resolves the API first
 * and the OS-state use case second. The static method then calls the module and null-checks its
 * result.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderapi.IDirectLoaderApi;
import com.ixsafen.directloaderdomain.usecase.Key2GoProcessingUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.ChangeDigitalDeviceOsStateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderDomainModule_ProvideKey2GoProcessingUseCaseFactory implements Factory<Key2GoProcessingUseCase> {
  private final DirectLoaderDomainModule module;

  private final Provider<IDirectLoaderApi> apiProvider;

  private final Provider<ChangeDigitalDeviceOsStateUseCase> changeDigitalDeviceOsStateUseCaseProvider;

  public DirectLoaderDomainModule_ProvideKey2GoProcessingUseCaseFactory(
      DirectLoaderDomainModule module, Provider<IDirectLoaderApi> apiProvider,
      Provider<ChangeDigitalDeviceOsStateUseCase> changeDigitalDeviceOsStateUseCaseProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    // Both providers are kept unresolved, so the API and the OS-state use case are only obtained
    // when get() runs.
    this.changeDigitalDeviceOsStateUseCaseProvider = changeDigitalDeviceOsStateUseCaseProvider;
  }

  @Override
  public Key2GoProcessingUseCase get() {
    // The API provider is asked before the OS-state provider. If the API provider throws, the
    // second provider is never consulted.
    return provideKey2GoProcessingUseCase(module, apiProvider.get(), changeDigitalDeviceOsStateUseCaseProvider.get());
  }

  public static DirectLoaderDomainModule_ProvideKey2GoProcessingUseCaseFactory create(
      DirectLoaderDomainModule module, Provider<IDirectLoaderApi> apiProvider,
      Provider<ChangeDigitalDeviceOsStateUseCase> changeDigitalDeviceOsStateUseCaseProvider) {
    return new DirectLoaderDomainModule_ProvideKey2GoProcessingUseCaseFactory(module, apiProvider, changeDigitalDeviceOsStateUseCaseProvider);
  }

  public static Key2GoProcessingUseCase provideKey2GoProcessingUseCase(
      DirectLoaderDomainModule instance, IDirectLoaderApi api,
      ChangeDigitalDeviceOsStateUseCase changeDigitalDeviceOsStateUseCase) {
    // Callers that already hold both objects can call this method directly. The module's result is
    // checked, so a null return throws instead of reaching an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideKey2GoProcessingUseCase(api, changeDigitalDeviceOsStateUseCase));
  }
}
