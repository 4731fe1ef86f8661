/*
 * Supplies a DeleteNvfsEntryUseCase to Dagger from the installer module, which needs no other
 * dependencies. get() forwards to the static helper, which calls the module and refuses a null
 * result.
 */
package com.ixsafen.voxxblesdk.digital.installer.di;

import com.ixsafen.voxxblesdk.digital.installer.usecase.DeleteNvfsEntryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoxxBleSdkDigitalInstallerModule_ProvideDeleteNvfsEntryUseCaseFactory implements Factory<DeleteNvfsEntryUseCase> {
  private final VoxxBleSdkDigitalInstallerModule module;

  public VoxxBleSdkDigitalInstallerModule_ProvideDeleteNvfsEntryUseCaseFactory(
      VoxxBleSdkDigitalInstallerModule module) {
    this.module = module;
  }

  @Override
  public DeleteNvfsEntryUseCase get() {
    // Nothing is cached, so every get() call reaches the module's provides method again.
    return provideDeleteNvfsEntryUseCase(module);
  }

  public static VoxxBleSdkDigitalInstallerModule_ProvideDeleteNvfsEntryUseCaseFactory create(
      VoxxBleSdkDigitalInstallerModule module) {
    return new VoxxBleSdkDigitalInstallerModule_ProvideDeleteNvfsEntryUseCaseFactory(module);
  }

  /**
   * Through checkNotNullFromProvides, a null from the module becomes a NullPointerException
   * instead of being injected.
   */
  public static DeleteNvfsEntryUseCase provideDeleteNvfsEntryUseCase(
      VoxxBleSdkDigitalInstallerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteNvfsEntryUseCase());
  }
}
