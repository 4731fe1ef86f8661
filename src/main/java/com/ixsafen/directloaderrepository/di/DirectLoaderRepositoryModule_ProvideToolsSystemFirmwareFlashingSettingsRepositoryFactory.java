/*
 * Supplies a ToolsSystemFirmwareFlashingSettingsRepository by taking a DirectLoaderDatabase from
 * its provider and passing it to the module's matching provide method. get() runs that path for
 * each request. create() and the static provide method let callers build the factory, or the
 * repository itself, without going through get(). Nothing is kept between calls.
 */
package com.ixsafen.directloaderrepository.di;

import com.ixsafen.directloaderpersistence.database.DirectLoaderDatabase;
import com.ixsafen.directloaderrepository.ToolsSystemFirmwareFlashingSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderRepositoryModule_ProvideToolsSystemFirmwareFlashingSettingsRepositoryFactory implements Factory<ToolsSystemFirmwareFlashingSettingsRepository> {
  private final DirectLoaderRepositoryModule module;

  private final Provider<DirectLoaderDatabase> directLoaderDatabaseProvider;

  public DirectLoaderRepositoryModule_ProvideToolsSystemFirmwareFlashingSettingsRepositoryFactory(
      DirectLoaderRepositoryModule module,
      Provider<DirectLoaderDatabase> directLoaderDatabaseProvider) {
    this.module = module;
    this.directLoaderDatabaseProvider = directLoaderDatabaseProvider;
  }

  @Override
  public ToolsSystemFirmwareFlashingSettingsRepository get() {
    // The database is pulled from its provider here rather than in the constructor, so it is
    // obtained only when a repository is requested.
    return provideToolsSystemFirmwareFlashingSettingsRepository(module, directLoaderDatabaseProvider.get());
  }

  public static DirectLoaderRepositoryModule_ProvideToolsSystemFirmwareFlashingSettingsRepositoryFactory create(
      DirectLoaderRepositoryModule module,
      Provider<DirectLoaderDatabase> directLoaderDatabaseProvider) {
    return new DirectLoaderRepositoryModule_ProvideToolsSystemFirmwareFlashingSettingsRepositoryFactory(module, directLoaderDatabaseProvider);
  }

  public static ToolsSystemFirmwareFlashingSettingsRepository provideToolsSystemFirmwareFlashingSettingsRepository(
      DirectLoaderRepositoryModule module, DirectLoaderDatabase directLoaderDatabase) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never hands out a null repository.
    return Preconditions.checkNotNullFromProvides(module.provideToolsSystemFirmwareFlashingSettingsRepository(directLoaderDatabase));
  }
}
