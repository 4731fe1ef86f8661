/*
 * Supplies a VehicleSolutionsInstallationDataModelProvider from a module method without
 * parameters, so only the module is stored. get delegates to the static method, which performs the
 * module call.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.provider.VehicleSolutionsInstallationDataModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DirectLoaderDomainModule_ProvideVehicleSolutionsInstallationDataModelProviderFactory implements Factory<VehicleSolutionsInstallationDataModelProvider> {
  private final DirectLoaderDomainModule module;

  public DirectLoaderDomainModule_ProvideVehicleSolutionsInstallationDataModelProviderFactory(
      DirectLoaderDomainModule module) {
    this.module = module;
  }

  @Override
  public VehicleSolutionsInstallationDataModelProvider get() {
    return provideVehicleSolutionsInstallationDataModelProvider(module);
  }

  public static DirectLoaderDomainModule_ProvideVehicleSolutionsInstallationDataModelProviderFactory create(
      DirectLoaderDomainModule module) {
    return new DirectLoaderDomainModule_ProvideVehicleSolutionsInstallationDataModelProviderFactory(module);
  }

  public static VehicleSolutionsInstallationDataModelProvider provideVehicleSolutionsInstallationDataModelProvider(
      DirectLoaderDomainModule instance) {
    // Nothing is cached here, so each get reaches the module. A null return becomes a
    // NullPointerException instead of an injected null.
    return Preconditions.checkNotNullFromProvides(instance.provideVehicleSolutionsInstallationDataModelProvider());
  }
}
