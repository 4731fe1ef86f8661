/*
 * Builds the IApiCallHistoryRepository for Dagger from the module and a DirectLoaderDatabase
 * provider. get() resolves the database and then delegates to the static
 * provideApiCallHistoryRepository, which calls the module and rejects a null result.
 */
package com.ixsafen.directloaderrepository.di;

import com.ixsafen.directloaderpersistence.database.DirectLoaderDatabase;
import com.ixsafen.directloaderrepository.IApiCallHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderRepositoryModule_ProvideApiCallHistoryRepositoryFactory implements Factory<IApiCallHistoryRepository> {
  private final DirectLoaderRepositoryModule module;

  private final Provider<DirectLoaderDatabase> databaseProvider;

  public DirectLoaderRepositoryModule_ProvideApiCallHistoryRepositoryFactory(
      DirectLoaderRepositoryModule module, Provider<DirectLoaderDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public IApiCallHistoryRepository get() {
    // This class keeps no cache, so every call resolves the database again and asks the module for
    // a repository; any sharing depends on how the provider and module behave.
    return provideApiCallHistoryRepository(module, databaseProvider.get());
  }

  public static DirectLoaderRepositoryModule_ProvideApiCallHistoryRepositoryFactory create(
      DirectLoaderRepositoryModule module, Provider<DirectLoaderDatabase> databaseProvider) {
    return new DirectLoaderRepositoryModule_ProvideApiCallHistoryRepositoryFactory(module, databaseProvider);
  }

  public static IApiCallHistoryRepository provideApiCallHistoryRepository(
      DirectLoaderRepositoryModule instance, DirectLoaderDatabase database) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so null
    // never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideApiCallHistoryRepository(database));
  }
}
