/*
 * Supplies WriteSystemFirmwareUseCase objects by resolving an IVoxxBleLogger and passing it to the
 * module's provideWriteSystemFirmwareUseCase. The constructor only stores the logger Provider, and
 * the logger is looked up on each get(). The factory can therefore be built before the logger is
 * needed. The module's return value is null-checked before it reaches the caller.
 */
package com.ixsafen.voxxblesdk.digital.installer.di;

import com.ixsafen.voxxblesdk.IVoxxBleLogger;
import com.ixsafen.voxxblesdk.digital.installer.usecase.WriteSystemFirmwareUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoxxBleSdkDigitalInstallerModule_ProvideWriteSystemFirmwareUseCaseFactory implements Factory<WriteSystemFirmwareUseCase> {
  private final VoxxBleSdkDigitalInstallerModule module;

  private final Provider<IVoxxBleLogger> voxxBleLoggerProvider;

  public VoxxBleSdkDigitalInstallerModule_ProvideWriteSystemFirmwareUseCaseFactory(
      VoxxBleSdkDigitalInstallerModule module, Provider<IVoxxBleLogger> voxxBleLoggerProvider) {
    this.module = module;
    this.voxxBleLoggerProvider = voxxBleLoggerProvider;
  }

  @Override
  public WriteSystemFirmwareUseCase get() {
    // The logger is resolved first and then handed to the static provider method, which delegates
    // to the module.
    return provideWriteSystemFirmwareUseCase(module, voxxBleLoggerProvider.get());
  }

  public static VoxxBleSdkDigitalInstallerModule_ProvideWriteSystemFirmwareUseCaseFactory create(
      VoxxBleSdkDigitalInstallerModule module,
      Provider<IVoxxBleLogger> voxxBleLoggerProvider) {
    return new VoxxBleSdkDigitalInstallerModule_ProvideWriteSystemFirmwareUseCaseFactory(module, voxxBleLoggerProvider);
  }

  public static WriteSystemFirmwareUseCase provideWriteSystemFirmwareUseCase(
      VoxxBleSdkDigitalInstallerModule instance, IVoxxBleLogger voxxBleLogger) {
    return Preconditions.checkNotNullFromProvides(instance.provideWriteSystemFirmwareUseCase(voxxBleLogger));
  }
}
