/*
 * Supplies a BleSettingsRepository to Dagger by resolving a DeviceInfoRepository and passing it to
 * the module's provideBleSettingsRepositoryImpl. The module method chooses the implementation it
 * returns; this class only wires in the dependency and checks the result for null.
 */
package com.ixsafen.directloaderrepository.di;

import com.ixsafen.directloaderrepository.DeviceInfoRepository;
import com.ixsafen.voxxblesdk.digital.installer.repository.BleSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderRepositoryModule_ProvideBleSettingsRepositoryImplFactory implements Factory<BleSettingsRepository> {
  private final DirectLoaderRepositoryModule module;

  private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  public DirectLoaderRepositoryModule_ProvideBleSettingsRepositoryImplFactory(
      DirectLoaderRepositoryModule module,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider) {
    this.module = module;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
  }

  @Override
  public BleSettingsRepository get() {
    // Resolves the device-info repository and calls the module once per get(), with no caching in
    // this class.
    return provideBleSettingsRepositoryImpl(module, deviceInfoRepositoryProvider.get());
  }

  public static DirectLoaderRepositoryModule_ProvideBleSettingsRepositoryImplFactory create(
      DirectLoaderRepositoryModule module,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider) {
    return new DirectLoaderRepositoryModule_ProvideBleSettingsRepositoryImplFactory(module, deviceInfoRepositoryProvider);
  }

  public static BleSettingsRepository provideBleSettingsRepositoryImpl(
      DirectLoaderRepositoryModule instance, DeviceInfoRepository deviceInfoRepository) {
    // The module's provideBleSettingsRepositoryImpl must return non-null; otherwise
    // checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBleSettingsRepositoryImpl(deviceInfoRepository));
  }
}
