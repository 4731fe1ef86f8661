/*
 * Supplies the DirectLoaderDatabase to Dagger by pulling a Context and a byte-array key from their
 * providers and passing both to the module's provideDatabase method. The instance get() and the
 * static create and provideDatabase helpers all lead to that one module call, so the null check on
 * its result applies however the database is obtained.
 */
package com.ixsafen.directloaderpersistence.di;

import android.content.Context;

import com.ixsafen.directloaderpersistence.database.DirectLoaderDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderPersistenceModule_ProvideDatabaseFactory implements Factory<DirectLoaderDatabase> {
  private final DirectLoaderPersistenceModule module;

  private final Provider<Context> contextProvider;

  /**
   * Key bytes are fetched from this provider on every get() and passed straight through to the
   * module, with no copy or check made here.
   */
  private final Provider<byte[]> dbKeyProvider;

  public DirectLoaderPersistenceModule_ProvideDatabaseFactory(
      DirectLoaderPersistenceModule module, Provider<Context> contextProvider,
      Provider<byte[]> dbKeyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dbKeyProvider = dbKeyProvider;
  }

  @Override
  public DirectLoaderDatabase get() {
    // Java evaluates arguments left to right, so the Context provider is asked before the key
    // provider on each call.
    return provideDatabase(module, contextProvider.get(), dbKeyProvider.get());
  }

  public static DirectLoaderPersistenceModule_ProvideDatabaseFactory create(
      DirectLoaderPersistenceModule module, Provider<Context> contextProvider,
      Provider<byte[]> dbKeyProvider) {
    return new DirectLoaderPersistenceModule_ProvideDatabaseFactory(module, contextProvider, dbKeyProvider);
  }

  public static DirectLoaderDatabase provideDatabase(DirectLoaderPersistenceModule instance,
      Context context, byte[] dbKey) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context, dbKey));
  }
}
