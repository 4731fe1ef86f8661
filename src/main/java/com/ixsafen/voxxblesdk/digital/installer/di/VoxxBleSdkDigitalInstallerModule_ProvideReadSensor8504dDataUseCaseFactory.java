/*
 * Supplies ReadSensor8504dDataUseCase objects from the module's no-argument
 * provideReadSensor8504dDataUseCase method. The factory keeps only the module reference and needs
 * no other bindings.
 */
package com.ixsafen.voxxblesdk.digital.installer.di;

import com.ixsafen.voxxblesdk.digital.installer.usecase.ReadSensor8504dDataUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoxxBleSdkDigitalInstallerModule_ProvideReadSensor8504dDataUseCaseFactory implements Factory<ReadSensor8504dDataUseCase> {
  private final VoxxBleSdkDigitalInstallerModule module;

  public VoxxBleSdkDigitalInstallerModule_ProvideReadSensor8504dDataUseCaseFactory(
      VoxxBleSdkDigitalInstallerModule module) {
    this.module = module;
  }

  @Override
  public ReadSensor8504dDataUseCase get() {
    // Each call runs the module method again. Whether the same object comes back is decided by
    // that method, not by this factory.
    return provideReadSensor8504dDataUseCase(module);
  }

  public static VoxxBleSdkDigitalInstallerModule_ProvideReadSensor8504dDataUseCaseFactory create(
      VoxxBleSdkDigitalInstallerModule module) {
    return new VoxxBleSdkDigitalInstallerModule_ProvideReadSensor8504dDataUseCaseFactory(module);
  }

  public static ReadSensor8504dDataUseCase provideReadSensor8504dDataUseCase(
      VoxxBleSdkDigitalInstallerModule instance) {
    // A null result from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideReadSensor8504dDataUseCase());
  }
}
