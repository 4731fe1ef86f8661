/*
 * Exposes the module's rename-trusted-device use case as a Dagger Factory. get() passes the stored
 * module to the static provide method, which calls the module and rejects a null result.
 */
package com.ixsafen.voxxblesdk.digital.di;

import com.ixsafen.voxxblesdk.digital.usecase.ds4.whitelist.Ds4WhitelistRenameTrustedDeviceUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoxxBleSdkDigitalModule_ProvideDs4WhitelistRenameTrustedDeviceUseCaseFactory implements Factory<Ds4WhitelistRenameTrustedDeviceUseCase> {
  private final VoxxBleSdkDigitalModule module;

  public VoxxBleSdkDigitalModule_ProvideDs4WhitelistRenameTrustedDeviceUseCaseFactory(
      VoxxBleSdkDigitalModule module) {
    this.module = module;
  }

  @Override
  public Ds4WhitelistRenameTrustedDeviceUseCase get() {
    // Nothing is cached here, so every get() calls the module method again.
    return provideDs4WhitelistRenameTrustedDeviceUseCase(module);
  }

  public static VoxxBleSdkDigitalModule_ProvideDs4WhitelistRenameTrustedDeviceUseCaseFactory create(
      VoxxBleSdkDigitalModule module) {
    return new VoxxBleSdkDigitalModule_ProvideDs4WhitelistRenameTrustedDeviceUseCaseFactory(module);
  }

  public static Ds4WhitelistRenameTrustedDeviceUseCase provideDs4WhitelistRenameTrustedDeviceUseCase(
      VoxxBleSdkDigitalModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null use case.
    return Preconditions.checkNotNullFromProvides(instance.provideDs4WhitelistRenameTrustedDeviceUseCase());
  }
}
