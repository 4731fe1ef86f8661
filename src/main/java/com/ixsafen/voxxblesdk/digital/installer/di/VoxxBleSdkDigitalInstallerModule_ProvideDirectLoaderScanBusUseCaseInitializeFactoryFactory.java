/*
 * Supplies a DirectLoaderScanBusUseCaseInitializeFactory that the installer module assembles from
 * a ChangeDigitalDeviceOsStateUseCase and a PowerCycleDirectLoaderUseCase. Both dependencies are
 * held as providers and resolved only when get() runs, so a binding problem behind either one
 * shows up then, not at construction. get() passes the module and the two resolved use cases to
 * the static helper. The helper calls the module and throws if it returns null.
 */
package com.ixsafen.voxxblesdk.digital.installer.di;

import com.ixsafen.voxxblesdk.digital.installer.usecase.ChangeDigitalDeviceOsStateUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.DirectLoaderScanBusUseCaseInitializeFactory;
import com.ixsafen.voxxblesdk.digital.installer.usecase.PowerCycleDirectLoaderUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoxxBleSdkDigitalInstallerModule_ProvideDirectLoaderScanBusUseCaseInitializeFactoryFactory implements Factory<DirectLoaderScanBusUseCaseInitializeFactory> {
  private final VoxxBleSdkDigitalInstallerModule module;

  private final Provider<ChangeDigitalDeviceOsStateUseCase> changeDigitalDeviceOsStateUseCaseProvider;

  private final Provider<PowerCycleDirectLoaderUseCase> powerCycleDirectLoaderUseCaseProvider;

  public VoxxBleSdkDigitalInstallerModule_ProvideDirectLoaderScanBusUseCaseInitializeFactoryFactory(
      VoxxBleSdkDigitalInstallerModule module,
      Provider<ChangeDigitalDeviceOsStateUseCase> changeDigitalDeviceOsStateUseCaseProvider,
      Provider<PowerCycleDirectLoaderUseCase> powerCycleDirectLoaderUseCaseProvider) {
    this.module = module;
    this.changeDigitalDeviceOsStateUseCaseProvider = changeDigitalDeviceOsStateUseCaseProvider;
    this.powerCycleDirectLoaderUseCaseProvider = powerCycleDirectLoaderUseCaseProvider;
  }

  @Override
  public DirectLoaderScanBusUseCaseInitializeFactory get() {
    // Java evaluates arguments left to right, so the OS-state use case is resolved before the
    // power-cycle one; if the first provider throws, the second is never asked.
    return provideDirectLoaderScanBusUseCaseInitializeFactory(module, changeDigitalDeviceOsStateUseCaseProvider.get(), powerCycleDirectLoaderUseCaseProvider.get());
  }

  /**
   * Equivalent to the constructor: the providers are only stored here, not resolved.
   */
  public static VoxxBleSdkDigitalInstallerModule_ProvideDirectLoaderScanBusUseCaseInitializeFactoryFactory create(
      VoxxBleSdkDigitalInstallerModule module,
      Provider<ChangeDigitalDeviceOsStateUseCase> changeDigitalDeviceOsStateUseCaseProvider,
      Provider<PowerCycleDirectLoaderUseCase> powerCycleDirectLoaderUseCaseProvider) {
    return new VoxxBleSdkDigitalInstallerModule_ProvideDirectLoaderScanBusUseCaseInitializeFactoryFactory(module, changeDigitalDeviceOsStateUseCaseProvider, powerCycleDirectLoaderUseCaseProvider);
  }

  /**
   * The parameter order matches the module method, with the OS-state use case first and the
   * power-cycle use case second, and a null module result raises NullPointerException.
   */
  public static DirectLoaderScanBusUseCaseInitializeFactory provideDirectLoaderScanBusUseCaseInitializeFactory(
      VoxxBleSdkDigitalInstallerModule instance,ChangeDigitalDeviceOsStateUseCase cddosuc,PowerCycleDirectLoaderUseCase pcdluc) {
    return Preconditions.checkNotNullFromProvides(instance.provideDirectLoaderScanBusUseCaseInitializeFactory(cddosuc, pcdluc));
  }
}
