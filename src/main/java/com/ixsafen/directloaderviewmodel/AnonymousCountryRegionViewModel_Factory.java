/*
 * Builds an AnonymousCountryRegionViewModel from a CountryRegionRepository and an
 * UpdateCountryRegionUseCase, each taken from its own provider. get() pulls both dependencies and
 * passes them to newInstance, which calls the constructor. Each get() returns a new view model. No
 * instance is reused.
 */
package com.ixsafen.directloaderviewmodel;

import com.ixsafen.directloaderdomain.usecase.UpdateCountryRegionUseCase;
import com.ixsafen.directloaderrepository.CountryRegionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnonymousCountryRegionViewModel_Factory implements Factory<AnonymousCountryRegionViewModel> {
  private final Provider<CountryRegionRepository> countryRegionRepositoryProvider;

  private final Provider<UpdateCountryRegionUseCase> updateCountryRegionUseCaseProvider;

  public AnonymousCountryRegionViewModel_Factory(
      Provider<CountryRegionRepository> countryRegionRepositoryProvider,
      Provider<UpdateCountryRegionUseCase> updateCountryRegionUseCaseProvider) {
    this.countryRegionRepositoryProvider = countryRegionRepositoryProvider;
    this.updateCountryRegionUseCaseProvider = updateCountryRegionUseCaseProvider;
  }

  @Override
  public AnonymousCountryRegionViewModel get() {
    // Java evaluates the arguments left to right, so the repository provider is always called
    // before the use case provider.
    return newInstance(countryRegionRepositoryProvider.get(), updateCountryRegionUseCaseProvider.get());
  }

  public static AnonymousCountryRegionViewModel_Factory create(
      Provider<CountryRegionRepository> countryRegionRepositoryProvider,
      Provider<UpdateCountryRegionUseCase> updateCountryRegionUseCaseProvider) {
    return new AnonymousCountryRegionViewModel_Factory(countryRegionRepositoryProvider, updateCountryRegionUseCaseProvider);
  }

  public static AnonymousCountryRegionViewModel newInstance(
      CountryRegionRepository countryRegionRepository, UpdateCountryRegionUseCase updateCountryRegionUseCase) {
    // newInstance adds no null check, so whatever the caller passes goes straight to the
    // constructor.
    return new AnonymousCountryRegionViewModel(countryRegionRepository, updateCountryRegionUseCase);
  }
}
