/*
 * Builds a GetModifiedFirmwareFeaturesUseCase from the module alone: get() forwards to the static
 * helper, which calls the module's Bitwriter-named method and rejects a null result. No other
 * dependency is resolved, so the only input is the module held from construction.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.usecase.flashing.GetModifiedFirmwareFeaturesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DirectLoaderDomainModule_ProvideGetBitwriterModifiedFirmwareFeaturesUseCaseFactory implements Factory<GetModifiedFirmwareFeaturesUseCase> {
  private final DirectLoaderDomainModule module;

  public DirectLoaderDomainModule_ProvideGetBitwriterModifiedFirmwareFeaturesUseCaseFactory(
      DirectLoaderDomainModule module) {
    this.module = module;
  }

  @Override
  public GetModifiedFirmwareFeaturesUseCase get() {
    // A null module given to the constructor is not caught there; it fails here as a
    // NullPointerException when the helper calls into it.
    return provideGetBitwriterModifiedFirmwareFeaturesUseCase(module);
  }

  public static DirectLoaderDomainModule_ProvideGetBitwriterModifiedFirmwareFeaturesUseCaseFactory create(
      DirectLoaderDomainModule module) {
    return new DirectLoaderDomainModule_ProvideGetBitwriterModifiedFirmwareFeaturesUseCaseFactory(module);
  }

  public static GetModifiedFirmwareFeaturesUseCase provideGetBitwriterModifiedFirmwareFeaturesUseCase(
      DirectLoaderDomainModule instance) {
    // A null return becomes a NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideGetBitwriterModifiedFirmwareFeaturesUseCase());
  }
}
