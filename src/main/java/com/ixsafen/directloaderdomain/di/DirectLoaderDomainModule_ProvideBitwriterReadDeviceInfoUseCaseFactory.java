/*
 * Builds a BitwriterReadDeviceInfoUseCase by passing a BitwriterConfigurationRepository, fetched
 * from its provider on each get(), to the module's provide method, with a null check on what the
 * module returns.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.usecase.BitwriterReadDeviceInfoUseCase;
import com.ixsafen.directloaderrepository.BitwriterConfigurationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderDomainModule_ProvideBitwriterReadDeviceInfoUseCaseFactory implements Factory<BitwriterReadDeviceInfoUseCase> {
  private final DirectLoaderDomainModule module;

  private final Provider<BitwriterConfigurationRepository> bitwriterConfigurationRepositoryProvider;

  public DirectLoaderDomainModule_ProvideBitwriterReadDeviceInfoUseCaseFactory(
      DirectLoaderDomainModule module,
      Provider<BitwriterConfigurationRepository> bitwriterConfigurationRepositoryProvider) {
    this.module = module;
    this.bitwriterConfigurationRepositoryProvider = bitwriterConfigurationRepositoryProvider;
  }

  @Override
  public BitwriterReadDeviceInfoUseCase get() {
    // The repository is requested from its provider at this point, so a provider failure
    // propagates out of get() before the module is called.
    return provideBitwriterReadDeviceInfoUseCase(module, bitwriterConfigurationRepositoryProvider.get());
  }

  /**
   * Static form of the constructor.
   */
  public static DirectLoaderDomainModule_ProvideBitwriterReadDeviceInfoUseCaseFactory create(
      DirectLoaderDomainModule module,
      Provider<BitwriterConfigurationRepository> bitwriterConfigurationRepositoryProvider) {
    return new DirectLoaderDomainModule_ProvideBitwriterReadDeviceInfoUseCaseFactory(module, bitwriterConfigurationRepositoryProvider);
  }

  /**
   * Static entry point for callers that already hold the repository; it applies the same null
   * check and throws NullPointerException if the module returns null.
   */
  public static BitwriterReadDeviceInfoUseCase provideBitwriterReadDeviceInfoUseCase(
      DirectLoaderDomainModule instance,
      BitwriterConfigurationRepository bitwriterConfigurationRepository) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideBitwriterReadDeviceInfoUseCase(bitwriterConfigurationRepository));
  }
}
