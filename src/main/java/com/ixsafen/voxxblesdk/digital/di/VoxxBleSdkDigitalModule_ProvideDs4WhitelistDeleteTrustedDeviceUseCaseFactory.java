/*
 * Exposes the module's delete-trusted-device use case as a Dagger Factory. get() passes the stored
 * module to the static provide method, which calls the module and rejects a null result.
 */
package com.ixsafen.voxxblesdk.digital.di;

import com.ixsafen.voxxblesdk.digital.usecase.ds4.whitelist.Ds4WhitelistDeleteTrustedDeviceUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoxxBleSdkDigitalModule_ProvideDs4WhitelistDeleteTrustedDeviceUseCaseFactory implements Factory<Ds4WhitelistDeleteTrustedDeviceUseCase> {
  private final VoxxBleSdkDigitalModule module;

  public VoxxBleSdkDigitalModule_ProvideDs4WhitelistDeleteTrustedDeviceUseCaseFactory(
      VoxxBleSdkDigitalModule module) {
    this.module = module;
  }

  @Override
  public Ds4WhitelistDeleteTrustedDeviceUseCase get() {
    // Nothing is cached here, so every get() calls the module method again.
    return provideDs4WhitelistDeleteTrustedDeviceUseCase(module);
  }

  public static VoxxBleSdkDigitalModule_ProvideDs4WhitelistDeleteTrustedDeviceUseCaseFactory create(
      VoxxBleSdkDigitalModule module) {
    return new VoxxBleSdkDigitalModule_ProvideDs4WhitelistDeleteTrustedDeviceUseCaseFactory(module);
  }

  public static Ds4WhitelistDeleteTrustedDeviceUseCase provideDs4WhitelistDeleteTrustedDeviceUseCase(
      VoxxBleSdkDigitalModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null use case.
    return Preconditions.checkNotNullFromProvides(instance.provideDs4WhitelistDeleteTrustedDeviceUseCase());
  }
}
