/*
 * Supplies a DefaultScanBusUseCaseInitializeFactory to Dagger by delegating to the installer
 * module's provides method. The constructor only stores the module and a provider of
 * ChangeDigitalDeviceOsStateUseCase. Nothing is resolved until get(), which pulls one use case
 * from the provider and passes it, together with the module, to the static helper. The helper
 * rejects a null result from the module, so a missing value fails at injection time instead of
 * later.
 */
package com.ixsafen.voxxblesdk.digital.installer.di;

import com.ixsafen.voxxblesdk.digital.installer.usecase.ChangeDigitalDeviceOsStateUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.DefaultScanBusUseCaseInitializeFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoxxBleSdkDigitalInstallerModule_ProvideDefaultScanBusUseCaseInitializeFactoryFactory implements Factory<DefaultScanBusUseCaseInitializeFactory> {
  /**
   * The module's provideDefaultScanBusUseCaseInitializeFactory builds the result, and get() goes
   * back to it on every call.
   */
  private final VoxxBleSdkDigitalInstallerModule module;

  private final Provider<ChangeDigitalDeviceOsStateUseCase> changeDigitalDeviceOsStateUseCaseProvider;

  public VoxxBleSdkDigitalInstallerModule_ProvideDefaultScanBusUseCaseInitializeFactoryFactory(
      VoxxBleSdkDigitalInstallerModule module,
      Provider<ChangeDigitalDeviceOsStateUseCase> changeDigitalDeviceOsStateUseCaseProvider) {
    this.module = module;
    this.changeDigitalDeviceOsStateUseCaseProvider = changeDigitalDeviceOsStateUseCaseProvider;
  }

  @Override
  public DefaultScanBusUseCaseInitializeFactory get() {
    // The provider is asked on each call, so whether the use case instance is shared depends only
    // on how that provider is bound.
    return provideDefaultScanBusUseCaseInitializeFactory(module, changeDigitalDeviceOsStateUseCaseProvider.get());
  }

  public static VoxxBleSdkDigitalInstallerModule_ProvideDefaultScanBusUseCaseInitializeFactoryFactory create(
      VoxxBleSdkDigitalInstallerModule module,
      Provider<ChangeDigitalDeviceOsStateUseCase> changeDigitalDeviceOsStateUseCaseProvider) {
    return new VoxxBleSdkDigitalInstallerModule_ProvideDefaultScanBusUseCaseInitializeFactoryFactory(module, changeDigitalDeviceOsStateUseCaseProvider);
  }

  /**
   * Lets a caller skip the Provider layer by passing an already resolved use case;
   * checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static DefaultScanBusUseCaseInitializeFactory provideDefaultScanBusUseCaseInitializeFactory(
      VoxxBleSdkDigitalInstallerModule instance,ChangeDigitalDeviceOsStateUseCase cddosuc) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultScanBusUseCaseInitializeFactory(cddosuc));
  }
}
