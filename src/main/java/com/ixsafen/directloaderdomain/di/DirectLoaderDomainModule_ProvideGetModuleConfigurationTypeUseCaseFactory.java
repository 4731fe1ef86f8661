/*
 * Supplies a GetModuleConfigurationTypeUseCase straight from the module's matching method, with a
 * null check on the result. It has no other dependencies, so get() reduces to one call into the
 * module each time.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.usecase.GetModuleConfigurationTypeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DirectLoaderDomainModule_ProvideGetModuleConfigurationTypeUseCaseFactory implements Factory<GetModuleConfigurationTypeUseCase> {
  private final DirectLoaderDomainModule module;

  public DirectLoaderDomainModule_ProvideGetModuleConfigurationTypeUseCaseFactory(
      DirectLoaderDomainModule module) {
    this.module = module;
  }

  @Override
  public GetModuleConfigurationTypeUseCase get() {
    // Goes through the static helper, which callers can also use directly when they already hold
    // the module.
    return provideGetModuleConfigurationTypeUseCase(module);
  }

  public static DirectLoaderDomainModule_ProvideGetModuleConfigurationTypeUseCaseFactory create(
      DirectLoaderDomainModule module) {
    return new DirectLoaderDomainModule_ProvideGetModuleConfigurationTypeUseCaseFactory(module);
  }

  public static GetModuleConfigurationTypeUseCase provideGetModuleConfigurationTypeUseCase(
      DirectLoaderDomainModule instance) {
    // A null result throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideGetModuleConfigurationTypeUseCase());
  }
}
