/*
 * Builds a DirectLoaderDeviceScannerViewModel from three dependencies: an IBleScannerRepository, a
 * DeviceInfoRepository and an AppSettingsRepository, each from its own provider. get() fetches all
 * three and passes them in that order to newInstance, which calls the constructor. Each get() call
 * returns a new view model.
 */
package com.ixsafen.directloaderviewmodel;

import com.ixsafen.directloaderrepository.AppSettingsRepository;
import com.ixsafen.directloaderrepository.DeviceInfoRepository;
import com.ixsafen.directloaderrepository.IBleScannerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectLoaderDeviceScannerViewModel_Factory implements Factory<DirectLoaderDeviceScannerViewModel> {
  private final Provider<IBleScannerRepository> bleScannerRepositoryProvider;

  private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  public DirectLoaderDeviceScannerViewModel_Factory(
      Provider<IBleScannerRepository> bleScannerRepositoryProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    this.bleScannerRepositoryProvider = bleScannerRepositoryProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
  }

  @Override
  public DirectLoaderDeviceScannerViewModel get() {
    // Java evaluates the arguments left to right, so the scanner provider runs first, then device
    // info, then app settings. A provider that throws stops the later ones from being called.
    return newInstance(bleScannerRepositoryProvider.get(), deviceInfoRepositoryProvider.get(), appSettingsRepositoryProvider.get());
  }

  public static DirectLoaderDeviceScannerViewModel_Factory create(
      Provider<IBleScannerRepository> bleScannerRepositoryProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new DirectLoaderDeviceScannerViewModel_Factory(bleScannerRepositoryProvider, deviceInfoRepositoryProvider, appSettingsRepositoryProvider);
  }

  public static DirectLoaderDeviceScannerViewModel newInstance(
      IBleScannerRepository bleScannerRepository, DeviceInfoRepository deviceInfoRepository,
      AppSettingsRepository appSettingsRepository) {
    // Parameter order must match the constructor, and newInstance performs no null checks on the
    // three repositories.
    return new DirectLoaderDeviceScannerViewModel(bleScannerRepository, deviceInfoRepository, appSettingsRepository);
  }
}
