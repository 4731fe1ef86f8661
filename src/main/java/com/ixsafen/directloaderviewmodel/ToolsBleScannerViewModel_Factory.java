/*
 * Builds ToolsBleScannerViewModel objects from three dependencies: a Ble scanner repository, a
 * DeviceInfoRepository and a scanner settings repository. Each comes from a separate provider
 * stored at construction. get() reads all three each time it is called, while newInstance()
 * accepts the three objects directly for callers that bypass the providers. create() is a static
 * shortcut for the constructor.
 */
package com.ixsafen.directloaderviewmodel;

import com.ixsafen.directloaderrepository.DeviceInfoRepository;
import com.ixsafen.directloaderrepository.IBleScannerRepository;
import com.ixsafen.directloaderrepository.IToolsBleScannerSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToolsBleScannerViewModel_Factory implements Factory<ToolsBleScannerViewModel> {
  private final Provider<IBleScannerRepository> bleScannerRepositoryProvider;

  private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  private final Provider<IToolsBleScannerSettingsRepository> toolsBleScannerSettingsRepositoryProvider;

  /**
   * Keeps the providers as passed and calls none of them, so no repository is created until get()
   * runs.
   */
  public ToolsBleScannerViewModel_Factory(
      Provider<IBleScannerRepository> bleScannerRepositoryProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<IToolsBleScannerSettingsRepository> toolsBleScannerSettingsRepositoryProvider) {
    this.bleScannerRepositoryProvider = bleScannerRepositoryProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
    this.toolsBleScannerSettingsRepositoryProvider = toolsBleScannerSettingsRepositoryProvider;
  }

  @Override
  public ToolsBleScannerViewModel get() {
    // Providers are read in argument order, scanner first, device info second and settings last;
    // an exception from any one of them means no view model is returned.
    return newInstance(bleScannerRepositoryProvider.get(), deviceInfoRepositoryProvider.get(), toolsBleScannerSettingsRepositoryProvider.get());
  }

  public static ToolsBleScannerViewModel_Factory create(
      Provider<IBleScannerRepository> bleScannerRepositoryProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<IToolsBleScannerSettingsRepository> toolsBleScannerSettingsRepositoryProvider) {
    return new ToolsBleScannerViewModel_Factory(bleScannerRepositoryProvider, deviceInfoRepositoryProvider, toolsBleScannerSettingsRepositoryProvider);
  }

  /**
   * Takes the dependencies in the same order as the view model constructor, which get() mirrors
   * when forwarding provider results.
   */
  public static ToolsBleScannerViewModel newInstance(
      IBleScannerRepository bleScannerRepository, DeviceInfoRepository deviceInfoRepository,
      IToolsBleScannerSettingsRepository toolsBleScannerSettingsRepository) {
    return new ToolsBleScannerViewModel(bleScannerRepository, deviceInfoRepository, toolsBleScannerSettingsRepository);
  }
}
