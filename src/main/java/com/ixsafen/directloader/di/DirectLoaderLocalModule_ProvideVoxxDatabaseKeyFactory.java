/*
 * Supplies the database key as a byte array to the dependency graph. The module derives it from an
 * IVoxxSecurePersistence that is resolved from its provider. Each get call resolves the
 * persistence and asks the module again, so this class holds no key between calls.
 */
package com.ixsafen.directloader.di;

import com.ixsafen.directloaderpersistence.secure.IVoxxSecurePersistence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderLocalModule_ProvideVoxxDatabaseKeyFactory implements Factory<byte[]> {
  private final DirectLoaderLocalModule module;

  private final Provider<IVoxxSecurePersistence> securePersistenceProvider;

  public DirectLoaderLocalModule_ProvideVoxxDatabaseKeyFactory(DirectLoaderLocalModule module,
      Provider<IVoxxSecurePersistence> securePersistenceProvider) {
    this.module = module;
    this.securePersistenceProvider = securePersistenceProvider;
  }

  @Override
  public byte[] get() {
    // The secure persistence is resolved at request time, which means the key is only produced
    // once something asks for it.
    return provideVoxxDatabaseKey(module, securePersistenceProvider.get());
  }

  public static DirectLoaderLocalModule_ProvideVoxxDatabaseKeyFactory create(
      DirectLoaderLocalModule module,
      Provider<IVoxxSecurePersistence> securePersistenceProvider) {
    return new DirectLoaderLocalModule_ProvideVoxxDatabaseKeyFactory(module, securePersistenceProvider);
  }

  public static byte[] provideVoxxDatabaseKey(DirectLoaderLocalModule instance,
      IVoxxSecurePersistence securePersistence) {
    // A null array from the module raises a NullPointerException here. The array returned is
    // whatever reference the module produced.
    return Preconditions.checkNotNullFromProvides(instance.provideVoxxDatabaseKey(securePersistence));
  }
}
