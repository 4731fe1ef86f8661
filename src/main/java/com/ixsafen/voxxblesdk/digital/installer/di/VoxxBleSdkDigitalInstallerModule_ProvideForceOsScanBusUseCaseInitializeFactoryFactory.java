/*
 * Supplies a ForceOsScanBusUseCaseInitializeFactory that the installer module builds from a
 * ChangeDigitalDeviceOsStateUseCase. The provider is stored at construction and only queried in
 * get(), which forwards the module and the resolved use case to the static helper. The helper
 * calls the module's provides method and turns a null return into a NullPointerException, so a
 * broken binding fails at injection time.
 */
package com.ixsafen.voxxblesdk.digital.installer.di;

import com.ixsafen.voxxblesdk.digital.installer.usecase.ChangeDigitalDeviceOsStateUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.ForceOsScanBusUseCaseInitializeFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoxxBleSdkDigitalInstallerModule_ProvideForceOsScanBusUseCaseInitializeFactoryFactory implements Factory<ForceOsScanBusUseCaseInitializeFactory> {
  private final VoxxBleSdkDigitalInstallerModule module;

  private final Provider<ChangeDigitalDeviceOsStateUseCase> changeDigitalDeviceOsStateUseCaseProvider;

  public VoxxBleSdkDigitalInstallerModule_ProvideForceOsScanBusUseCaseInitializeFactoryFactory(
      VoxxBleSdkDigitalInstallerModule module,
      Provider<ChangeDigitalDeviceOsStateUseCase> changeDigitalDeviceOsStateUseCaseProvider) {
    this.module = module;
    this.changeDigitalDeviceOsStateUseCaseProvider = changeDigitalDeviceOsStateUseCaseProvider;
  }

  @Override
  public ForceOsScanBusUseCaseInitializeFactory get() {
    // The provider is asked again on each call, so sharing of the use case is decided by its own
    // binding.
    return provideForceOsScanBusUseCaseInitializeFactory(module, changeDigitalDeviceOsStateUseCaseProvider.get());
  }

  public static VoxxBleSdkDigitalInstallerModule_ProvideForceOsScanBusUseCaseInitializeFactoryFactory create(
      VoxxBleSdkDigitalInstallerModule module,
      Provider<ChangeDigitalDeviceOsStateUseCase> changeDigitalDeviceOsStateUseCaseProvider) {
    return new VoxxBleSdkDigitalInstallerModule_ProvideForceOsScanBusUseCaseInitializeFactoryFactory(module, changeDigitalDeviceOsStateUseCaseProvider);
  }

  /**
   * Can be called directly with an already resolved use case, bypassing the Provider layer, and
   * still rejects a null module result.
   */
  public static ForceOsScanBusUseCaseInitializeFactory provideForceOsScanBusUseCaseInitializeFactory(
      VoxxBleSdkDigitalInstallerModule instance,ChangeDigitalDeviceOsStateUseCase cddosuc) {
    return Preconditions.checkNotNullFromProvides(instance.provideForceOsScanBusUseCaseInitializeFactory(cddosuc));
  }
}
