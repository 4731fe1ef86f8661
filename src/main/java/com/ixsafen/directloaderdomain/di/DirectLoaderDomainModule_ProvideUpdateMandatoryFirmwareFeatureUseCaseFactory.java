/*
 * Supplies an UpdateMandatoryFirmwareFeatureUseCase from a module method that takes no arguments,
 * so the factory holds only the module. get and the static method both end in the same module
 * call.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.usecase.UpdateMandatoryFirmwareFeatureUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DirectLoaderDomainModule_ProvideUpdateMandatoryFirmwareFeatureUseCaseFactory implements Factory<UpdateMandatoryFirmwareFeatureUseCase> {
  private final DirectLoaderDomainModule module;

  public DirectLoaderDomainModule_ProvideUpdateMandatoryFirmwareFeatureUseCaseFactory(
      DirectLoaderDomainModule module) {
    this.module = module;
  }

  @Override
  public UpdateMandatoryFirmwareFeatureUseCase get() {
    return provideUpdateMandatoryFirmwareFeatureUseCase(module);
  }

  public static DirectLoaderDomainModule_ProvideUpdateMandatoryFirmwareFeatureUseCaseFactory create(
      DirectLoaderDomainModule module) {
    return new DirectLoaderDomainModule_ProvideUpdateMandatoryFirmwareFeatureUseCaseFactory(module);
  }

  public static UpdateMandatoryFirmwareFeatureUseCase provideUpdateMandatoryFirmwareFeatureUseCase(
      DirectLoaderDomainModule instance) {
    // Each call reaches the module again. A null result throws a NullPointerException rather than
    // being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateMandatoryFirmwareFeatureUseCase());
  }
}
