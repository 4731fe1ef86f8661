/*
 * Produces the Key2GoReadyUseCase binding by handing a ChangeDigitalDeviceOsStateUseCase to
 * DirectLoaderDomainModule.provideKey2GoReadyUseCase. The constructor and create only store the
 * module and the provider. Nothing is resolved until get runs, and then the result passes through
 * the static provide method, which rejects a null use case.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.usecase.Key2GoReadyUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.ChangeDigitalDeviceOsStateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderDomainModule_ProvideKey2GoReadyUseCaseFactory implements Factory<Key2GoReadyUseCase> {
  private final DirectLoaderDomainModule module;

  private final Provider<ChangeDigitalDeviceOsStateUseCase> changeDigitalDeviceOsStateUseCaseProvider;

  public DirectLoaderDomainModule_ProvideKey2GoReadyUseCaseFactory(DirectLoaderDomainModule module,
      Provider<ChangeDigitalDeviceOsStateUseCase> changeDigitalDeviceOsStateUseCaseProvider) {
    this.module = module;
    this.changeDigitalDeviceOsStateUseCaseProvider = changeDigitalDeviceOsStateUseCaseProvider;
  }

  @Override
  public Key2GoReadyUseCase get() {
    // Each call asks the provider again and calls the module method again, because this factory
    // caches nothing; any reuse of one instance has to come from how the provider or the module is
    // scoped.
    return provideKey2GoReadyUseCase(module, changeDigitalDeviceOsStateUseCaseProvider.get());
  }

  public static DirectLoaderDomainModule_ProvideKey2GoReadyUseCaseFactory create(
      DirectLoaderDomainModule module,
      Provider<ChangeDigitalDeviceOsStateUseCase> changeDigitalDeviceOsStateUseCaseProvider) {
    return new DirectLoaderDomainModule_ProvideKey2GoReadyUseCaseFactory(module, changeDigitalDeviceOsStateUseCaseProvider);
  }

  public static Key2GoReadyUseCase provideKey2GoReadyUseCase(DirectLoaderDomainModule instance,
      ChangeDigitalDeviceOsStateUseCase changeDigitalDeviceOsStateUseCase) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null use case from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideKey2GoReadyUseCase(changeDigitalDeviceOsStateUseCase));
  }
}
