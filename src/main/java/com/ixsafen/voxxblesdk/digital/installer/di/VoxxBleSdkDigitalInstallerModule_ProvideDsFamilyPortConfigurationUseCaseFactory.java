/*
 * Supplies a DsFamilyPortConfigurationUseCase straight from the installer module, with no
 * dependencies to resolve. get() delegates to the static helper, which calls the module's provides
 * method and rejects a null result.
 */
package com.ixsafen.voxxblesdk.digital.installer.di;

import com.ixsafen.voxxblesdk.digital.installer.usecase.DsFamilyPortConfigurationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoxxBleSdkDigitalInstallerModule_ProvideDsFamilyPortConfigurationUseCaseFactory implements Factory<DsFamilyPortConfigurationUseCase> {
  private final VoxxBleSdkDigitalInstallerModule module;

  public VoxxBleSdkDigitalInstallerModule_ProvideDsFamilyPortConfigurationUseCaseFactory(
      VoxxBleSdkDigitalInstallerModule module) {
    this.module = module;
  }

  @Override
  public DsFamilyPortConfigurationUseCase get() {
    // Nothing is cached, so each request goes back to the module.
    return provideDsFamilyPortConfigurationUseCase(module);
  }

  public static VoxxBleSdkDigitalInstallerModule_ProvideDsFamilyPortConfigurationUseCaseFactory create(
      VoxxBleSdkDigitalInstallerModule module) {
    return new VoxxBleSdkDigitalInstallerModule_ProvideDsFamilyPortConfigurationUseCaseFactory(module);
  }

  /**
   * Usable directly with a module instance; a null from the module raises NullPointerException.
   */
  public static DsFamilyPortConfigurationUseCase provideDsFamilyPortConfigurationUseCase(
      VoxxBleSdkDigitalInstallerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDsFamilyPortConfigurationUseCase());
  }
}
