/*
 * Supplies a BitwriterInstallationDataModelProvider that the module builds from a
 * BitwriterConfigurationRepository. get() resolves the repository provider and passes the result
 * through the static provide method, which calls the module and throws if it returns null.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.provider.BitwriterInstallationDataModelProvider;
import com.ixsafen.directloaderrepository.BitwriterConfigurationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderDomainModule_ProvideBitwriterInstallationDataModelProviderFactory implements Factory<BitwriterInstallationDataModelProvider> {
  private final DirectLoaderDomainModule module;

  /**
   * Queried on every get() and never at construction, so the repository is resolved only when a
   * model provider is actually requested.
   */
  private final Provider<BitwriterConfigurationRepository> bitwriterConfigurationRepositoryProvider;

  public DirectLoaderDomainModule_ProvideBitwriterInstallationDataModelProviderFactory(
      DirectLoaderDomainModule module,
      Provider<BitwriterConfigurationRepository> bitwriterConfigurationRepositoryProvider) {
    this.module = module;
    this.bitwriterConfigurationRepositoryProvider = bitwriterConfigurationRepositoryProvider;
  }

  @Override
  public BitwriterInstallationDataModelProvider get() {
    // Nothing is cached between calls, so each get() asks the module again, and any single shared
    // instance has to come from scoping outside this class.
    return provideBitwriterInstallationDataModelProvider(module,
        bitwriterConfigurationRepositoryProvider.get());
  }

  /**
   * Same as calling the constructor.
   */
  public static DirectLoaderDomainModule_ProvideBitwriterInstallationDataModelProviderFactory create(
      DirectLoaderDomainModule module,
      Provider<BitwriterConfigurationRepository> bitwriterConfigurationRepositoryProvider) {
    return new DirectLoaderDomainModule_ProvideBitwriterInstallationDataModelProviderFactory(module,
        bitwriterConfigurationRepositoryProvider);
  }

  public static BitwriterInstallationDataModelProvider provideBitwriterInstallationDataModelProvider(
      DirectLoaderDomainModule instance,
      BitwriterConfigurationRepository bitwriterConfigurationRepository) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideBitwriterInstallationDataModelProvider(bitwriterConfigurationRepository));
  }
}
