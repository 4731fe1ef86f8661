/*
 * Supplies a DigitalSystemTypeRepository by calling DirectLoaderRepositoryModule with no other
 * dependencies. get forwards to the static provide method, which rejects a null return.
 */
package com.ixsafen.directloaderrepository.di;

import com.ixsafen.directloaderrepository.DigitalSystemTypeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DirectLoaderRepositoryModule_ProvideDigitalSystemTypeRepositoryFactory implements Factory<DigitalSystemTypeRepository> {
  /**
   * Sole input: the repository comes entirely from this module's method.
   */
  private final DirectLoaderRepositoryModule module;

  public DirectLoaderRepositoryModule_ProvideDigitalSystemTypeRepositoryFactory(
      DirectLoaderRepositoryModule module) {
    this.module = module;
  }

  @Override
  public DigitalSystemTypeRepository get() {
    // Each call runs the module method again, since nothing is cached here.
    return provideDigitalSystemTypeRepository(module);
  }

  public static DirectLoaderRepositoryModule_ProvideDigitalSystemTypeRepositoryFactory create(
      DirectLoaderRepositoryModule module) {
    return new DirectLoaderRepositoryModule_ProvideDigitalSystemTypeRepositoryFactory(module);
  }

  public static DigitalSystemTypeRepository provideDigitalSystemTypeRepository(
      DirectLoaderRepositoryModule instance) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDigitalSystemTypeRepository());
  }
}
