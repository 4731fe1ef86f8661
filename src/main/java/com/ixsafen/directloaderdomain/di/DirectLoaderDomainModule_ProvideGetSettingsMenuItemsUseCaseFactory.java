/*
 * Exposes an IGetSettingsMenuItemsUseCase by taking an ISettingsMenuRepository from its provider
 * at get() time and passing it to the module's provideGetSettingsMenuItemsUseCase. The static
 * helper rejects a null result. Because the declared type is the interface, whichever
 * implementation the module returns is what callers receive.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.usecase.IGetSettingsMenuItemsUseCase;
import com.ixsafen.directloaderrepository.ISettingsMenuRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderDomainModule_ProvideGetSettingsMenuItemsUseCaseFactory implements Factory<IGetSettingsMenuItemsUseCase> {
  private final DirectLoaderDomainModule module;

  /**
   * Queried on each get() rather than at construction, so the repository is resolved lazily.
   */
  private final Provider<ISettingsMenuRepository> settingsMenuRepositoryProvider;

  public DirectLoaderDomainModule_ProvideGetSettingsMenuItemsUseCaseFactory(
      DirectLoaderDomainModule module,
      Provider<ISettingsMenuRepository> settingsMenuRepositoryProvider) {
    this.module = module;
    this.settingsMenuRepositoryProvider = settingsMenuRepositoryProvider;
  }

  @Override
  public IGetSettingsMenuItemsUseCase get() {
    // The repository itself is not null-checked here; only the returned use case is.
    return provideGetSettingsMenuItemsUseCase(module, settingsMenuRepositoryProvider.get());
  }

  public static DirectLoaderDomainModule_ProvideGetSettingsMenuItemsUseCaseFactory create(
      DirectLoaderDomainModule module,
      Provider<ISettingsMenuRepository> settingsMenuRepositoryProvider) {
    return new DirectLoaderDomainModule_ProvideGetSettingsMenuItemsUseCaseFactory(module, settingsMenuRepositoryProvider);
  }

  public static IGetSettingsMenuItemsUseCase provideGetSettingsMenuItemsUseCase(
      DirectLoaderDomainModule instance, ISettingsMenuRepository settingsMenuRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null,
    // guaranteeing a non-null IGetSettingsMenuItemsUseCase.
    return Preconditions.checkNotNullFromProvides(instance.provideGetSettingsMenuItemsUseCase(settingsMenuRepository));
  }
}
