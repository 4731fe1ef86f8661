/*
 * Builds DeviceBleFirmwareUpdateViewModel instances for Dagger from a NordicDfuUpdateUseCase and a
 * DeviceInfoRepository. create or the constructor stores one provider for each dependency. get
 * resolves both providers and passes the results to newInstance, which runs the view model
 * constructor.
 */
package com.ixsafen.directloaderviewmodel.flashing.device;

import com.ixsafen.directloaderrepository.DeviceInfoRepository;
import com.ixsafen.voxxblesdk.digital.installer.usecase.NordicDfuUpdateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceBleFirmwareUpdateViewModel_Factory implements Factory<DeviceBleFirmwareUpdateViewModel> {
  /**
   * The provider is held rather than resolved, so each get() call queries it again. Whether that
   * yields a new or a shared use case depends on how the provider is bound.
   */
  private final Provider<NordicDfuUpdateUseCase> nordicDfuUpdateUseCaseProvider;

  private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  public DeviceBleFirmwareUpdateViewModel_Factory(
      Provider<NordicDfuUpdateUseCase> nordicDfuUpdateUseCaseProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider) {
    this.nordicDfuUpdateUseCaseProvider = nordicDfuUpdateUseCaseProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
  }

  @Override
  public DeviceBleFirmwareUpdateViewModel get() {
    // Java evaluates arguments left to right, so the use case is fetched before the repository. If
    // either provider throws, no view model is built.
    return newInstance(nordicDfuUpdateUseCaseProvider.get(), deviceInfoRepositoryProvider.get());
  }

  public static DeviceBleFirmwareUpdateViewModel_Factory create(
      Provider<NordicDfuUpdateUseCase> nordicDfuUpdateUseCaseProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider) {
    return new DeviceBleFirmwareUpdateViewModel_Factory(nordicDfuUpdateUseCaseProvider, deviceInfoRepositoryProvider);
  }

  public static DeviceBleFirmwareUpdateViewModel newInstance(
      NordicDfuUpdateUseCase nordicDfuUpdateUseCase, DeviceInfoRepository deviceInfoRepository) {
    return new DeviceBleFirmwareUpdateViewModel(nordicDfuUpdateUseCase, deviceInfoRepository);
  }
}
