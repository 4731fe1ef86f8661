/*
 * Hands out an InitializeInstallationDataModelFactory that the module builds from a
 * BitwriterConfigurationRepository. On every call, get() resolves the repository and passes it,
 * with the module, to the static provideInitializeBitwriterInstallationFactory, which null-checks
 * the module's result.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.factory.InitializeInstallationDataModelFactory;
import com.ixsafen.directloaderrepository.BitwriterConfigurationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderDomainModule_ProvideInitializeBitwriterInstallationFactoryFactory implements Factory<InitializeInstallationDataModelFactory> {
  private final DirectLoaderDomainModule module;

  private final Provider<BitwriterConfigurationRepository> bitwriterConfigurationRepositoryProvider;

  public DirectLoaderDomainModule_ProvideInitializeBitwriterInstallationFactoryFactory(
      DirectLoaderDomainModule module,
      Provider<BitwriterConfigurationRepository> bitwriterConfigurationRepositoryProvider) {
    this.module = module;
    this.bitwriterConfigurationRepositoryProvider = bitwriterConfigurationRepositoryProvider;
  }

  @Override
  public InitializeInstallationDataModelFactory get() {
    // Each get() does a fresh repository lookup and a fresh module call. Whether the same
    // repository object comes back depends on how its provider is bound.
    return provideInitializeBitwriterInstallationFactory(module, bitwriterConfigurationRepositoryProvider.get());
  }

  public static DirectLoaderDomainModule_ProvideInitializeBitwriterInstallationFactoryFactory create(
      DirectLoaderDomainModule module,
      Provider<BitwriterConfigurationRepository> bitwriterConfigurationRepositoryProvider) {
    // Nothing is resolved until get() runs, so creating this factory never touches the repository.
    return new DirectLoaderDomainModule_ProvideInitializeBitwriterInstallationFactoryFactory(module, bitwriterConfigurationRepositoryProvider);
  }

  public static InitializeInstallationDataModelFactory provideInitializeBitwriterInstallationFactory(
      DirectLoaderDomainModule instance,
      BitwriterConfigurationRepository bitwriterConfigurationRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideInitializeBitwriterInstallationFactory(bitwriterConfigurationRepository));
  }
}
