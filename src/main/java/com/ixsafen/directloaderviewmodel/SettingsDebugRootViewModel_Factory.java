/*
 * Assembles SettingsDebugRootViewModel objects from a DeviceInfoRepository and an
 * AppSettingsRepository, each read from its own provider. The constructor and create() only store
 * the two providers, and get() reads them at the moment a view model is needed. newInstance()
 * takes both repositories ready-made.
 */
package com.ixsafen.directloaderviewmodel;

import com.ixsafen.directloaderrepository.AppSettingsRepository;
import com.ixsafen.directloaderrepository.DeviceInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsDebugRootViewModel_Factory implements Factory<SettingsDebugRootViewModel> {
  private final Provider<DeviceInfoRepository> deviceInfoRepoProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  /**
   * Both providers are kept as given and called only in get(), so a null one is not noticed until
   * then.
   */
  public SettingsDebugRootViewModel_Factory(
      Provider<DeviceInfoRepository> deviceInfoRepoProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    this.deviceInfoRepoProvider = deviceInfoRepoProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
  }

  @Override
  public SettingsDebugRootViewModel get() {
    // Arguments evaluate left to right, so the device info provider is queried before the settings
    // provider, and each call yields a new view model.
    return newInstance(deviceInfoRepoProvider.get(), appSettingsRepositoryProvider.get());
  }

  public static SettingsDebugRootViewModel_Factory create(
      Provider<DeviceInfoRepository> deviceInfoRepoProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new SettingsDebugRootViewModel_Factory(deviceInfoRepoProvider, appSettingsRepositoryProvider);
  }

  public static SettingsDebugRootViewModel newInstance(DeviceInfoRepository deviceInfoRepo,
      AppSettingsRepository appSettingsRepository) {
    return new SettingsDebugRootViewModel(deviceInfoRepo, appSettingsRepository);
  }
}
