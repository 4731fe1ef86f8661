/*
 * Builds SettingsViewModel objects from three dependencies: a use case that supplies settings menu
 * items, an AppInfoRepository and a logout use case. Each dependency comes from its own provider,
 * which the factory stores at construction and reads on every get(). create() builds the factory
 * from the three providers, and newInstance() builds the view model from three objects the caller
 * already holds.
 */
package com.ixsafen.directloaderviewmodel;

import com.ixsafen.directloaderdomain.usecase.IGetSettingsMenuItemsUseCase;
import com.ixsafen.directloaderdomain.usecase.ILogoutUseCase;
import com.ixsafen.directloaderrepository.AppInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<IGetSettingsMenuItemsUseCase> getSettingsMenuItemsUseCaseProvider;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  private final Provider<ILogoutUseCase> logoutUseCaseProvider;

  /**
   * Stores the three providers without calling them, so construction never triggers any dependency
   * creation.
   */
  public SettingsViewModel_Factory(
      Provider<IGetSettingsMenuItemsUseCase> getSettingsMenuItemsUseCaseProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<ILogoutUseCase> logoutUseCaseProvider) {
    this.getSettingsMenuItemsUseCaseProvider = getSettingsMenuItemsUseCaseProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Java evaluates the three provider calls left to right: menu items use case, then app info
    // repository, then logout use case. Any of them throwing stops the call before a view model is
    // built.
    return newInstance(getSettingsMenuItemsUseCaseProvider.get(), appInfoRepositoryProvider.get(), logoutUseCaseProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<IGetSettingsMenuItemsUseCase> getSettingsMenuItemsUseCaseProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<ILogoutUseCase> logoutUseCaseProvider) {
    return new SettingsViewModel_Factory(getSettingsMenuItemsUseCaseProvider, appInfoRepositoryProvider, logoutUseCaseProvider);
  }

  /**
   * Parameter order must match the SettingsViewModel constructor; get() relies on the same order
   * when it forwards the provider results.
   */
  public static SettingsViewModel newInstance(
      IGetSettingsMenuItemsUseCase iGetSettingsMenuItemsUseCase,
      AppInfoRepository appInfoRepository, ILogoutUseCase iLogoutUseCase) {
    return new SettingsViewModel(iGetSettingsMenuItemsUseCase, appInfoRepository, iLogoutUseCase);
  }
}
