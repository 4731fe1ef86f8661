/*
 * Produces the DatabaseRepository for Dagger by resolving a DirectLoaderDatabase and passing it to
 * the module's provideDatabaseRepository. get() and the static helper share the module call and
 * the null check, and the database is fetched only when get() runs.
 */
package com.ixsafen.directloaderrepository.di;

import com.ixsafen.directloaderpersistence.database.DirectLoaderDatabase;
import com.ixsafen.directloaderrepository.DatabaseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderRepositoryModule_ProvideDatabaseRepositoryFactory implements Factory<DatabaseRepository> {
  private final DirectLoaderRepositoryModule module;

  private final Provider<DirectLoaderDatabase> databaseProvider;

  public DirectLoaderRepositoryModule_ProvideDatabaseRepositoryFactory(
      DirectLoaderRepositoryModule module, Provider<DirectLoaderDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DatabaseRepository get() {
    // Every call resolves the database provider anew and asks the module again, so this class does
    // not decide whether instances are shared.
    return provideDatabaseRepository(module, databaseProvider.get());
  }

  public static DirectLoaderRepositoryModule_ProvideDatabaseRepositoryFactory create(
      DirectLoaderRepositoryModule module, Provider<DirectLoaderDatabase> databaseProvider) {
    return new DirectLoaderRepositoryModule_ProvideDatabaseRepositoryFactory(module, databaseProvider);
  }

  public static DatabaseRepository provideDatabaseRepository(
      DirectLoaderRepositoryModule instance, DirectLoaderDatabase database) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabaseRepository(database));
  }
}
