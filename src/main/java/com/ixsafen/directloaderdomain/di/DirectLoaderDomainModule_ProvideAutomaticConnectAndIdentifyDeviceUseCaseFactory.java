/*
 * Builds an AutomaticConnectAndIdentifyDeviceUseCase by passing five dependencies to the module's
 * provide method: the connect use case, the device info and product firmware repositories, the
 * Bitwriter connect-and-identify use case and the DsFamilyPortConfigurationUseCase. The
 * constructor and create() only store the module and the five Providers. Nothing is resolved until
 * get(), which pulls one value from each provider and passes them to the static provide method.
 * That method calls the module and rejects a null result.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.usecase.AutomaticConnectAndIdentifyDeviceUseCase;
import com.ixsafen.directloaderdomain.usecase.BitwriterConnectAndIdentifyDeviceUseCase;
import com.ixsafen.directloaderrepository.DeviceInfoRepository;
import com.ixsafen.directloaderrepository.ProductFirmwareRepository;
import com.ixsafen.voxxblesdk.digital.installer.usecase.ConnectUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.DsFamilyPortConfigurationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderDomainModule_ProvideAutomaticConnectAndIdentifyDeviceUseCaseFactory implements Factory<AutomaticConnectAndIdentifyDeviceUseCase> {
  /**
   * The module whose provide method builds the use case; it is not null-checked here, so a null
   * module fails only when get() runs.
   */
  private final DirectLoaderDomainModule module;

  private final Provider<ConnectUseCase> connectUseCaseProvider;

  private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  private final Provider<ProductFirmwareRepository> productFirmwareRepositoryProvider;

  private final Provider<BitwriterConnectAndIdentifyDeviceUseCase> bitwriterConnectAndIdentifyDeviceUseCaseProvider;

  private final Provider<DsFamilyPortConfigurationUseCase> dsFamilyPortConfigurationUseCaseProvider;

  public DirectLoaderDomainModule_ProvideAutomaticConnectAndIdentifyDeviceUseCaseFactory(
      DirectLoaderDomainModule module, Provider<ConnectUseCase> connectUseCaseProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<ProductFirmwareRepository> productFirmwareRepositoryProvider,
      Provider<BitwriterConnectAndIdentifyDeviceUseCase> bitwriterConnectAndIdentifyDeviceUseCaseProvider,
      Provider<DsFamilyPortConfigurationUseCase> dsFamilyPortConfigurationUseCaseProvider) {
    this.module = module;
    this.connectUseCaseProvider = connectUseCaseProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
    this.productFirmwareRepositoryProvider = productFirmwareRepositoryProvider;
    this.bitwriterConnectAndIdentifyDeviceUseCaseProvider = bitwriterConnectAndIdentifyDeviceUseCaseProvider;
    this.dsFamilyPortConfigurationUseCaseProvider = dsFamilyPortConfigurationUseCaseProvider;
  }

  /**
   * Nothing is kept between calls, so two get() calls can build two use cases over different
   * dependency instances, depending on how the providers are scoped.
   */
  @Override
  public AutomaticConnectAndIdentifyDeviceUseCase get() {
    // Arguments evaluate left to right, so the providers are asked in field order, connect first
    // and port configuration last; if one throws, the rest are skipped and the module is never
    // called.
    return provideAutomaticConnectAndIdentifyDeviceUseCase(module, connectUseCaseProvider.get(),
        deviceInfoRepositoryProvider.get(),
        productFirmwareRepositoryProvider.get(),
        bitwriterConnectAndIdentifyDeviceUseCaseProvider.get(),
        dsFamilyPortConfigurationUseCaseProvider.get());
  }

  public static DirectLoaderDomainModule_ProvideAutomaticConnectAndIdentifyDeviceUseCaseFactory create(
      DirectLoaderDomainModule module, Provider<ConnectUseCase> connectUseCaseProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<ProductFirmwareRepository> productFirmwareRepositoryProvider,
      Provider<BitwriterConnectAndIdentifyDeviceUseCase> bitwriterConnectAndIdentifyDeviceUseCaseProvider,
      Provider<DsFamilyPortConfigurationUseCase> dsFamilyPortConfigurationUseCaseProvider) {
    return new DirectLoaderDomainModule_ProvideAutomaticConnectAndIdentifyDeviceUseCaseFactory(
        module, connectUseCaseProvider, deviceInfoRepositoryProvider, productFirmwareRepositoryProvider, bitwriterConnectAndIdentifyDeviceUseCaseProvider, dsFamilyPortConfigurationUseCaseProvider);
  }

  /**
   * Usable without a factory instance by callers that already hold the dependencies; cuc,
   * repository, productFirmwareRepository, bcaiduc and dfpcuc go to the module in that order.
   */
  public static AutomaticConnectAndIdentifyDeviceUseCase provideAutomaticConnectAndIdentifyDeviceUseCase(
      DirectLoaderDomainModule instance, ConnectUseCase cuc,
      DeviceInfoRepository repository,
      ProductFirmwareRepository productFirmwareRepository,
      BitwriterConnectAndIdentifyDeviceUseCase bcaiduc,
      DsFamilyPortConfigurationUseCase dfpcuc) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideAutomaticConnectAndIdentifyDeviceUseCase(cuc, repository,
            productFirmwareRepository, bcaiduc, dfpcuc));
  }
}
