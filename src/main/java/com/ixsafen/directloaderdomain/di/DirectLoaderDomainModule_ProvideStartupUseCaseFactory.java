/*
 * Produces the StartupUseCase binding from five dependencies: an auth repository, the device-info
 * repository, IDirectLoaderApi, a BLE scanner repository and GlobalSettingsUseCase. These are
 * passed to DirectLoaderDomainModule.provideStartupUseCase. The constructor and create only hold
 * the providers. get resolves every dependency at call time and routes the result through the
 * static provide method, which rejects null.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderapi.IDirectLoaderApi;
import com.ixsafen.directloaderdomain.usecase.GlobalSettingsUseCase;
import com.ixsafen.directloaderdomain.usecase.StartupUseCase;
import com.ixsafen.directloaderrepository.DeviceInfoRepository;
import com.ixsafen.directloaderrepository.IAuthRepository;
import com.ixsafen.directloaderrepository.IBleScannerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderDomainModule_ProvideStartupUseCaseFactory implements Factory<StartupUseCase> {
  private final DirectLoaderDomainModule module;

  private final Provider<IAuthRepository> authRepositoryProvider;

  private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  /**
   * This is the general IDirectLoaderApi, not the IDirectLoaderAuthApi that the login factory
   * uses.
   */
  private final Provider<IDirectLoaderApi> apiProvider;

  private final Provider<IBleScannerRepository> bleScannerRepositoryProvider;

  /**
   * Another use case is injected here, so resolving this provider can build the settings use case
   * together with its own dependencies before startup is assembled.
   */
  private final Provider<GlobalSettingsUseCase> globalSettingsUseCaseProvider;

  public DirectLoaderDomainModule_ProvideStartupUseCaseFactory(DirectLoaderDomainModule module,
      Provider<IAuthRepository> authRepositoryProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<IDirectLoaderApi> apiProvider,
      Provider<IBleScannerRepository> bleScannerRepositoryProvider,
      Provider<GlobalSettingsUseCase> globalSettingsUseCaseProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
    this.apiProvider = apiProvider;
    this.bleScannerRepositoryProvider = bleScannerRepositoryProvider;
    this.globalSettingsUseCaseProvider = globalSettingsUseCaseProvider;
  }

  @Override
  public StartupUseCase get() {
    // The providers are queried left to right: auth, device info, api, BLE scanner, global
    // settings. A failure in any of them stops the rest, and the module is never called. Nothing
    // is cached, so every get rebuilds the full argument list.
    return provideStartupUseCase(module, authRepositoryProvider.get(), deviceInfoRepositoryProvider.get(), apiProvider.get(), bleScannerRepositoryProvider.get(), globalSettingsUseCaseProvider.get());
  }

  public static DirectLoaderDomainModule_ProvideStartupUseCaseFactory create(
      DirectLoaderDomainModule module, Provider<IAuthRepository> authRepositoryProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<IDirectLoaderApi> apiProvider,
      Provider<IBleScannerRepository> bleScannerRepositoryProvider,
      Provider<GlobalSettingsUseCase> globalSettingsUseCaseProvider) {
    return new DirectLoaderDomainModule_ProvideStartupUseCaseFactory(module, authRepositoryProvider, deviceInfoRepositoryProvider, apiProvider, bleScannerRepositoryProvider, globalSettingsUseCaseProvider);
  }

  public static StartupUseCase provideStartupUseCase(DirectLoaderDomainModule instance,
      IAuthRepository authRepository, DeviceInfoRepository deviceInfoRepository,
      IDirectLoaderApi api, IBleScannerRepository bleScannerRepository,
      GlobalSettingsUseCase globalSettingsUseCase) {
    // The argument order must mirror the module method's five parameters. A null return from the
    // module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideStartupUseCase(authRepository, deviceInfoRepository, api, bleScannerRepository, globalSettingsUseCase));
  }
}
