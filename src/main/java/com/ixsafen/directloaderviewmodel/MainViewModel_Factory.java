/*
 * Builds MainViewModel objects by taking a UserRepository and an ILogoutUseCase from two providers
 * and passing them to the view model's constructor. get() reads both providers on every call. The
 * static create() and newInstance() let callers build the factory, or the view model itself,
 * without going through get().
 */
package com.ixsafen.directloaderviewmodel;

import com.ixsafen.directloaderdomain.usecase.ILogoutUseCase;
import com.ixsafen.directloaderrepository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ILogoutUseCase> logoutUseCaseProvider;

  /**
   * Only stores the providers and calls neither, so a null provider fails later, inside get(),
   * with a NullPointerException.
   */
  public MainViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ILogoutUseCase> logoutUseCaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public MainViewModel get() {
    // Java evaluates arguments left to right, so the user repository provider is asked first, then
    // the logout provider, and each call returns a new view model.
    return newInstance(userRepositoryProvider.get(), logoutUseCaseProvider.get());
  }

  public static MainViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<ILogoutUseCase> logoutUseCaseProvider) {
    return new MainViewModel_Factory(userRepositoryProvider, logoutUseCaseProvider);
  }

  public static MainViewModel newInstance(UserRepository userRepository,
      ILogoutUseCase iLogoutUseCase) {
    return new MainViewModel(userRepository, iLogoutUseCase);
  }
}
