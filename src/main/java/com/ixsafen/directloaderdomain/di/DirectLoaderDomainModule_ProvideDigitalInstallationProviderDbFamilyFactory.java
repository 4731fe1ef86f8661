/*
 * Supplies a DbFamilyInstallationDataModelProvider from DirectLoaderDomainModule behind Dagger's
 * Factory interface. There are two ways in: get() on an instance made by create(), or a direct
 * call to the static helper. Both end in the module's own method, and a null return becomes a
 * NullPointerException rather than being passed on.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DirectLoaderDomainModule_ProvideDigitalInstallationProviderDbFamilyFactory implements Factory<DbFamilyInstallationDataModelProvider> {
  /**
   * Stored without a check, so a null module shows up only as a NullPointerException inside get().
   */
  private final DirectLoaderDomainModule module;

  public DirectLoaderDomainModule_ProvideDigitalInstallationProviderDbFamilyFactory(
      DirectLoaderDomainModule module) {
    this.module = module;
  }

  @Override
  public DbFamilyInstallationDataModelProvider get() {
    return provideDigitalInstallationProviderDbFamily(module);
  }

  public static DirectLoaderDomainModule_ProvideDigitalInstallationProviderDbFamilyFactory create(
      DirectLoaderDomainModule module) {
    return new DirectLoaderDomainModule_ProvideDigitalInstallationProviderDbFamilyFactory(module);
  }

  public static DbFamilyInstallationDataModelProvider provideDigitalInstallationProviderDbFamily(
      DirectLoaderDomainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDigitalInstallationProviderDbFamily());
  }
}
