/*
 * Builds a LoginViewModel from an ILoginUseCase and a CountryRegionRepository supplied by two
 * providers. get() fetches both and passes them to newInstance, so each call returns a new view
 * model.
 */
package com.ixsafen.directloaderviewmodel;

import com.ixsafen.directloaderdomain.usecase.ILoginUseCase;
import com.ixsafen.directloaderrepository.CountryRegionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<ILoginUseCase> loginUseCaseProvider;

  private final Provider<CountryRegionRepository> countryRegionRepositoryProvider;

  public LoginViewModel_Factory(Provider<ILoginUseCase> loginUseCaseProvider,
      Provider<CountryRegionRepository> countryRegionRepositoryProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.countryRegionRepositoryProvider = countryRegionRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // The login use case is requested before the country region repository because arguments are
    // evaluated left to right.
    return newInstance(loginUseCaseProvider.get(), countryRegionRepositoryProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<ILoginUseCase> loginUseCaseProvider,
      Provider<CountryRegionRepository> countryRegionRepositoryProvider) {
    return new LoginViewModel_Factory(loginUseCaseProvider, countryRegionRepositoryProvider);
  }

  public static LoginViewModel newInstance(ILoginUseCase loginUseCase,
      CountryRegionRepository countryRegionRepository) {
    // No null checks are made; the constructor receives exactly what the caller passes.
    return new LoginViewModel(loginUseCase, countryRegionRepository);
  }
}
