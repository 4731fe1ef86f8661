/*
 * Supplies a BitwriterConfigurationGroupRepository to Dagger by calling the module's no-argument
 * provideBitwriterConfigurationGroupRepository. Because it has no providers, get() depends only on
 * the module instance given at construction.
 */
package com.ixsafen.directloaderrepository.di;

import com.ixsafen.directloaderrepository.BitwriterConfigurationGroupRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DirectLoaderRepositoryModule_ProvideBitwriterConfigurationGroupRepositoryFactory implements Factory<BitwriterConfigurationGroupRepository> {
  private final DirectLoaderRepositoryModule module;

  public DirectLoaderRepositoryModule_ProvideBitwriterConfigurationGroupRepositoryFactory(
      DirectLoaderRepositoryModule module) {
    this.module = module;
  }

  @Override
  public BitwriterConfigurationGroupRepository get() {
    // With no dependencies to resolve, this is a direct pass to the module, repeated on every
    // call.
    return provideBitwriterConfigurationGroupRepository(module);
  }

  public static DirectLoaderRepositoryModule_ProvideBitwriterConfigurationGroupRepositoryFactory create(
      DirectLoaderRepositoryModule module) {
    return new DirectLoaderRepositoryModule_ProvideBitwriterConfigurationGroupRepositoryFactory(module);
  }

  public static BitwriterConfigurationGroupRepository provideBitwriterConfigurationGroupRepository(
      DirectLoaderRepositoryModule instance) {
    // Throws a NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideBitwriterConfigurationGroupRepository());
  }
}
