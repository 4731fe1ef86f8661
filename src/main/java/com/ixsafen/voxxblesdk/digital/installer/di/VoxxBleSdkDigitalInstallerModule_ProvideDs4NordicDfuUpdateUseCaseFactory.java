/*
 * Supplies a Ds4NordicDfuUpdateUseCase that the installer module builds from a
 * NordicDfuUpdateUseCase and a ChangeDigitalDeviceOsStateUseCase. The constructor only stores the
 * module and the two providers. get() resolves the Nordic DFU use case first and the OS-state use
 * case second, then forwards both to the static helper. That helper invokes the module and turns a
 * null result into an exception.
 */
package com.ixsafen.voxxblesdk.digital.installer.di;

import com.ixsafen.voxxblesdk.digital.installer.usecase.ChangeDigitalDeviceOsStateUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.Ds4NordicDfuUpdateUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.NordicDfuUpdateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoxxBleSdkDigitalInstallerModule_ProvideDs4NordicDfuUpdateUseCaseFactory implements Factory<Ds4NordicDfuUpdateUseCase> {
  private final VoxxBleSdkDigitalInstallerModule module;

  private final Provider<NordicDfuUpdateUseCase> nordicDfuUpdateUseCaseProvider;

  private final Provider<ChangeDigitalDeviceOsStateUseCase> changeDigitalDeviceOsStateUseCaseProvider;

  public VoxxBleSdkDigitalInstallerModule_ProvideDs4NordicDfuUpdateUseCaseFactory(
      VoxxBleSdkDigitalInstallerModule module,
      Provider<NordicDfuUpdateUseCase> nordicDfuUpdateUseCaseProvider,
      Provider<ChangeDigitalDeviceOsStateUseCase> changeDigitalDeviceOsStateUseCaseProvider) {
    this.module = module;
    this.nordicDfuUpdateUseCaseProvider = nordicDfuUpdateUseCaseProvider;
    this.changeDigitalDeviceOsStateUseCaseProvider = changeDigitalDeviceOsStateUseCaseProvider;
  }

  @Override
  public Ds4NordicDfuUpdateUseCase get() {
    // Both providers are resolved again on each call, so reuse of either use case depends entirely
    // on its own binding.
    return provideDs4NordicDfuUpdateUseCase(module, nordicDfuUpdateUseCaseProvider.get(), changeDigitalDeviceOsStateUseCaseProvider.get());
  }

  public static VoxxBleSdkDigitalInstallerModule_ProvideDs4NordicDfuUpdateUseCaseFactory create(
      VoxxBleSdkDigitalInstallerModule module,
      Provider<NordicDfuUpdateUseCase> nordicDfuUpdateUseCaseProvider,
      Provider<ChangeDigitalDeviceOsStateUseCase> changeDigitalDeviceOsStateUseCaseProvider) {
    return new VoxxBleSdkDigitalInstallerModule_ProvideDs4NordicDfuUpdateUseCaseFactory(module, nordicDfuUpdateUseCaseProvider, changeDigitalDeviceOsStateUseCaseProvider);
  }

  /**
   * Throws NullPointerException via checkNotNullFromProvides when the module returns null, so
   * dependents never receive a null update use case.
   */
  public static Ds4NordicDfuUpdateUseCase provideDs4NordicDfuUpdateUseCase(
      VoxxBleSdkDigitalInstallerModule instance,NordicDfuUpdateUseCase nduuc,ChangeDigitalDeviceOsStateUseCase cddosuc) {
    return Preconditions.checkNotNullFromProvides(instance.provideDs4NordicDfuUpdateUseCase(nduuc, cddosuc));
  }
}
