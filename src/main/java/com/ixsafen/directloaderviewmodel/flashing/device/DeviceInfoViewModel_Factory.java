/*
 * Supplies DeviceInfoViewModel objects to Dagger from a single DeviceInfoRepository provider. get
 * resolves the provider and passes the repository to newInstance, which calls the constructor.
 */
package com.ixsafen.directloaderviewmodel.flashing.device;

import com.ixsafen.directloaderrepository.DeviceInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceInfoViewModel_Factory implements Factory<DeviceInfoViewModel> {
  private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  public DeviceInfoViewModel_Factory(Provider<DeviceInfoRepository> deviceInfoRepositoryProvider) {
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
  }

  @Override
  public DeviceInfoViewModel get() {
    // The provider is queried on every call, so each view model gets whatever that binding returns
    // at that moment.
    return newInstance(deviceInfoRepositoryProvider.get());
  }

  public static DeviceInfoViewModel_Factory create(
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider) {
    return new DeviceInfoViewModel_Factory(deviceInfoRepositoryProvider);
  }

  public static DeviceInfoViewModel newInstance(DeviceInfoRepository deviceInfoRepository) {
    return new DeviceInfoViewModel(deviceInfoRepository);
  }
}
