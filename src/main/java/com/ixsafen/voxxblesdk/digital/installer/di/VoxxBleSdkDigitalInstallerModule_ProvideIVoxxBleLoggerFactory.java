/*
 * Supplies the IVoxxBleLogger that the installer module provides. get() calls the module's
 * provideIVoxxBleLogger through the static helper, which throws NullPointerException if the module
 * returns null, so dependents never receive a null logger.
 */
package com.ixsafen.voxxblesdk.digital.installer.di;

import com.ixsafen.voxxblesdk.IVoxxBleLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoxxBleSdkDigitalInstallerModule_ProvideIVoxxBleLoggerFactory implements Factory<IVoxxBleLogger> {
  private final VoxxBleSdkDigitalInstallerModule module;

  public VoxxBleSdkDigitalInstallerModule_ProvideIVoxxBleLoggerFactory(
      VoxxBleSdkDigitalInstallerModule module) {
    this.module = module;
  }

  @Override
  public IVoxxBleLogger get() {
    // There are no dependencies and no caching, so whatever the module returns on each call is
    // what gets injected.
    return provideIVoxxBleLogger(module);
  }

  public static VoxxBleSdkDigitalInstallerModule_ProvideIVoxxBleLoggerFactory create(
      VoxxBleSdkDigitalInstallerModule module) {
    return new VoxxBleSdkDigitalInstallerModule_ProvideIVoxxBleLoggerFactory(module);
  }

  public static IVoxxBleLogger provideIVoxxBleLogger(
      VoxxBleSdkDigitalInstallerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIVoxxBleLogger());
  }
}
