/*
 * Exposes the module's erase-all use case as a Dagger Factory. get() forwards the stored module to
 * the static provide method, which calls the module and rejects a null result.
 */
package com.ixsafen.voxxblesdk.digital.installer.di;

import com.ixsafen.voxxblesdk.digital.installer.usecase.BitwriterEraseAllUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoxxBleSdkDigitalInstallerModule_ProvideBitwriterEraseAllUseCaseFactory implements Factory<BitwriterEraseAllUseCase> {
  private final VoxxBleSdkDigitalInstallerModule module;

  public VoxxBleSdkDigitalInstallerModule_ProvideBitwriterEraseAllUseCaseFactory(
      VoxxBleSdkDigitalInstallerModule module) {
    this.module = module;
  }

  @Override
  public BitwriterEraseAllUseCase get() {
    // No instance is kept, so each get() calls the module method again.
    return provideBitwriterEraseAllUseCase(module);
  }

  public static VoxxBleSdkDigitalInstallerModule_ProvideBitwriterEraseAllUseCaseFactory create(
      VoxxBleSdkDigitalInstallerModule module) {
    return new VoxxBleSdkDigitalInstallerModule_ProvideBitwriterEraseAllUseCaseFactory(module);
  }

  public static BitwriterEraseAllUseCase provideBitwriterEraseAllUseCase(
      VoxxBleSdkDigitalInstallerModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBitwriterEraseAllUseCase());
  }
}
