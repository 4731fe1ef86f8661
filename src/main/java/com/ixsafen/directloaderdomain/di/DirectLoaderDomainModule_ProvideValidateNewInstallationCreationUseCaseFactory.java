/*
 * Supplies a ValidateNewBitwriterConfigurationCreationUseCase through the module's
 * provideValidateNewInstallationCreationUseCase, which takes no arguments. The factory keeps only
 * the module, and get simply forwards to the static method.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.usecase.ValidateNewBitwriterConfigurationCreationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DirectLoaderDomainModule_ProvideValidateNewInstallationCreationUseCaseFactory implements Factory<ValidateNewBitwriterConfigurationCreationUseCase> {
  private final DirectLoaderDomainModule module;

  public DirectLoaderDomainModule_ProvideValidateNewInstallationCreationUseCaseFactory(
      DirectLoaderDomainModule module) {
    this.module = module;
  }

  @Override
  public ValidateNewBitwriterConfigurationCreationUseCase get() {
    return provideValidateNewInstallationCreationUseCase(module);
  }

  public static DirectLoaderDomainModule_ProvideValidateNewInstallationCreationUseCaseFactory create(
      DirectLoaderDomainModule module) {
    return new DirectLoaderDomainModule_ProvideValidateNewInstallationCreationUseCaseFactory(module);
  }

  public static ValidateNewBitwriterConfigurationCreationUseCase provideValidateNewInstallationCreationUseCase(
      DirectLoaderDomainModule instance) {
    // Each call invokes the module method again. A null from it raises a NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(instance.provideValidateNewInstallationCreationUseCase());
  }
}
