/*
 * Supplies a Ds4WhitelistRepository from DirectLoaderRepositoryModule with no other inputs. get
 * forwards to the static provide method, which calls the module and rejects null.
 */
package com.ixsafen.directloaderrepository.di;

import com.ixsafen.directloaderrepository.Ds4WhitelistRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DirectLoaderRepositoryModule_ProvideDs4WhitelistRepositoryFactory implements Factory<Ds4WhitelistRepository> {
  /**
   * Only input; the repository depends on nothing but this module.
   */
  private final DirectLoaderRepositoryModule module;

  public DirectLoaderRepositoryModule_ProvideDs4WhitelistRepositoryFactory(
      DirectLoaderRepositoryModule module) {
    this.module = module;
  }

  @Override
  public Ds4WhitelistRepository get() {
    // Every call invokes the module again; this class holds no instance.
    return provideDs4WhitelistRepository(module);
  }

  public static DirectLoaderRepositoryModule_ProvideDs4WhitelistRepositoryFactory create(
      DirectLoaderRepositoryModule module) {
    return new DirectLoaderRepositoryModule_ProvideDs4WhitelistRepositoryFactory(module);
  }

  public static Ds4WhitelistRepository provideDs4WhitelistRepository(
      DirectLoaderRepositoryModule instance) {
    // A null from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDs4WhitelistRepository());
  }
}
