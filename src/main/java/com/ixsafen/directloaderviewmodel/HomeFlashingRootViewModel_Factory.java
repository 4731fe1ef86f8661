/*
 * Builds a HomeFlashingRootViewModel from an AppSettingsRepository and a
 * GetHomeFlashingRootDashboardItemsUseCase. The use case is held in the field
 * getDigitalRootDashboardItemsUseCaseProvider. get() fetches both dependencies and passes them to
 * newInstance, producing a new view model per call.
 */
package com.ixsafen.directloaderviewmodel;

import com.ixsafen.directloaderdomain.usecase.GetHomeFlashingRootDashboardItemsUseCase;
import com.ixsafen.directloaderrepository.AppSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFlashingRootViewModel_Factory implements Factory<HomeFlashingRootViewModel> {
  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  /**
   * Despite its name, this field is typed as a provider of
   * GetHomeFlashingRootDashboardItemsUseCase, and that type is what reaches the view model.
   */
  private final Provider<GetHomeFlashingRootDashboardItemsUseCase> getDigitalRootDashboardItemsUseCaseProvider;

  public HomeFlashingRootViewModel_Factory(
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<GetHomeFlashingRootDashboardItemsUseCase> getDigitalRootDashboardItemsUseCaseProvider) {
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.getDigitalRootDashboardItemsUseCaseProvider = getDigitalRootDashboardItemsUseCaseProvider;
  }

  @Override
  public HomeFlashingRootViewModel get() {
    // The app settings provider is always called before the use case provider, by Java's
    // left-to-right argument evaluation.
    return newInstance(appSettingsRepositoryProvider.get(), getDigitalRootDashboardItemsUseCaseProvider.get());
  }

  public static HomeFlashingRootViewModel_Factory create(
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<GetHomeFlashingRootDashboardItemsUseCase> getDigitalRootDashboardItemsUseCaseProvider) {
    return new HomeFlashingRootViewModel_Factory(appSettingsRepositoryProvider, getDigitalRootDashboardItemsUseCaseProvider);
  }

  public static HomeFlashingRootViewModel newInstance(
      AppSettingsRepository appSettingsRepository,
      GetHomeFlashingRootDashboardItemsUseCase getDigitalRootDashboardItemsUseCase) {
    // The two dependencies go to the constructor in this order, without null checks.
    return new HomeFlashingRootViewModel(appSettingsRepository, getDigitalRootDashboardItemsUseCase);
  }
}
