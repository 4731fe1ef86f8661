/*
 * Supplies a ToolsDeviceAdvancedMainRepository from the module method named
 * provideToolsConnectedMainItemsRepository, which takes no arguments. get() delegates to the
 * static method of the same name, which rejects a null result.
 */
package com.ixsafen.directloaderrepository.di;

import com.ixsafen.directloaderrepository.ToolsDeviceAdvancedMainRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DirectLoaderRepositoryModule_ProvideToolsConnectedMainItemsRepositoryFactory implements Factory<ToolsDeviceAdvancedMainRepository> {
  private final DirectLoaderRepositoryModule module;

  public DirectLoaderRepositoryModule_ProvideToolsConnectedMainItemsRepositoryFactory(
      DirectLoaderRepositoryModule module) {
    this.module = module;
  }

  /**
   * The module method runs on every call, and this class keeps nothing between calls.
   */
  @Override
  public ToolsDeviceAdvancedMainRepository get() {
    return provideToolsConnectedMainItemsRepository(module);
  }

  public static DirectLoaderRepositoryModule_ProvideToolsConnectedMainItemsRepositoryFactory create(
      DirectLoaderRepositoryModule module) {
    return new DirectLoaderRepositoryModule_ProvideToolsConnectedMainItemsRepositoryFactory(module);
  }

  public static ToolsDeviceAdvancedMainRepository provideToolsConnectedMainItemsRepository(
      DirectLoaderRepositoryModule instance) {
    // The value returned has the type ToolsDeviceAdvancedMainRepository despite the method's name;
    // a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideToolsConnectedMainItemsRepository());
  }
}
