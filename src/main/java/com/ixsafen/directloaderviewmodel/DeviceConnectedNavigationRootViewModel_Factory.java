/*
 * Builds a DeviceConnectedNavigationRootViewModel from a DeviceInfoRepository taken from its
 * provider. Each get() call fetches the repository and passes it through newInstance, which makes
 * a new view model.
 */
package com.ixsafen.directloaderviewmodel;

import com.ixsafen.directloaderrepository.DeviceInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceConnectedNavigationRootViewModel_Factory implements Factory<DeviceConnectedNavigationRootViewModel> {
  private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  public DeviceConnectedNavigationRootViewModel_Factory(
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider) {
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
  }

  @Override
  public DeviceConnectedNavigationRootViewModel get() {
    // The provider is queried per call, so whether view models share one repository depends on
    // what the provider returns.
    return newInstance(deviceInfoRepositoryProvider.get());
  }

  public static DeviceConnectedNavigationRootViewModel_Factory create(
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider) {
    return new DeviceConnectedNavigationRootViewModel_Factory(deviceInfoRepositoryProvider);
  }

  public static DeviceConnectedNavigationRootViewModel newInstance(
      DeviceInfoRepository deviceInfoRepository) {
    // The repository is passed to the constructor without a null check.
    return new DeviceConnectedNavigationRootViewModel(deviceInfoRepository);
  }
}
