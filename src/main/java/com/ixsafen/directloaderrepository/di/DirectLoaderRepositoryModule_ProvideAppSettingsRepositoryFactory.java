/*
 * Produces the AppSettingsRepository for Dagger by combining a DirectLoaderDatabase and an
 * IVoxxApiLogger, each taken from its own provider, through the module's
 * provideAppSettingsRepository. get() supplies the dependencies, and the static helper can be
 * called directly with ready objects; both paths share the same null check.
 */
package com.ixsafen.directloaderrepository.di;

import com.ixsafen.directloaderpersistence.database.DirectLoaderDatabase;
import com.ixsafen.directloaderrepository.AppSettingsRepository;
import com.ixsafen.voxxcoreapi.IVoxxApiLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderRepositoryModule_ProvideAppSettingsRepositoryFactory implements Factory<AppSettingsRepository> {
  private final DirectLoaderRepositoryModule module;

  private final Provider<DirectLoaderDatabase> databaseProvider;

  /**
   * The logger provider is held alongside the database provider and is resolved only when get()
   * runs, not at construction.
   */
  private final Provider<IVoxxApiLogger> voxxApiLoggerProvider;

  public DirectLoaderRepositoryModule_ProvideAppSettingsRepositoryFactory(
      DirectLoaderRepositoryModule module, Provider<DirectLoaderDatabase> databaseProvider,
      Provider<IVoxxApiLogger> voxxApiLoggerProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.voxxApiLoggerProvider = voxxApiLoggerProvider;
  }

  @Override
  public AppSettingsRepository get() {
    // The database is resolved before the logger because arguments are evaluated in order; a
    // failure in the database provider stops the call before the logger is requested.
    return provideAppSettingsRepository(module, databaseProvider.get(), voxxApiLoggerProvider.get());
  }

  public static DirectLoaderRepositoryModule_ProvideAppSettingsRepositoryFactory create(
      DirectLoaderRepositoryModule module, Provider<DirectLoaderDatabase> databaseProvider,
      Provider<IVoxxApiLogger> voxxApiLoggerProvider) {
    return new DirectLoaderRepositoryModule_ProvideAppSettingsRepositoryFactory(module, databaseProvider, voxxApiLoggerProvider);
  }

  public static AppSettingsRepository provideAppSettingsRepository(
      DirectLoaderRepositoryModule instance, DirectLoaderDatabase database,
      IVoxxApiLogger voxxApiLogger) {
    // A null from the module becomes a NullPointerException here instead of an injected null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppSettingsRepository(database, voxxApiLogger));
  }
}
