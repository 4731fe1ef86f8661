/*
 * Produces the UpdateBitwriterInstallationUseCase binding by calling
 * DirectLoaderDomainModule.provideUpdateBitwriterInstallationUseCase with no arguments. Only the
 * module is stored, so get forwards straight to the static provide method, which rejects a null
 * result.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.usecase.flashing.UpdateBitwriterInstallationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DirectLoaderDomainModule_ProvideUpdateBitwriterInstallationUseCaseFactory implements Factory<UpdateBitwriterInstallationUseCase> {
  private final DirectLoaderDomainModule module;

  public DirectLoaderDomainModule_ProvideUpdateBitwriterInstallationUseCaseFactory(
      DirectLoaderDomainModule module) {
    this.module = module;
  }

  @Override
  public UpdateBitwriterInstallationUseCase get() {
    // No provider is involved, so each call simply asks the module again, and any sharing of
    // instances depends on the module itself.
    return provideUpdateBitwriterInstallationUseCase(module);
  }

  public static DirectLoaderDomainModule_ProvideUpdateBitwriterInstallationUseCaseFactory create(
      DirectLoaderDomainModule module) {
    return new DirectLoaderDomainModule_ProvideUpdateBitwriterInstallationUseCaseFactory(module);
  }

  public static UpdateBitwriterInstallationUseCase provideUpdateBitwriterInstallationUseCase(
      DirectLoaderDomainModule instance) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateBitwriterInstallationUseCase());
  }
}
