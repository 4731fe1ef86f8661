/*
 * Builds a DigitalDeviceConnectAndIdentifyDeviceUseCase from four dependencies supplied through
 * Providers: the connect use case, the device info and product firmware repositories, and the
 * DsFamilyPortConfigurationUseCase. The constructor and create() only keep references. get()
 * resolves each provider once per call and forwards the results, with the module, to the static
 * provide method, which calls the module and throws if it yields null.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.usecase.DigitalDeviceConnectAndIdentifyDeviceUseCase;
import com.ixsafen.directloaderrepository.DeviceInfoRepository;
import com.ixsafen.directloaderrepository.ProductFirmwareRepository;
import com.ixsafen.voxxblesdk.digital.installer.usecase.ConnectUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.DsFamilyPortConfigurationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderDomainModule_ProvideDigitalDeviceConnectAndIdentifyDeviceUseCaseFactory implements Factory<DigitalDeviceConnectAndIdentifyDeviceUseCase> {
  private final DirectLoaderDomainModule module;

  private final Provider<ConnectUseCase> connectUseCaseProvider;

  private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  private final Provider<ProductFirmwareRepository> productFirmwareRepositoryProvider;

  private final Provider<DsFamilyPortConfigurationUseCase> dsFamilyPortConfigurationUseCaseProvider;

  /**
   * No argument is validated here, so a null provider or module shows up only when get() is
   * called.
   */
  public DirectLoaderDomainModule_ProvideDigitalDeviceConnectAndIdentifyDeviceUseCaseFactory(
      DirectLoaderDomainModule module, Provider<ConnectUseCase> connectUseCaseProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<ProductFirmwareRepository> productFirmwareRepositoryProvider,
      Provider<DsFamilyPortConfigurationUseCase> dsFamilyPortConfigurationUseCaseProvider) {
    this.module = module;
    this.connectUseCaseProvider = connectUseCaseProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
    this.productFirmwareRepositoryProvider = productFirmwareRepositoryProvider;
    this.dsFamilyPortConfigurationUseCaseProvider = dsFamilyPortConfigurationUseCaseProvider;
  }

  @Override
  public DigitalDeviceConnectAndIdentifyDeviceUseCase get() {
    // Arguments are evaluated left to right, so the connect provider is asked first and the port
    // configuration provider last; an exception from one stops the rest and the module call.
    return provideDigitalDeviceConnectAndIdentifyDeviceUseCase(module, connectUseCaseProvider.get(),
        deviceInfoRepositoryProvider.get(),
        productFirmwareRepositoryProvider.get(),
        dsFamilyPortConfigurationUseCaseProvider.get());
  }

  public static DirectLoaderDomainModule_ProvideDigitalDeviceConnectAndIdentifyDeviceUseCaseFactory create(
      DirectLoaderDomainModule module, Provider<ConnectUseCase> connectUseCaseProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<ProductFirmwareRepository> productFirmwareRepositoryProvider,
      Provider<DsFamilyPortConfigurationUseCase> dsFamilyPortConfigurationUseCaseProvider) {
    return new DirectLoaderDomainModule_ProvideDigitalDeviceConnectAndIdentifyDeviceUseCaseFactory(
        module, connectUseCaseProvider, deviceInfoRepositoryProvider, productFirmwareRepositoryProvider, dsFamilyPortConfigurationUseCaseProvider);
  }

  /**
   * Takes the dependencies already resolved, for callers outside get(); cuc, repository,
   * productFirmwareRepository and dfpcuc go to the module in that order.
   */
  public static DigitalDeviceConnectAndIdentifyDeviceUseCase provideDigitalDeviceConnectAndIdentifyDeviceUseCase(
      DirectLoaderDomainModule instance, ConnectUseCase cuc,
      DeviceInfoRepository repository,
      ProductFirmwareRepository productFirmwareRepository,
      DsFamilyPortConfigurationUseCase dfpcuc) {
    // The module result is checked here, so a null becomes a NullPointerException rather than
    // reaching code that injects the use case.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDigitalDeviceConnectAndIdentifyDeviceUseCase(cuc, repository,
            productFirmwareRepository, dfpcuc));
  }
}
