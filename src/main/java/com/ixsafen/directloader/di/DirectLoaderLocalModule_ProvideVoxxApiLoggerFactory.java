/*
 * Supplies an IVoxxApiLogger to the dependency graph. The module builds it from an
 * IApiCallHistoryRepository that is resolved from its provider. Each get call resolves the
 * repository and asks the module for a logger again, because this class stores no logger.
 */
package com.ixsafen.directloader.di;

import com.ixsafen.directloaderrepository.IApiCallHistoryRepository;
import com.ixsafen.voxxcoreapi.IVoxxApiLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderLocalModule_ProvideVoxxApiLoggerFactory implements Factory<IVoxxApiLogger> {
  private final DirectLoaderLocalModule module;

  private final Provider<IApiCallHistoryRepository> repositoryProvider;

  public DirectLoaderLocalModule_ProvideVoxxApiLoggerFactory(DirectLoaderLocalModule module,
      Provider<IApiCallHistoryRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IVoxxApiLogger get() {
    // The repository provider is consulted only when a logger is requested, not at construction.
    return provideVoxxApiLogger(module, repositoryProvider.get());
  }

  public static DirectLoaderLocalModule_ProvideVoxxApiLoggerFactory create(
      DirectLoaderLocalModule module, Provider<IApiCallHistoryRepository> repositoryProvider) {
    return new DirectLoaderLocalModule_ProvideVoxxApiLoggerFactory(module, repositoryProvider);
  }

  public static IVoxxApiLogger provideVoxxApiLogger(DirectLoaderLocalModule instance,
      IApiCallHistoryRepository repository) {
    // Callers holding a repository can build the logger directly through this method. If the
    // module returns null, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVoxxApiLogger(repository));
  }
}
