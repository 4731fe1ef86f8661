/*
 * Supplies an IVoxxSecurePersistence to the dependency graph. The module builds it from two
 * dependencies, a Context and an IVoxxKeyStore, each resolved from its own provider. Every get
 * call resolves both again and calls the module again, since this class keeps no built instance.
 */
package com.ixsafen.directloader.di;

import android.content.Context;

import com.ixsafen.directloaderpersistence.secure.IVoxxSecurePersistence;
import com.ixsafen.voxxcore.IVoxxKeyStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderLocalModule_ProvideVoxxSecurePersistenceFactory implements Factory<IVoxxSecurePersistence> {
  private final DirectLoaderLocalModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IVoxxKeyStore> voxxKeyStoreProvider;

  public DirectLoaderLocalModule_ProvideVoxxSecurePersistenceFactory(
      DirectLoaderLocalModule module, Provider<Context> contextProvider,
      Provider<IVoxxKeyStore> voxxKeyStoreProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.voxxKeyStoreProvider = voxxKeyStoreProvider;
  }

  @Override
  public IVoxxSecurePersistence get() {
    // Java evaluates arguments left to right, so the Context provider is called before the key
    // store provider on each request.
    return provideVoxxSecurePersistence(module, contextProvider.get(), voxxKeyStoreProvider.get());
  }

  public static DirectLoaderLocalModule_ProvideVoxxSecurePersistenceFactory create(
      DirectLoaderLocalModule module, Provider<Context> contextProvider,
      Provider<IVoxxKeyStore> voxxKeyStoreProvider) {
    return new DirectLoaderLocalModule_ProvideVoxxSecurePersistenceFactory(module, contextProvider, voxxKeyStoreProvider);
  }

  public static IVoxxSecurePersistence provideVoxxSecurePersistence(
      DirectLoaderLocalModule instance, Context context, IVoxxKeyStore voxxKeyStore) {
    // Callers that already hold both a Context and a key store can build the persistence through
    // this method directly. If the module returns null, a NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(instance.provideVoxxSecurePersistence(context, voxxKeyStore));
  }
}
