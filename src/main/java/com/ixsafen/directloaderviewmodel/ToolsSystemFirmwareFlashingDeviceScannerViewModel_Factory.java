/*
 * Builds ToolsSystemFirmwareFlashingDeviceScannerViewModel objects from a Ble scanner repository,
 * a DeviceInfoRepository and the firmware flashing settings repository, each read from its own
 * provider. The constructor and create() keep the providers, and get() calls them whenever a view
 * model is requested. newInstance() builds the view model from three ready objects.
 */
package com.ixsafen.directloaderviewmodel;

import com.ixsafen.directloaderrepository.DeviceInfoRepository;
import com.ixsafen.directloaderrepository.IBleScannerRepository;
import com.ixsafen.directloaderrepository.ToolsSystemFirmwareFlashingSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToolsSystemFirmwareFlashingDeviceScannerViewModel_Factory implements Factory<ToolsSystemFirmwareFlashingDeviceScannerViewModel> {
  private final Provider<IBleScannerRepository> bleScannerRepositoryProvider;

  private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  private final Provider<ToolsSystemFirmwareFlashingSettingsRepository> toolsSystemFirmwareFlashingSettingsRepositoryProvider;

  /**
   * Only stores the providers, so no dependency is created and no null check happens until get()
   * runs.
   */
  public ToolsSystemFirmwareFlashingDeviceScannerViewModel_Factory(
      Provider<IBleScannerRepository> bleScannerRepositoryProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<ToolsSystemFirmwareFlashingSettingsRepository> toolsSystemFirmwareFlashingSettingsRepositoryProvider) {
    this.bleScannerRepositoryProvider = bleScannerRepositoryProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
    this.toolsSystemFirmwareFlashingSettingsRepositoryProvider = toolsSystemFirmwareFlashingSettingsRepositoryProvider;
  }

  @Override
  public ToolsSystemFirmwareFlashingDeviceScannerViewModel get() {
    // Providers are read left to right, scanner, device info, then settings, and a new view model
    // is built each call. An exception from an earlier provider skips the later ones.
    return newInstance(bleScannerRepositoryProvider.get(), deviceInfoRepositoryProvider.get(), toolsSystemFirmwareFlashingSettingsRepositoryProvider.get());
  }

  public static ToolsSystemFirmwareFlashingDeviceScannerViewModel_Factory create(
      Provider<IBleScannerRepository> bleScannerRepositoryProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<ToolsSystemFirmwareFlashingSettingsRepository> toolsSystemFirmwareFlashingSettingsRepositoryProvider) {
    return new ToolsSystemFirmwareFlashingDeviceScannerViewModel_Factory(bleScannerRepositoryProvider, deviceInfoRepositoryProvider, toolsSystemFirmwareFlashingSettingsRepositoryProvider);
  }

  /**
   * Argument order follows the view model constructor, and get() passes provider results in that
   * same order.
   */
  public static ToolsSystemFirmwareFlashingDeviceScannerViewModel newInstance(
      IBleScannerRepository bleScannerRepository, DeviceInfoRepository deviceInfoRepository,
      ToolsSystemFirmwareFlashingSettingsRepository toolsSystemFirmwareFlashingSettingsRepository) {
    return new ToolsSystemFirmwareFlashingDeviceScannerViewModel(bleScannerRepository, deviceInfoRepository, toolsSystemFirmwareFlashingSettingsRepository);
  }
}
