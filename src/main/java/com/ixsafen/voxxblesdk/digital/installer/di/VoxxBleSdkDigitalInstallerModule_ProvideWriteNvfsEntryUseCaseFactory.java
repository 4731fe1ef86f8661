/*
 * Supplies WriteNvfsUseCase objects by resolving an NvfsSignatureProvider and passing it to the
 * module's provideWriteNvfsEntryUseCase, whose result is null-checked before it is returned.
 */
package com.ixsafen.voxxblesdk.digital.installer.di;

import com.ixsafen.voxxblesdk.digital.installer.provider.NvfsSignatureProvider;
import com.ixsafen.voxxblesdk.digital.installer.usecase.WriteNvfsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoxxBleSdkDigitalInstallerModule_ProvideWriteNvfsEntryUseCaseFactory implements Factory<WriteNvfsUseCase> {
  private final VoxxBleSdkDigitalInstallerModule module;

  /**
   * Despite its name, this field holds a javax.inject Provider that wraps the
   * NvfsSignatureProvider, not the signature provider itself; get() below unwraps it on each call.
   */
  private final Provider<NvfsSignatureProvider> nvfsSignatureProvider;

  public VoxxBleSdkDigitalInstallerModule_ProvideWriteNvfsEntryUseCaseFactory(
      VoxxBleSdkDigitalInstallerModule module,
      Provider<NvfsSignatureProvider> nvfsSignatureProvider) {
    this.module = module;
    this.nvfsSignatureProvider = nvfsSignatureProvider;
  }

  @Override
  public WriteNvfsUseCase get() {
    return provideWriteNvfsEntryUseCase(module, nvfsSignatureProvider.get());
  }

  public static VoxxBleSdkDigitalInstallerModule_ProvideWriteNvfsEntryUseCaseFactory create(
      VoxxBleSdkDigitalInstallerModule module,
      Provider<NvfsSignatureProvider> nvfsSignatureProvider) {
    return new VoxxBleSdkDigitalInstallerModule_ProvideWriteNvfsEntryUseCaseFactory(module, nvfsSignatureProvider);
  }

  public static WriteNvfsUseCase provideWriteNvfsEntryUseCase(
      VoxxBleSdkDigitalInstallerModule instance, NvfsSignatureProvider nvfsSignatureProvider) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException rather
    // than passing null on to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideWriteNvfsEntryUseCase(nvfsSignatureProvider));
  }
}
