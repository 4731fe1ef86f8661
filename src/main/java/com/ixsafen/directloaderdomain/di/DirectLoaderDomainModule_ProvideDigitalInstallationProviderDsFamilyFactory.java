/*
 * Gives Dagger a DsFamilyInstallationDataModelProvider by delegating to DirectLoaderDomainModule.
 * The factory has no dependencies beyond the module, so get() needs no other providers. It routes
 * straight through the static helper, whose null check keeps a null module result from reaching
 * callers.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DirectLoaderDomainModule_ProvideDigitalInstallationProviderDsFamilyFactory implements Factory<DsFamilyInstallationDataModelProvider> {
  private final DirectLoaderDomainModule module;

  public DirectLoaderDomainModule_ProvideDigitalInstallationProviderDsFamilyFactory(
      DirectLoaderDomainModule module) {
    this.module = module;
  }

  @Override
  public DsFamilyInstallationDataModelProvider get() {
    return provideDigitalInstallationProviderDsFamily(module);
  }

  public static DirectLoaderDomainModule_ProvideDigitalInstallationProviderDsFamilyFactory create(
      DirectLoaderDomainModule module) {
    return new DirectLoaderDomainModule_ProvideDigitalInstallationProviderDsFamilyFactory(module);
  }

  /**
   * Callers that already hold a module can call this directly and skip building a factory.
   */
  public static DsFamilyInstallationDataModelProvider provideDigitalInstallationProviderDsFamily(
      DirectLoaderDomainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDigitalInstallationProviderDsFamily());
  }
}
