/*
 * Produces the BitwriterConnectAndIdentifyDeviceUseCase by passing the module four dependencies:
 * the connect use case, the device info and product firmware repositories, and the Bitwriter
 * read-device-info use case. Providers are stored at construction and only queried inside get(),
 * which hands their current values to the static provide method. That method calls the module and
 * refuses a null result.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.usecase.BitwriterConnectAndIdentifyDeviceUseCase;
import com.ixsafen.directloaderdomain.usecase.BitwriterReadDeviceInfoUseCase;
import com.ixsafen.directloaderrepository.DeviceInfoRepository;
import com.ixsafen.directloaderrepository.ProductFirmwareRepository;
import com.ixsafen.voxxblesdk.digital.installer.usecase.ConnectUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderDomainModule_ProvideBitwriterConnectAndIdentifyDeviceUseCaseFactory implements Factory<BitwriterConnectAndIdentifyDeviceUseCase> {
  private final DirectLoaderDomainModule module;

  private final Provider<ConnectUseCase> connectUseCaseProvider;

  private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  private final Provider<ProductFirmwareRepository> productFirmwareRepositoryProvider;

  private final Provider<BitwriterReadDeviceInfoUseCase> bitwriterReadDeviceInfoUseCaseProvider;

  /**
   * Takes the module and the providers without checking them, so a null argument surfaces only as
   * an exception on the first get().
   */
  public DirectLoaderDomainModule_ProvideBitwriterConnectAndIdentifyDeviceUseCaseFactory(
      DirectLoaderDomainModule module, Provider<ConnectUseCase> connectUseCaseProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<ProductFirmwareRepository> productFirmwareRepositoryProvider,
      Provider<BitwriterReadDeviceInfoUseCase> bitwriterReadDeviceInfoUseCaseProvider) {
    this.module = module;
    this.connectUseCaseProvider = connectUseCaseProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
    this.productFirmwareRepositoryProvider = productFirmwareRepositoryProvider;
    this.bitwriterReadDeviceInfoUseCaseProvider = bitwriterReadDeviceInfoUseCaseProvider;
  }

  @Override
  public BitwriterConnectAndIdentifyDeviceUseCase get() {
    // Providers are queried left to right, connect first and the read-device-info use case last,
    // and all four are queried before the module runs; an exception from any of them stops
    // construction.
    return provideBitwriterConnectAndIdentifyDeviceUseCase(module, connectUseCaseProvider.get(),
        deviceInfoRepositoryProvider.get(),
        productFirmwareRepositoryProvider.get(),
        bitwriterReadDeviceInfoUseCaseProvider.get());
  }

  /**
   * Static shorthand for the constructor, with the same parameter order.
   */
  public static DirectLoaderDomainModule_ProvideBitwriterConnectAndIdentifyDeviceUseCaseFactory create(
      DirectLoaderDomainModule module, Provider<ConnectUseCase> connectUseCaseProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<ProductFirmwareRepository> productFirmwareRepositoryProvider,
      Provider<BitwriterReadDeviceInfoUseCase> bitwriterReadDeviceInfoUseCaseProvider) {
    return new DirectLoaderDomainModule_ProvideBitwriterConnectAndIdentifyDeviceUseCaseFactory(
        module, connectUseCaseProvider, deviceInfoRepositoryProvider, productFirmwareRepositoryProvider, bitwriterReadDeviceInfoUseCaseProvider);
  }

  /**
   * Lets code that already holds the four dependencies build the use case directly, with the same
   * null check that get() applies.
   */
  public static BitwriterConnectAndIdentifyDeviceUseCase provideBitwriterConnectAndIdentifyDeviceUseCase(
      DirectLoaderDomainModule instance, ConnectUseCase cuc,
      DeviceInfoRepository repository,
      ProductFirmwareRepository productFirmwareRepository,
      BitwriterReadDeviceInfoUseCase brdiuc) {
    // A null from the module becomes a NullPointerException here rather than a null dependency
    // further down.
    return Preconditions.checkNotNullFromProvides(
        instance.provideBitwriterConnectAndIdentifyDeviceUseCase(cuc, repository,
            productFirmwareRepository, brdiuc));
  }
}
