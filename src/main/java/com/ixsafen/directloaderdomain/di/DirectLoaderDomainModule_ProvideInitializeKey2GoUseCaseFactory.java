/*
 * Supplies an InitializeKey2GoUseCase built by the module from a Key2GoKeyTypeRepository. get()
 * resolves the repository and forwards it, and the static method rejects a null result from the
 * module.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.usecase.InitializeKey2GoUseCase;
import com.ixsafen.directloaderrepository.Key2GoKeyTypeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderDomainModule_ProvideInitializeKey2GoUseCaseFactory implements Factory<InitializeKey2GoUseCase> {
  private final DirectLoaderDomainModule module;

  private final Provider<Key2GoKeyTypeRepository> key2GoKeyTypeRepositoryProvider;

  public DirectLoaderDomainModule_ProvideInitializeKey2GoUseCaseFactory(
      DirectLoaderDomainModule module,
      Provider<Key2GoKeyTypeRepository> key2GoKeyTypeRepositoryProvider) {
    this.module = module;
    this.key2GoKeyTypeRepositoryProvider = key2GoKeyTypeRepositoryProvider;
  }

  @Override
  public InitializeKey2GoUseCase get() {
    // The repository is resolved on every call, and each get() yields whatever the module returns
    // for it. Repeated injections may therefore receive different instances unless the binding is
    // scoped elsewhere.
    return provideInitializeKey2GoUseCase(module, key2GoKeyTypeRepositoryProvider.get());
  }

  public static DirectLoaderDomainModule_ProvideInitializeKey2GoUseCaseFactory create(
      DirectLoaderDomainModule module,
      Provider<Key2GoKeyTypeRepository> key2GoKeyTypeRepositoryProvider) {
    return new DirectLoaderDomainModule_ProvideInitializeKey2GoUseCaseFactory(module, key2GoKeyTypeRepositoryProvider);
  }

  public static InitializeKey2GoUseCase provideInitializeKey2GoUseCase(
      DirectLoaderDomainModule instance, Key2GoKeyTypeRepository key2GoKeyTypeRepository) {
    // A null from the module throws a NullPointerException here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideInitializeKey2GoUseCase(key2GoKeyTypeRepository));
  }
}
