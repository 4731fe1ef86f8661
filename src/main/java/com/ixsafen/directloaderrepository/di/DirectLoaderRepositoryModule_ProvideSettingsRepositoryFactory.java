/*
 * Supplies an ISettingsMenuRepository straight from the module's provideSettingsRepository method,
 * which takes no arguments. get() delegates to the static provideSettingsRepository, which rejects
 * a null result.
 */
package com.ixsafen.directloaderrepository.di;

import com.ixsafen.directloaderrepository.ISettingsMenuRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DirectLoaderRepositoryModule_ProvideSettingsRepositoryFactory implements Factory<ISettingsMenuRepository> {
  private final DirectLoaderRepositoryModule module;

  public DirectLoaderRepositoryModule_ProvideSettingsRepositoryFactory(
      DirectLoaderRepositoryModule module) {
    this.module = module;
  }

  /**
   * Calls the module on every request; this class stores no result between calls.
   */
  @Override
  public ISettingsMenuRepository get() {
    return provideSettingsRepository(module);
  }

  public static DirectLoaderRepositoryModule_ProvideSettingsRepositoryFactory create(
      DirectLoaderRepositoryModule module) {
    return new DirectLoaderRepositoryModule_ProvideSettingsRepositoryFactory(module);
  }

  public static ISettingsMenuRepository provideSettingsRepository(
      DirectLoaderRepositoryModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsRepository());
  }
}
