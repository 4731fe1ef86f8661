/*
 * Creates a GetDbFamilyD2dTypesUseCase by calling the module's provideGetDbFamilyD2dTypesUseCase
 * with no other inputs and rejecting a null result. Nothing is cached here, so each get() asks the
 * module again.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.usecase.flashing.dbfamily.GetDbFamilyD2dTypesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DirectLoaderDomainModule_ProvideGetDbFamilyD2dTypesUseCaseFactory implements Factory<GetDbFamilyD2dTypesUseCase> {
  private final DirectLoaderDomainModule module;

  public DirectLoaderDomainModule_ProvideGetDbFamilyD2dTypesUseCaseFactory(
      DirectLoaderDomainModule module) {
    this.module = module;
  }

  @Override
  public GetDbFamilyD2dTypesUseCase get() {
    // Routes through the static helper so the null check applies on this path too.
    return provideGetDbFamilyD2dTypesUseCase(module);
  }

  public static DirectLoaderDomainModule_ProvideGetDbFamilyD2dTypesUseCaseFactory create(
      DirectLoaderDomainModule module) {
    return new DirectLoaderDomainModule_ProvideGetDbFamilyD2dTypesUseCaseFactory(module);
  }

  public static GetDbFamilyD2dTypesUseCase provideGetDbFamilyD2dTypesUseCase(
      DirectLoaderDomainModule instance) {
    // Throws NullPointerException from checkNotNullFromProvides if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetDbFamilyD2dTypesUseCase());
  }
}
