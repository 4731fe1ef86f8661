/*
 * Hands out a Cm800FamilyInstallationDataModelProvider taken from DirectLoaderDomainModule, so a
 * Dagger component can pull it on demand. get() forwards the held module to the static helper.
 * That helper calls the module and throws a NullPointerException if the module returns null.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.provider.Cm800FamilyInstallationDataModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DirectLoaderDomainModule_ProvideDigitalInstallationProviderCm800FamilyFactory implements Factory<Cm800FamilyInstallationDataModelProvider> {
  private final DirectLoaderDomainModule module;

  public DirectLoaderDomainModule_ProvideDigitalInstallationProviderCm800FamilyFactory(
      DirectLoaderDomainModule module) {
    this.module = module;
  }

  @Override
  public Cm800FamilyInstallationDataModelProvider get() {
    // No result is cached, so every get() calls the module method again.
    return provideDigitalInstallationProviderCm800Family(module);
  }

  public static DirectLoaderDomainModule_ProvideDigitalInstallationProviderCm800FamilyFactory create(
      DirectLoaderDomainModule module) {
    return new DirectLoaderDomainModule_ProvideDigitalInstallationProviderCm800FamilyFactory(module);
  }

  public static Cm800FamilyInstallationDataModelProvider provideDigitalInstallationProviderCm800Family(
      DirectLoaderDomainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDigitalInstallationProviderCm800Family());
  }
}
