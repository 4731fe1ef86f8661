/*
 * Supplies the FlashDigitalSystemUseCase that the installer module builds from six use cases:
 * ClearInstallationUseCase, WriteSystemFirmwareUseCase, WriteNvfsUseCase,
 * ChangeDigitalDeviceOsStateUseCase, PowerCycleDirectLoaderUseCase and NvfsDumpUseCase. Each
 * dependency is held as a provider and stays unresolved until get() runs, so constructing the
 * factory does no work in the object graph. get() resolves the six providers in the order listed
 * and passes them, with the module, to the static helper. The helper calls the module's
 * provideFlashDigitalSystemFirmwareUseCase and throws if that returns null.
 */
package com.ixsafen.voxxblesdk.digital.installer.di;

import com.ixsafen.voxxblesdk.digital.installer.usecase.ChangeDigitalDeviceOsStateUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.ClearInstallationUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.FlashDigitalSystemUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.NvfsDumpUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.PowerCycleDirectLoaderUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.WriteNvfsUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.WriteSystemFirmwareUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoxxBleSdkDigitalInstallerModule_ProvideFlashDigitalSystemFirmwareUseCaseFactory implements Factory<FlashDigitalSystemUseCase> {
  private final VoxxBleSdkDigitalInstallerModule module;

  private final Provider<ClearInstallationUseCase> clearInstallationUseCaseProvider;

  private final Provider<WriteSystemFirmwareUseCase> writeSystemFirmwareUseCaseProvider;

  private final Provider<WriteNvfsUseCase> writeNvfsUseCaseProvider;

  private final Provider<ChangeDigitalDeviceOsStateUseCase> changeDigitalDeviceOsStateUseCaseProvider;

  private final Provider<PowerCycleDirectLoaderUseCase> powerCycleDirectLoaderUseCaseProvider;

  private final Provider<NvfsDumpUseCase> nvfsDumpUseCaseProvider;

  /**
   * The constructor, create and the static helper all take the dependencies in the same order as
   * the module method. All six types differ, so a change in that order is caught at compile time
   * rather than silently wiring the wrong use case.
   */
  public VoxxBleSdkDigitalInstallerModule_ProvideFlashDigitalSystemFirmwareUseCaseFactory(
      VoxxBleSdkDigitalInstallerModule module,
      Provider<ClearInstallationUseCase> clearInstallationUseCaseProvider,
      Provider<WriteSystemFirmwareUseCase> writeSystemFirmwareUseCaseProvider,
      Provider<WriteNvfsUseCase> writeNvfsUseCaseProvider,
      Provider<ChangeDigitalDeviceOsStateUseCase> changeDigitalDeviceOsStateUseCaseProvider,
      Provider<PowerCycleDirectLoaderUseCase> powerCycleDirectLoaderUseCaseProvider,
      Provider<NvfsDumpUseCase> nvfsDumpUseCaseProvider) {
    this.module = module;
    this.clearInstallationUseCaseProvider = clearInstallationUseCaseProvider;
    this.writeSystemFirmwareUseCaseProvider = writeSystemFirmwareUseCaseProvider;
    this.writeNvfsUseCaseProvider = writeNvfsUseCaseProvider;
    this.changeDigitalDeviceOsStateUseCaseProvider = changeDigitalDeviceOsStateUseCaseProvider;
    this.powerCycleDirectLoaderUseCaseProvider = powerCycleDirectLoaderUseCaseProvider;
    this.nvfsDumpUseCaseProvider = nvfsDumpUseCaseProvider;
  }

  @Override
  public FlashDigitalSystemUseCase get() {
    // Arguments are evaluated left to right, so the ClearInstallationUseCase provider is asked
    // first and the NvfsDumpUseCase provider last. If any provider throws, the providers after it
    // are not called and no flash use case is built.
    return provideFlashDigitalSystemFirmwareUseCase(module, clearInstallationUseCaseProvider.get(), writeSystemFirmwareUseCaseProvider.get(), writeNvfsUseCaseProvider.get(), changeDigitalDeviceOsStateUseCaseProvider.get(), powerCycleDirectLoaderUseCaseProvider.get(), nvfsDumpUseCaseProvider.get());
  }

  /**
   * Only stores the providers, like the constructor; no use case is created until get().
   */
  public static VoxxBleSdkDigitalInstallerModule_ProvideFlashDigitalSystemFirmwareUseCaseFactory create(
      VoxxBleSdkDigitalInstallerModule module,
      Provider<ClearInstallationUseCase> clearInstallationUseCaseProvider,
      Provider<WriteSystemFirmwareUseCase> writeSystemFirmwareUseCaseProvider,
      Provider<WriteNvfsUseCase> writeNvfsUseCaseProvider,
      Provider<ChangeDigitalDeviceOsStateUseCase> changeDigitalDeviceOsStateUseCaseProvider,
      Provider<PowerCycleDirectLoaderUseCase> powerCycleDirectLoaderUseCaseProvider,
      Provider<NvfsDumpUseCase> nvfsDumpUseCaseProvider) {
    return new VoxxBleSdkDigitalInstallerModule_ProvideFlashDigitalSystemFirmwareUseCaseFactory(module, clearInstallationUseCaseProvider, writeSystemFirmwareUseCaseProvider, writeNvfsUseCaseProvider, changeDigitalDeviceOsStateUseCaseProvider, powerCycleDirectLoaderUseCaseProvider, nvfsDumpUseCaseProvider);
  }

  /**
   * The short parameter names follow the provider order above and reach the module in that same
   * order; a null module result raises NullPointerException through checkNotNullFromProvides.
   */
  public static FlashDigitalSystemUseCase provideFlashDigitalSystemFirmwareUseCase(
      VoxxBleSdkDigitalInstallerModule instance,ClearInstallationUseCase ciuc,WriteSystemFirmwareUseCase wsfuc,WriteNvfsUseCase wnuc,ChangeDigitalDeviceOsStateUseCase cddosuc,
      PowerCycleDirectLoaderUseCase pcdluc,NvfsDumpUseCase nduc) {
    return Preconditions.checkNotNullFromProvides(instance.provideFlashDigitalSystemFirmwareUseCase(ciuc, wsfuc, wnuc, cddosuc, pcdluc, nduc));
  }
}
