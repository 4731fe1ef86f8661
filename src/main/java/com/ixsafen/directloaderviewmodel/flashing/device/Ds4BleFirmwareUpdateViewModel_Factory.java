/*
 * Supplies Ds4BleFirmwareUpdateViewModel objects to Dagger from a Ds4NordicDfuUpdateUseCase and a
 * DeviceInfoRepository. The constructor keeps both providers, get resolves them, and newInstance
 * calls the view model constructor with the results.
 */
package com.ixsafen.directloaderviewmodel.flashing.device;

import com.ixsafen.directloaderrepository.DeviceInfoRepository;
import com.ixsafen.voxxblesdk.digital.installer.usecase.Ds4NordicDfuUpdateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Ds4BleFirmwareUpdateViewModel_Factory implements Factory<Ds4BleFirmwareUpdateViewModel> {
  /**
   * This is kept as a provider, not as a use case, so resolution is deferred to each get() call
   * and follows the binding's scope.
   */
  private final Provider<Ds4NordicDfuUpdateUseCase> ds4NordicDfuUpdateUseCaseProvider;

  private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  public Ds4BleFirmwareUpdateViewModel_Factory(
      Provider<Ds4NordicDfuUpdateUseCase> ds4NordicDfuUpdateUseCaseProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider) {
    this.ds4NordicDfuUpdateUseCaseProvider = ds4NordicDfuUpdateUseCaseProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
  }

  @Override
  public Ds4BleFirmwareUpdateViewModel get() {
    // The use case is resolved before the repository. An exception from either provider
    // propagates, and no view model is returned.
    return newInstance(ds4NordicDfuUpdateUseCaseProvider.get(), deviceInfoRepositoryProvider.get());
  }

  public static Ds4BleFirmwareUpdateViewModel_Factory create(
      Provider<Ds4NordicDfuUpdateUseCase> ds4NordicDfuUpdateUseCaseProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider) {
    return new Ds4BleFirmwareUpdateViewModel_Factory(ds4NordicDfuUpdateUseCaseProvider, deviceInfoRepositoryProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the view model directly, without
   * going through any provider.
   */
  public static Ds4BleFirmwareUpdateViewModel newInstance(Ds4NordicDfuUpdateUseCase ds4NordicDfuUpdateUseCase,
      DeviceInfoRepository deviceInfoRepository) {
    return new Ds4BleFirmwareUpdateViewModel(ds4NordicDfuUpdateUseCase, deviceInfoRepository);
  }
}
