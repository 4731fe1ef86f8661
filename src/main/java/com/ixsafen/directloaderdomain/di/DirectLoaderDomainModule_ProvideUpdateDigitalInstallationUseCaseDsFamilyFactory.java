/*
 * Supplies an UpdateDigitalInstallationUseCaseDsFamily by handing the module an IDirectLoaderApi,
 * an UpdateFlashingDsFamilyPortsUseCase and a Key2GoKeyTypeRepository. Dagger builds the factory
 * through create with the module and three providers. It then calls get, which resolves each
 * provider and forwards the values to the static provide method. That method calls the module and
 * refuses a null result.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderapi.IDirectLoaderApi;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDsFamily;
import com.ixsafen.directloaderdomain.usecase.flashing.dsfamily.UpdateFlashingDsFamilyPortsUseCase;
import com.ixsafen.directloaderrepository.Key2GoKeyTypeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderDomainModule_ProvideUpdateDigitalInstallationUseCaseDsFamilyFactory implements Factory<UpdateDigitalInstallationUseCaseDsFamily> {
  private final DirectLoaderDomainModule module;

  private final Provider<IDirectLoaderApi> apiProvider;

  /**
   * This is the same type that provideUpdateFlashingDsFamilySystemTypeUseCase returns in the
   * sibling factory, so one use case is a dependency of the other here.
   */
  private final Provider<UpdateFlashingDsFamilyPortsUseCase> updateFlashingDsFamilyPortsUseCaseProvider;

  private final Provider<Key2GoKeyTypeRepository> key2GoKeyTypeRepositoryProvider;

  public DirectLoaderDomainModule_ProvideUpdateDigitalInstallationUseCaseDsFamilyFactory(
      DirectLoaderDomainModule module, Provider<IDirectLoaderApi> apiProvider,
      Provider<UpdateFlashingDsFamilyPortsUseCase> updateFlashingDsFamilyPortsUseCaseProvider,
      Provider<Key2GoKeyTypeRepository> key2GoKeyTypeRepositoryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.updateFlashingDsFamilyPortsUseCaseProvider = updateFlashingDsFamilyPortsUseCaseProvider;
    this.key2GoKeyTypeRepositoryProvider = key2GoKeyTypeRepositoryProvider;
  }

  @Override
  public UpdateDigitalInstallationUseCaseDsFamily get() {
    // The three providers are asked in argument order on every call: API, ports use case, then
    // repository. Nothing is cached, so sharing of any of them depends only on that provider's
    // scope.
    return provideUpdateDigitalInstallationUseCaseDsFamily(module, apiProvider.get(), updateFlashingDsFamilyPortsUseCaseProvider.get(), key2GoKeyTypeRepositoryProvider.get());
  }

  public static DirectLoaderDomainModule_ProvideUpdateDigitalInstallationUseCaseDsFamilyFactory create(
      DirectLoaderDomainModule module, Provider<IDirectLoaderApi> apiProvider,
      Provider<UpdateFlashingDsFamilyPortsUseCase> updateFlashingDsFamilyPortsUseCaseProvider,
      Provider<Key2GoKeyTypeRepository> key2GoKeyTypeRepositoryProvider) {
    return new DirectLoaderDomainModule_ProvideUpdateDigitalInstallationUseCaseDsFamilyFactory(module, apiProvider, updateFlashingDsFamilyPortsUseCaseProvider, key2GoKeyTypeRepositoryProvider);
  }

  public static UpdateDigitalInstallationUseCaseDsFamily provideUpdateDigitalInstallationUseCaseDsFamily(
      DirectLoaderDomainModule instance, IDirectLoaderApi api,
      UpdateFlashingDsFamilyPortsUseCase updateFlashingDsFamilyPortsUseCase, Key2GoKeyTypeRepository keysType) {
    // Callers holding already resolved values can use this static method directly. A null from the
    // module method raises a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateDigitalInstallationUseCaseDsFamily(api, updateFlashingDsFamilyPortsUseCase, keysType));
  }
}
