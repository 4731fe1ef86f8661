/*
 * Builds KnownDevicesViewModel instances for Dagger from two providers, one for
 * DeviceInfoRepository and one for RxBleClient. The constructor and create both just store the
 * providers. Only get() queries them and hands both values to newInstance. Callers that already
 * hold ready objects can call newInstance directly.
 */
package com.ixsafen.directloaderviewmodel.settings;

import com.polidea.rxandroidble3.RxBleClient;
import com.ixsafen.directloaderrepository.DeviceInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class KnownDevicesViewModel_Factory implements Factory<KnownDevicesViewModel> {
  private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  private final Provider<RxBleClient> rxBleClientProvider;

  public KnownDevicesViewModel_Factory(Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<RxBleClient> rxBleClientProvider) {
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
    this.rxBleClientProvider = rxBleClientProvider;
  }

  @Override
  public KnownDevicesViewModel get() {
    // Providers are asked left to right, repository before client, and each call builds a new view
    // model.
    return newInstance(deviceInfoRepositoryProvider.get(), rxBleClientProvider.get());
  }

  public static KnownDevicesViewModel_Factory create(
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<RxBleClient> rxBleClientProvider) {
    return new KnownDevicesViewModel_Factory(deviceInfoRepositoryProvider, rxBleClientProvider);
  }

  public static KnownDevicesViewModel newInstance(DeviceInfoRepository deviceInfoRepository,
      RxBleClient rxBleClient) {
    return new KnownDevicesViewModel(deviceInfoRepository, rxBleClient);
  }
}
