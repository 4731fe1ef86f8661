/*
 * Supplies a GlobalSettingsUseCase by resolving an AppSettingsRepository from its provider at
 * get() time and passing it to the module's provideGlobalSettingsUseCase. The static helper throws
 * if the module returns null. The repository is fetched afresh on each call, so sharing depends on
 * how that provider is bound.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.usecase.GlobalSettingsUseCase;
import com.ixsafen.directloaderrepository.AppSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderDomainModule_ProvideGlobalSettingsUseCaseFactory implements Factory<GlobalSettingsUseCase> {
  private final DirectLoaderDomainModule module;

  /**
   * Held unresolved so the repository is only created or fetched when a use case is requested.
   */
  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  public DirectLoaderDomainModule_ProvideGlobalSettingsUseCaseFactory(
      DirectLoaderDomainModule module,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    this.module = module;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
  }

  @Override
  public GlobalSettingsUseCase get() {
    // Each call resolves the repository and re-invokes the module method.
    return provideGlobalSettingsUseCase(module, appSettingsRepositoryProvider.get());
  }

  public static DirectLoaderDomainModule_ProvideGlobalSettingsUseCaseFactory create(
      DirectLoaderDomainModule module,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new DirectLoaderDomainModule_ProvideGlobalSettingsUseCaseFactory(module, appSettingsRepositoryProvider);
  }

  public static GlobalSettingsUseCase provideGlobalSettingsUseCase(DirectLoaderDomainModule instance,
      AppSettingsRepository appSettingsRepository) {
    // checkNotNullFromProvides turns a null return into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGlobalSettingsUseCase(appSettingsRepository));
  }
}
