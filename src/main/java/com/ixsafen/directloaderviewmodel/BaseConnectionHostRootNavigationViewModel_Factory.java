/*
 * Builds a BaseConnectionHostRootNavigationViewModel from a DeviceInfoRepository supplied by its
 * provider. get() fetches the repository and calls newInstance, so each call yields a new view
 * model.
 */
package com.ixsafen.directloaderviewmodel;

import com.ixsafen.directloaderrepository.DeviceInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseConnectionHostRootNavigationViewModel_Factory implements Factory<BaseConnectionHostRootNavigationViewModel> {
  private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  public BaseConnectionHostRootNavigationViewModel_Factory(
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider) {
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
  }

  @Override
  public BaseConnectionHostRootNavigationViewModel get() {
    // The repository is fetched on every call, so view models share it only if the provider hands
    // back the same instance.
    return newInstance(deviceInfoRepositoryProvider.get());
  }

  public static BaseConnectionHostRootNavigationViewModel_Factory create(
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider) {
    return new BaseConnectionHostRootNavigationViewModel_Factory(deviceInfoRepositoryProvider);
  }

  public static BaseConnectionHostRootNavigationViewModel newInstance(
      DeviceInfoRepository deviceInfoRepository) {
    // No null check happens here; the argument is passed to the constructor as given.
    return new BaseConnectionHostRootNavigationViewModel(deviceInfoRepository);
  }
}
