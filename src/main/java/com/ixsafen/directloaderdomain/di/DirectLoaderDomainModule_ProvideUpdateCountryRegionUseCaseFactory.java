/*
 * Produces the UpdateCountryRegionUseCase binding from the country-region repository, the user
 * repository and a RefreshLoginUseCase, via DirectLoaderDomainModule. RefreshLoginUseCase is the
 * type built by the refresh-login factory, which itself takes an ILoginUseCase, so resolving this
 * binding can pass through both of those. The providers are stored at construction, resolved in
 * get, and the result is checked for null.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.usecase.RefreshLoginUseCase;
import com.ixsafen.directloaderdomain.usecase.UpdateCountryRegionUseCase;
import com.ixsafen.directloaderrepository.CountryRegionRepository;
import com.ixsafen.directloaderrepository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderDomainModule_ProvideUpdateCountryRegionUseCaseFactory implements Factory<UpdateCountryRegionUseCase> {
  private final DirectLoaderDomainModule module;

  private final Provider<CountryRegionRepository> countryRegionRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * This depends on a use case rather than a repository. Getting it can trigger construction of
   * the refresh and login chain each time get runs.
   */
  private final Provider<RefreshLoginUseCase> refreshLoginUseCaseProvider;

  public DirectLoaderDomainModule_ProvideUpdateCountryRegionUseCaseFactory(
      DirectLoaderDomainModule module,
      Provider<CountryRegionRepository> countryRegionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RefreshLoginUseCase> refreshLoginUseCaseProvider) {
    this.module = module;
    this.countryRegionRepositoryProvider = countryRegionRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.refreshLoginUseCaseProvider = refreshLoginUseCaseProvider;
  }

  @Override
  public UpdateCountryRegionUseCase get() {
    // The arguments are evaluated left to right: country region, user, refresh login. The two
    // repositories are therefore obtained before the refresh-login chain starts. If either
    // repository provider throws, that chain is not built at all.
    return provideUpdateCountryRegionUseCase(module, countryRegionRepositoryProvider.get(), userRepositoryProvider.get(), refreshLoginUseCaseProvider.get());
  }

  public static DirectLoaderDomainModule_ProvideUpdateCountryRegionUseCaseFactory create(
      DirectLoaderDomainModule module,
      Provider<CountryRegionRepository> countryRegionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RefreshLoginUseCase> refreshLoginUseCaseProvider) {
    return new DirectLoaderDomainModule_ProvideUpdateCountryRegionUseCaseFactory(module, countryRegionRepositoryProvider, userRepositoryProvider, refreshLoginUseCaseProvider);
  }

  public static UpdateCountryRegionUseCase provideUpdateCountryRegionUseCase(
      DirectLoaderDomainModule instance, CountryRegionRepository countryRegionRepository,
      UserRepository userRepository, RefreshLoginUseCase refreshLoginUseCase) {
    // The argument order must match the module method. A null return becomes a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateCountryRegionUseCase(countryRegionRepository, userRepository, refreshLoginUseCase));
  }
}
