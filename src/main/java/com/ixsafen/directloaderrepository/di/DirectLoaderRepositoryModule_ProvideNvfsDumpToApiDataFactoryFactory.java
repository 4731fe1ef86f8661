/*
 * Supplies a NvfsDumpToApiDataFactory straight from the module's provideNvfsDumpToApiDataFactory
 * method, with no other dependency. get() delegates to the static method, which rejects a null
 * result.
 */
package com.ixsafen.directloaderrepository.di;

import com.ixsafen.directloaderrepository.factory.NvfsDumpToApiDataFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DirectLoaderRepositoryModule_ProvideNvfsDumpToApiDataFactoryFactory implements Factory<NvfsDumpToApiDataFactory> {
  private final DirectLoaderRepositoryModule module;

  public DirectLoaderRepositoryModule_ProvideNvfsDumpToApiDataFactoryFactory(
      DirectLoaderRepositoryModule module) {
    this.module = module;
  }

  /**
   * Asks the module again on every request and holds nothing between calls.
   */
  @Override
  public NvfsDumpToApiDataFactory get() {
    return provideNvfsDumpToApiDataFactory(module);
  }

  public static DirectLoaderRepositoryModule_ProvideNvfsDumpToApiDataFactoryFactory create(
      DirectLoaderRepositoryModule module) {
    return new DirectLoaderRepositoryModule_ProvideNvfsDumpToApiDataFactoryFactory(module);
  }

  public static NvfsDumpToApiDataFactory provideNvfsDumpToApiDataFactory(
      DirectLoaderRepositoryModule instance) {
    // checkNotNullFromProvides throws NullPointerException instead of returning a null factory.
    return Preconditions.checkNotNullFromProvides(instance.provideNvfsDumpToApiDataFactory());
  }
}
