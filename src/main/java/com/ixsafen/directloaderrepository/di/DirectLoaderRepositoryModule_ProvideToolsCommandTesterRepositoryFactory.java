/*
 * Supplies an IToolsCommandTesterRepository from the module's provideToolsCommandTesterRepository
 * method, which receives a DirectLoaderDatabase from databaseProvider. get() fetches the database
 * first and then calls the static provideToolsCommandTesterRepository, which stops a null result.
 * The static method also lets a caller pass a database it already holds.
 */
package com.ixsafen.directloaderrepository.di;

import com.ixsafen.directloaderpersistence.database.DirectLoaderDatabase;
import com.ixsafen.directloaderrepository.IToolsCommandTesterRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderRepositoryModule_ProvideToolsCommandTesterRepositoryFactory implements Factory<IToolsCommandTesterRepository> {
  private final DirectLoaderRepositoryModule module;

  private final Provider<DirectLoaderDatabase> databaseProvider;

  public DirectLoaderRepositoryModule_ProvideToolsCommandTesterRepositoryFactory(
      DirectLoaderRepositoryModule module, Provider<DirectLoaderDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Each request repeats the provider and module calls; no repository is retained here.
   */
  @Override
  public IToolsCommandTesterRepository get() {
    return provideToolsCommandTesterRepository(module, databaseProvider.get());
  }

  /**
   * Builds the factory without resolving the database or calling the module.
   */
  public static DirectLoaderRepositoryModule_ProvideToolsCommandTesterRepositoryFactory create(
      DirectLoaderRepositoryModule module, Provider<DirectLoaderDatabase> databaseProvider) {
    return new DirectLoaderRepositoryModule_ProvideToolsCommandTesterRepositoryFactory(module, databaseProvider);
  }

  public static IToolsCommandTesterRepository provideToolsCommandTesterRepository(
      DirectLoaderRepositoryModule instance, DirectLoaderDatabase database) {
    // checkNotNullFromProvides throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideToolsCommandTesterRepository(database));
  }
}
