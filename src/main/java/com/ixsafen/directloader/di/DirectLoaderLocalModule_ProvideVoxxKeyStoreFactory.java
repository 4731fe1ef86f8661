/*
 * Supplies an IVoxxKeyStore to the dependency graph. Every get call is delegated to the module's
 * no-argument provide method, and this class caches nothing.
 */
package com.ixsafen.directloader.di;

import com.ixsafen.voxxcore.IVoxxKeyStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DirectLoaderLocalModule_ProvideVoxxKeyStoreFactory implements Factory<IVoxxKeyStore> {
  private final DirectLoaderLocalModule module;

  public DirectLoaderLocalModule_ProvideVoxxKeyStoreFactory(DirectLoaderLocalModule module) {
    this.module = module;
  }

  @Override
  public IVoxxKeyStore get() {
    return provideVoxxKeyStore(module);
  }

  public static DirectLoaderLocalModule_ProvideVoxxKeyStoreFactory create(
      DirectLoaderLocalModule module) {
    return new DirectLoaderLocalModule_ProvideVoxxKeyStoreFactory(module);
  }

  public static IVoxxKeyStore provideVoxxKeyStore(DirectLoaderLocalModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // dependents never get a null key store.
    return Preconditions.checkNotNullFromProvides(instance.provideVoxxKeyStore());
  }
}
