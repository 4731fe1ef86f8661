/*
 * Provides the IBleScannerRepository to Dagger by passing an RxBleClient and a
 * DeviceInfoRepository, each drawn from its own provider, to the module's
 * provideBleScannerRepository. The BLE client and device-info dependencies are resolved only when
 * get() runs, so building the factory through create does not touch either one.
 */
package com.ixsafen.directloaderrepository.di;

import com.polidea.rxandroidble3.RxBleClient;
import com.ixsafen.directloaderrepository.DeviceInfoRepository;
import com.ixsafen.directloaderrepository.IBleScannerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderRepositoryModule_ProvideBleScannerRepositoryFactory implements Factory<IBleScannerRepository> {
  private final DirectLoaderRepositoryModule module;

  private final Provider<RxBleClient> rxBleClientProvider;

  /**
   * The device-info repository is resolved through this provider on each get(), so the scanner
   * gets whatever instance the provider returns at that moment.
   */
  private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  public DirectLoaderRepositoryModule_ProvideBleScannerRepositoryFactory(
      DirectLoaderRepositoryModule module, Provider<RxBleClient> rxBleClientProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider) {
    this.module = module;
    this.rxBleClientProvider = rxBleClientProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
  }

  @Override
  public IBleScannerRepository get() {
    // The RxBleClient provider is asked before the DeviceInfoRepository provider; an exception
    // from the first means the second is never called.
    return provideBleScannerRepository(module, rxBleClientProvider.get(), deviceInfoRepositoryProvider.get());
  }

  public static DirectLoaderRepositoryModule_ProvideBleScannerRepositoryFactory create(
      DirectLoaderRepositoryModule module, Provider<RxBleClient> rxBleClientProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider) {
    return new DirectLoaderRepositoryModule_ProvideBleScannerRepositoryFactory(module, rxBleClientProvider, deviceInfoRepositoryProvider);
  }

  public static IBleScannerRepository provideBleScannerRepository(
      DirectLoaderRepositoryModule instance, RxBleClient rxBleClient,
      DeviceInfoRepository deviceInfoRepository) {
    // The module's result must be non-null, otherwise a NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(instance.provideBleScannerRepository(rxBleClient, deviceInfoRepository));
  }
}
