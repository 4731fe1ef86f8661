/*
 * Supplies a UserRepository by fetching a DirectLoaderDatabase from its provider and passing it to
 * the module's provideUserRepository. Each get() call repeats both steps. The static
 * provideUserRepository lets a caller that already holds a database skip the provider.
 */
package com.ixsafen.directloaderrepository.di;

import com.ixsafen.directloaderpersistence.database.DirectLoaderDatabase;
import com.ixsafen.directloaderrepository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderRepositoryModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final DirectLoaderRepositoryModule module;

  private final Provider<DirectLoaderDatabase> directLoaderDatabaseProvider;

  public DirectLoaderRepositoryModule_ProvideUserRepositoryFactory(
      DirectLoaderRepositoryModule module,
      Provider<DirectLoaderDatabase> directLoaderDatabaseProvider) {
    this.module = module;
    this.directLoaderDatabaseProvider = directLoaderDatabaseProvider;
  }

  @Override
  public UserRepository get() {
    // Because no result is stored, two get() calls return whatever the module returns twice, which
    // may or may not be the same object.
    return provideUserRepository(module, directLoaderDatabaseProvider.get());
  }

  public static DirectLoaderRepositoryModule_ProvideUserRepositoryFactory create(
      DirectLoaderRepositoryModule module,
      Provider<DirectLoaderDatabase> directLoaderDatabaseProvider) {
    return new DirectLoaderRepositoryModule_ProvideUserRepositoryFactory(module, directLoaderDatabaseProvider);
  }

  public static UserRepository provideUserRepository(DirectLoaderRepositoryModule module,
      DirectLoaderDatabase directLoaderDatabase) {
    // A null from the module method fails here with a NullPointerException instead of propagating
    // to the injected class.
    return Preconditions.checkNotNullFromProvides(module.provideUserRepository(directLoaderDatabase));
  }
}
