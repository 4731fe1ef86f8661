/*
 * Produces a FlashBitwriterInstallationUseCase by passing a BitwriterReadDeviceInfoUseCase into
 * DirectLoaderDomainModule. The read-info use case comes from a Provider resolved on each get().
 * The static helper that get() calls performs the module call plus a null check that throws
 * NullPointerException.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.usecase.BitwriterReadDeviceInfoUseCase;
import com.ixsafen.directloaderdomain.usecase.FlashBitwriterInstallationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderDomainModule_ProvideFlashBitwriterInstallationUseCaseFactory implements Factory<FlashBitwriterInstallationUseCase> {
  private final DirectLoaderDomainModule module;

  /**
   * Being a Provider, this field is not touched until get(). A null provider shows up there as a
   * NullPointerException.
   */
  private final Provider<BitwriterReadDeviceInfoUseCase> bitwriterReadDeviceInfoUseCaseProvider;

  public DirectLoaderDomainModule_ProvideFlashBitwriterInstallationUseCaseFactory(
      DirectLoaderDomainModule module,
      Provider<BitwriterReadDeviceInfoUseCase> bitwriterReadDeviceInfoUseCaseProvider) {
    this.module = module;
    this.bitwriterReadDeviceInfoUseCaseProvider = bitwriterReadDeviceInfoUseCaseProvider;
  }

  @Override
  public FlashBitwriterInstallationUseCase get() {
    // Every call repeats the lookup and the module call; no result is stored.
    return provideFlashBitwriterInstallationUseCase(module, bitwriterReadDeviceInfoUseCaseProvider.get());
  }

  public static DirectLoaderDomainModule_ProvideFlashBitwriterInstallationUseCaseFactory create(
      DirectLoaderDomainModule module,
      Provider<BitwriterReadDeviceInfoUseCase> bitwriterReadDeviceInfoUseCaseProvider) {
    return new DirectLoaderDomainModule_ProvideFlashBitwriterInstallationUseCaseFactory(module, bitwriterReadDeviceInfoUseCaseProvider);
  }

  /**
   * Callable directly with a ready use case, skipping the Provider step.
   */
  public static FlashBitwriterInstallationUseCase provideFlashBitwriterInstallationUseCase(
      DirectLoaderDomainModule instance,
      BitwriterReadDeviceInfoUseCase bitwriterReadDeviceInfoUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideFlashBitwriterInstallationUseCase(bitwriterReadDeviceInfoUseCase));
  }
}
