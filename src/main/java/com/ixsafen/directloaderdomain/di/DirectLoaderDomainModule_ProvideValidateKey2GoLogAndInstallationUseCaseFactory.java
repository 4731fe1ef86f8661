/*
 * Supplies a ValidateKey2GoLogAndInstallationUseCase whose single dependency, a
 * ChangeDigitalDeviceOsStateUseCase, comes from the voxxblesdk package rather than this domain
 * module. create stores the module and that provider, and get resolves the dependency on each
 * call. The static method passes it to the module and rejects a null result.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.usecase.ValidateKey2GoLogAndInstallationUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.ChangeDigitalDeviceOsStateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderDomainModule_ProvideValidateKey2GoLogAndInstallationUseCaseFactory implements Factory<ValidateKey2GoLogAndInstallationUseCase> {
  private final DirectLoaderDomainModule module;

  /**
   * This is the only injected dependency. Its instance lifetime is set by whatever provider Dagger
   * supplies here.
   */
  private final Provider<ChangeDigitalDeviceOsStateUseCase> changeDigitalDeviceOsStateUseCaseProvider;

  public DirectLoaderDomainModule_ProvideValidateKey2GoLogAndInstallationUseCaseFactory(
      DirectLoaderDomainModule module,
      Provider<ChangeDigitalDeviceOsStateUseCase> changeDigitalDeviceOsStateUseCaseProvider) {
    this.module = module;
    this.changeDigitalDeviceOsStateUseCaseProvider = changeDigitalDeviceOsStateUseCaseProvider;
  }

  @Override
  public ValidateKey2GoLogAndInstallationUseCase get() {
    // The dependency is fetched on every get, and the built use case is not cached by this class.
    return provideValidateKey2GoLogAndInstallationUseCase(module, changeDigitalDeviceOsStateUseCaseProvider.get());
  }

  public static DirectLoaderDomainModule_ProvideValidateKey2GoLogAndInstallationUseCaseFactory create(
      DirectLoaderDomainModule module,
      Provider<ChangeDigitalDeviceOsStateUseCase> changeDigitalDeviceOsStateUseCaseProvider) {
    return new DirectLoaderDomainModule_ProvideValidateKey2GoLogAndInstallationUseCaseFactory(module, changeDigitalDeviceOsStateUseCaseProvider);
  }

  public static ValidateKey2GoLogAndInstallationUseCase provideValidateKey2GoLogAndInstallationUseCase(
      DirectLoaderDomainModule instance, ChangeDigitalDeviceOsStateUseCase changeDigitalDeviceOsStateUseCase) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so this
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideValidateKey2GoLogAndInstallationUseCase(changeDigitalDeviceOsStateUseCase));
  }
}
