/*
 * Supplies the connect use case to Dagger by passing an RxAndroidBle client and a BLE settings
 * repository, both taken from Providers, into the module's provide method. get() resolves the
 * client first and then the repository, and the static provide method delegates to the module and
 * rejects a null result. The connect-and-dump factory in this package takes this use case as its
 * dependency.
 */
package com.ixsafen.voxxblesdk.digital.installer.di;

import com.polidea.rxandroidble3.RxBleClient;
import com.ixsafen.voxxblesdk.digital.installer.repository.BleSettingsRepository;
import com.ixsafen.voxxblesdk.digital.installer.usecase.ConnectUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoxxBleSdkDigitalInstallerModule_ProvideConnectUseCaseFactory implements Factory<ConnectUseCase> {
  private final VoxxBleSdkDigitalInstallerModule module;

  /**
   * This is the RxAndroidBle client handed to the module, and it is resolved on every get() call.
   */
  private final Provider<RxBleClient> rxBleClientProvider;

  /**
   * The repository is resolved after the client, following the left-to-right order of the
   * arguments.
   */
  private final Provider<BleSettingsRepository> bleSettingsRepositoryProvider;

  public VoxxBleSdkDigitalInstallerModule_ProvideConnectUseCaseFactory(
      VoxxBleSdkDigitalInstallerModule module, Provider<RxBleClient> rxBleClientProvider,
      Provider<BleSettingsRepository> bleSettingsRepositoryProvider) {
    this.module = module;
    this.rxBleClientProvider = rxBleClientProvider;
    this.bleSettingsRepositoryProvider = bleSettingsRepositoryProvider;
  }

  @Override
  public ConnectUseCase get() {
    // Both Providers are queried on each call, and no result is stored, so repeated calls reach
    // the module again.
    return provideConnectUseCase(module, rxBleClientProvider.get(), bleSettingsRepositoryProvider.get());
  }

  public static VoxxBleSdkDigitalInstallerModule_ProvideConnectUseCaseFactory create(
      VoxxBleSdkDigitalInstallerModule module, Provider<RxBleClient> rxBleClientProvider,
      Provider<BleSettingsRepository> bleSettingsRepositoryProvider) {
    return new VoxxBleSdkDigitalInstallerModule_ProvideConnectUseCaseFactory(module, rxBleClientProvider, bleSettingsRepositoryProvider);
  }

  public static ConnectUseCase provideConnectUseCase(VoxxBleSdkDigitalInstallerModule instance,
      RxBleClient rxBleClient, BleSettingsRepository bleSettingsRepository) {
    // A null return from the module method raises NullPointerException instead of being handed to
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectUseCase(rxBleClient, bleSettingsRepository));
  }
}
