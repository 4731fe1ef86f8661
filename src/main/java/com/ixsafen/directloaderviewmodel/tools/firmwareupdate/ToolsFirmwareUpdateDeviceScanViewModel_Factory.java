/*
 * Provides ToolsFirmwareUpdateDeviceScanViewModel instances wired to an IBleScannerRepository and
 * a DeviceInfoRepository. The constructor and create() store the two providers. get() resolves
 * them scanner first and passes both to newInstance(), which calls the view model constructor.
 */
package com.ixsafen.directloaderviewmodel.tools.firmwareupdate;

import com.ixsafen.directloaderrepository.DeviceInfoRepository;
import com.ixsafen.directloaderrepository.IBleScannerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToolsFirmwareUpdateDeviceScanViewModel_Factory implements Factory<ToolsFirmwareUpdateDeviceScanViewModel> {
  /**
   * The field is typed by the interface, so the view model receives whichever implementation the
   * graph binds to IBleScannerRepository.
   */
  private final Provider<IBleScannerRepository> bleScannerRepositoryProvider;

  private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  public ToolsFirmwareUpdateDeviceScanViewModel_Factory(
      Provider<IBleScannerRepository> bleScannerRepositoryProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider) {
    this.bleScannerRepositoryProvider = bleScannerRepositoryProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
  }

  @Override
  public ToolsFirmwareUpdateDeviceScanViewModel get() {
    return newInstance(bleScannerRepositoryProvider.get(), deviceInfoRepositoryProvider.get());
  }

  public static ToolsFirmwareUpdateDeviceScanViewModel_Factory create(
      Provider<IBleScannerRepository> bleScannerRepositoryProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider) {
    return new ToolsFirmwareUpdateDeviceScanViewModel_Factory(bleScannerRepositoryProvider, deviceInfoRepositoryProvider);
  }

  public static ToolsFirmwareUpdateDeviceScanViewModel newInstance(
      IBleScannerRepository bleScannerRepository, DeviceInfoRepository deviceInfoRepository) {
    return new ToolsFirmwareUpdateDeviceScanViewModel(bleScannerRepository, deviceInfoRepository);
  }
}
