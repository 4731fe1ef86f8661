/*
 * Supplies a DashboardRootRepository to Dagger by calling the module's no-argument
 * provideDashboardRootRepository and rejecting a null result.
 */
package com.ixsafen.directloaderrepository.di;

import com.ixsafen.directloaderrepository.DashboardRootRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DirectLoaderRepositoryModule_ProvideDashboardRootRepositoryFactory implements Factory<DashboardRootRepository> {
  private final DirectLoaderRepositoryModule module;

  public DirectLoaderRepositoryModule_ProvideDashboardRootRepositoryFactory(
      DirectLoaderRepositoryModule module) {
    this.module = module;
  }

  @Override
  public DashboardRootRepository get() {
    // Calls the module on every request, with nothing stored here.
    return provideDashboardRootRepository(module);
  }

  public static DirectLoaderRepositoryModule_ProvideDashboardRootRepositoryFactory create(
      DirectLoaderRepositoryModule module) {
    return new DirectLoaderRepositoryModule_ProvideDashboardRootRepositoryFactory(module);
  }

  public static DashboardRootRepository provideDashboardRootRepository(
      DirectLoaderRepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDashboardRootRepository());
  }
}
