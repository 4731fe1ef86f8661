/*
 * Produces the ILogoutUseCase binding from a DatabaseRepository through DirectLoaderDomainModule.
 * The constructor and create store only the module and the repository provider. The repository is
 * fetched when get runs, and the static provide method rejects a null use case.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.usecase.ILogoutUseCase;
import com.ixsafen.directloaderrepository.DatabaseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderDomainModule_ProvideLogoutUseCaseFactory implements Factory<ILogoutUseCase> {
  private final DirectLoaderDomainModule module;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public DirectLoaderDomainModule_ProvideLogoutUseCaseFactory(DirectLoaderDomainModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.module = module;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public ILogoutUseCase get() {
    // The repository provider is queried on every call, and the module is asked for a new use case
    // each time. Whether a shared repository comes back depends on that provider's scope.
    return provideLogoutUseCase(module, databaseRepositoryProvider.get());
  }

  public static DirectLoaderDomainModule_ProvideLogoutUseCaseFactory create(
      DirectLoaderDomainModule module, Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new DirectLoaderDomainModule_ProvideLogoutUseCaseFactory(module, databaseRepositoryProvider);
  }

  public static ILogoutUseCase provideLogoutUseCase(DirectLoaderDomainModule instance,
      DatabaseRepository databaseRepository) {
    // Throws a NullPointerException instead of returning null when the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideLogoutUseCase(databaseRepository));
  }
}
