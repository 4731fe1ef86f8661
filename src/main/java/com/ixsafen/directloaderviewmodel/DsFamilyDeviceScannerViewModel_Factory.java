/*
 * Builds a DsFamilyDeviceScannerViewModel from an IBleScannerRepository and a
 * DeviceInfoRepository, each obtained from its provider. get() fetches both and passes them to
 * newInstance, so every call constructs a new view model.
 */
package com.ixsafen.directloaderviewmodel;

import com.ixsafen.directloaderrepository.DeviceInfoRepository;
import com.ixsafen.directloaderrepository.IBleScannerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DsFamilyDeviceScannerViewModel_Factory implements Factory<DsFamilyDeviceScannerViewModel> {
  private final Provider<IBleScannerRepository> bleScannerRepositoryProvider;

  private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  public DsFamilyDeviceScannerViewModel_Factory(
      Provider<IBleScannerRepository> bleScannerRepositoryProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider) {
    this.bleScannerRepositoryProvider = bleScannerRepositoryProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
  }

  @Override
  public DsFamilyDeviceScannerViewModel get() {
    // The scanner repository is requested before the device info repository because Java evaluates
    // arguments left to right. If the first provider throws, the second is never called.
    return newInstance(bleScannerRepositoryProvider.get(), deviceInfoRepositoryProvider.get());
  }

  public static DsFamilyDeviceScannerViewModel_Factory create(
      Provider<IBleScannerRepository> bleScannerRepositoryProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider) {
    return new DsFamilyDeviceScannerViewModel_Factory(bleScannerRepositoryProvider, deviceInfoRepositoryProvider);
  }

  public static DsFamilyDeviceScannerViewModel newInstance(
      IBleScannerRepository bleScannerRepository, DeviceInfoRepository deviceInfoRepository) {
    // Both repositories go to the constructor unchanged, with no null check here.
    return new DsFamilyDeviceScannerViewModel(bleScannerRepository, deviceInfoRepository);
  }
}
