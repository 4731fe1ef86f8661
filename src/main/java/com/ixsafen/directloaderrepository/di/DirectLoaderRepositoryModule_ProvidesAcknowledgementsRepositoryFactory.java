/*
 * Supplies an AcknowledgementsRepository straight from the module's
 * providesAcknowledgementsRepository, with no other inputs. get() delegates to the static method
 * on every call and stores nothing.
 */
package com.ixsafen.directloaderrepository.di;

import com.ixsafen.directloaderrepository.AcknowledgementsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DirectLoaderRepositoryModule_ProvidesAcknowledgementsRepositoryFactory implements Factory<AcknowledgementsRepository> {
  private final DirectLoaderRepositoryModule module;

  public DirectLoaderRepositoryModule_ProvidesAcknowledgementsRepositoryFactory(
      DirectLoaderRepositoryModule module) {
    this.module = module;
  }

  @Override
  public AcknowledgementsRepository get() {
    // Since there is no dependency to fetch, the module alone decides whether repeated calls share
    // one repository.
    return providesAcknowledgementsRepository(module);
  }

  public static DirectLoaderRepositoryModule_ProvidesAcknowledgementsRepositoryFactory create(
      DirectLoaderRepositoryModule module) {
    return new DirectLoaderRepositoryModule_ProvidesAcknowledgementsRepositoryFactory(module);
  }

  public static AcknowledgementsRepository providesAcknowledgementsRepository(
      DirectLoaderRepositoryModule module) {
    // A null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.providesAcknowledgementsRepository());
  }
}
