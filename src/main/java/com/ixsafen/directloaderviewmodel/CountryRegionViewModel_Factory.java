/*
 * Builds a CountryRegionViewModel from a CountryRegionRepository and an UpdateCountryRegionUseCase
 * obtained from two providers. get() fetches both and passes them to newInstance. The static
 * newInstance lets a caller that already holds both dependencies construct the view model
 * directly.
 */
package com.ixsafen.directloaderviewmodel;

import com.ixsafen.directloaderdomain.usecase.UpdateCountryRegionUseCase;
import com.ixsafen.directloaderrepository.CountryRegionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryRegionViewModel_Factory implements Factory<CountryRegionViewModel> {
  private final Provider<CountryRegionRepository> countryRegionRepositoryProvider;

  private final Provider<UpdateCountryRegionUseCase> updateCountryRegionUseCaseProvider;

  public CountryRegionViewModel_Factory(
      Provider<CountryRegionRepository> countryRegionRepositoryProvider,
      Provider<UpdateCountryRegionUseCase> updateCountryRegionUseCaseProvider) {
    this.countryRegionRepositoryProvider = countryRegionRepositoryProvider;
    this.updateCountryRegionUseCaseProvider = updateCountryRegionUseCaseProvider;
  }

  @Override
  public CountryRegionViewModel get() {
    // The arguments are evaluated left to right, so the repository is always requested from its
    // provider before the use case.
    return newInstance(countryRegionRepositoryProvider.get(), updateCountryRegionUseCaseProvider.get());
  }

  public static CountryRegionViewModel_Factory create(
      Provider<CountryRegionRepository> countryRegionRepositoryProvider,
      Provider<UpdateCountryRegionUseCase> updateCountryRegionUseCaseProvider) {
    return new CountryRegionViewModel_Factory(countryRegionRepositoryProvider, updateCountryRegionUseCaseProvider);
  }

  public static CountryRegionViewModel newInstance(CountryRegionRepository countryRegionRepository,
      UpdateCountryRegionUseCase updateCountryRegionUseCase) {
    // Every call creates a new view model. The arguments are not checked for null here.
    return new CountryRegionViewModel(countryRegionRepository, updateCountryRegionUseCase);
  }
}
