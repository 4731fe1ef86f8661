/*
 * Supplies an UpdateDigitalInstallationUseCaseDirectWire by resolving an IDirectLoaderApi and a
 * Key2GoKeyTypeRepository from their providers and passing both to the module's matching provide
 * method. Dagger builds the factory through create with the module and the two providers. It then
 * calls get, which resolves the dependencies and forwards them to the static provide method. That
 * method calls the module and rejects a null result.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderapi.IDirectLoaderApi;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDirectWire;
import com.ixsafen.directloaderrepository.Key2GoKeyTypeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderDomainModule_ProvideUpdateDigitalInstallationUseCaseDirectWireFactory implements Factory<UpdateDigitalInstallationUseCaseDirectWire> {
  private final DirectLoaderDomainModule module;

  private final Provider<IDirectLoaderApi> apiProvider;

  private final Provider<Key2GoKeyTypeRepository> key2GoKeyTypeRepositoryProvider;

  public DirectLoaderDomainModule_ProvideUpdateDigitalInstallationUseCaseDirectWireFactory(
      DirectLoaderDomainModule module, Provider<IDirectLoaderApi> apiProvider,
      Provider<Key2GoKeyTypeRepository> key2GoKeyTypeRepositoryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.key2GoKeyTypeRepositoryProvider = key2GoKeyTypeRepositoryProvider;
  }

  @Override
  public UpdateDigitalInstallationUseCaseDirectWire get() {
    // Each call asks both providers again, the API first and then the repository. Whether the
    // caller gets a shared or a fresh dependency therefore rests on how those providers are
    // scoped, since this class keeps no instance of its own.
    return provideUpdateDigitalInstallationUseCaseDirectWire(module, apiProvider.get(), key2GoKeyTypeRepositoryProvider.get());
  }

  public static DirectLoaderDomainModule_ProvideUpdateDigitalInstallationUseCaseDirectWireFactory create(
      DirectLoaderDomainModule module, Provider<IDirectLoaderApi> apiProvider,
      Provider<Key2GoKeyTypeRepository> key2GoKeyTypeRepositoryProvider) {
    return new DirectLoaderDomainModule_ProvideUpdateDigitalInstallationUseCaseDirectWireFactory(module, apiProvider, key2GoKeyTypeRepositoryProvider);
  }

  public static UpdateDigitalInstallationUseCaseDirectWire provideUpdateDigitalInstallationUseCaseDirectWire(
      DirectLoaderDomainModule instance, IDirectLoaderApi api, Key2GoKeyTypeRepository keysType) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so the
    // fault surfaces here rather than at the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateDigitalInstallationUseCaseDirectWire(api, keysType));
  }
}
