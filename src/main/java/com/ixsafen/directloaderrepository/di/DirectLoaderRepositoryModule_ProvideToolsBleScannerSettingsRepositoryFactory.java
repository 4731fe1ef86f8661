/*
 * Supplies an IToolsBleScannerSettingsRepository by giving a DirectLoaderDatabase from
 * databaseProvider to the module's provideToolsBleScannerSettingsRepository method. get() fetches
 * the database and calls the static provideToolsBleScannerSettingsRepository, which rejects a null
 * result. Unlike the API-based factories in this package, this one depends on the local database
 * binding rather than on IDirectLoaderApi.
 */
package com.ixsafen.directloaderrepository.di;

import com.ixsafen.directloaderpersistence.database.DirectLoaderDatabase;
import com.ixsafen.directloaderrepository.IToolsBleScannerSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderRepositoryModule_ProvideToolsBleScannerSettingsRepositoryFactory implements Factory<IToolsBleScannerSettingsRepository> {
  private final DirectLoaderRepositoryModule module;

  /**
   * Read on each get() call, so the database is obtained only when a repository is actually
   * requested.
   */
  private final Provider<DirectLoaderDatabase> databaseProvider;

  public DirectLoaderRepositoryModule_ProvideToolsBleScannerSettingsRepositoryFactory(
      DirectLoaderRepositoryModule module, Provider<DirectLoaderDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public IToolsBleScannerSettingsRepository get() {
    return provideToolsBleScannerSettingsRepository(module, databaseProvider.get());
  }

  /**
   * Captures the module and provider only; the database is not touched here.
   */
  public static DirectLoaderRepositoryModule_ProvideToolsBleScannerSettingsRepositoryFactory create(
      DirectLoaderRepositoryModule module, Provider<DirectLoaderDatabase> databaseProvider) {
    return new DirectLoaderRepositoryModule_ProvideToolsBleScannerSettingsRepositoryFactory(module, databaseProvider);
  }

  public static IToolsBleScannerSettingsRepository provideToolsBleScannerSettingsRepository(
      DirectLoaderRepositoryModule instance, DirectLoaderDatabase database) {
    // Throws NullPointerException when the module returns null; otherwise returns the module's
    // repository as is.
    return Preconditions.checkNotNullFromProvides(instance.provideToolsBleScannerSettingsRepository(database));
  }
}
