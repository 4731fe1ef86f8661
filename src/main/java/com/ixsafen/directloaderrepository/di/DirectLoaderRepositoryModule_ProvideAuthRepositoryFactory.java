/*
 * Hands Dagger an IAuthRepository by resolving a DirectLoaderDatabase and passing it to the
 * module's provideAuthRepository. The static create and provideAuthRepository helpers let callers
 * build the factory or the repository without an instance of this class.
 */
package com.ixsafen.directloaderrepository.di;

import com.ixsafen.directloaderpersistence.database.DirectLoaderDatabase;
import com.ixsafen.directloaderrepository.IAuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderRepositoryModule_ProvideAuthRepositoryFactory implements Factory<IAuthRepository> {
  private final DirectLoaderRepositoryModule module;

  private final Provider<DirectLoaderDatabase> databaseProvider;

  public DirectLoaderRepositoryModule_ProvideAuthRepositoryFactory(
      DirectLoaderRepositoryModule module, Provider<DirectLoaderDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public IAuthRepository get() {
    // Each call resolves the database provider anew and asks the module again; nothing is stored
    // between calls.
    return provideAuthRepository(module, databaseProvider.get());
  }

  public static DirectLoaderRepositoryModule_ProvideAuthRepositoryFactory create(
      DirectLoaderRepositoryModule module, Provider<DirectLoaderDatabase> databaseProvider) {
    return new DirectLoaderRepositoryModule_ProvideAuthRepositoryFactory(module, databaseProvider);
  }

  public static IAuthRepository provideAuthRepository(DirectLoaderRepositoryModule instance,
      DirectLoaderDatabase database) {
    // Rejects a null repository from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthRepository(database));
  }
}
