/*
 * Creates StartupViewModel objects from a StartupUseCase read from a provider on each get().
 * create() and newInstance() offer the same construction from a provider or from a ready use case.
 */
package com.ixsafen.directloaderviewmodel;

import com.ixsafen.directloaderdomain.usecase.StartupUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartupViewModel_Factory implements Factory<StartupViewModel> {
  private final Provider<StartupUseCase> startupUseCaseProvider;

  public StartupViewModel_Factory(Provider<StartupUseCase> startupUseCaseProvider) {
    this.startupUseCaseProvider = startupUseCaseProvider;
  }

  @Override
  public StartupViewModel get() {
    // Each call builds a separate view model, while the use case instance depends on what the
    // provider returns.
    return newInstance(startupUseCaseProvider.get());
  }

  public static StartupViewModel_Factory create(
      Provider<StartupUseCase> startupUseCaseProvider) {
    return new StartupViewModel_Factory(startupUseCaseProvider);
  }

  public static StartupViewModel newInstance(StartupUseCase startupUseCase) {
    return new StartupViewModel(startupUseCase);
  }
}
