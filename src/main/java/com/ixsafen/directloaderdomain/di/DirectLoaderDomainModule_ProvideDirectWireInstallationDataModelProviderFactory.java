/*
 * Produces a DirectWireInstallationDataModelProvider for Dagger by calling
 * DirectLoaderDomainModule each time a value is requested. create() and the public constructor
 * build the same object. get() passes the stored module to the static helper, which fails with a
 * NullPointerException instead of returning null.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.provider.DirectWireInstallationDataModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DirectLoaderDomainModule_ProvideDirectWireInstallationDataModelProviderFactory implements Factory<DirectWireInstallationDataModelProvider> {
  private final DirectLoaderDomainModule module;

  public DirectLoaderDomainModule_ProvideDirectWireInstallationDataModelProviderFactory(
      DirectLoaderDomainModule module) {
    this.module = module;
  }

  @Override
  public DirectWireInstallationDataModelProvider get() {
    // No instance is kept between calls, so repeated get() calls reach the module each time.
    return provideDirectWireInstallationDataModelProvider(module);
  }

  public static DirectLoaderDomainModule_ProvideDirectWireInstallationDataModelProviderFactory create(
      DirectLoaderDomainModule module) {
    return new DirectLoaderDomainModule_ProvideDirectWireInstallationDataModelProviderFactory(module);
  }

  public static DirectWireInstallationDataModelProvider provideDirectWireInstallationDataModelProvider(
      DirectLoaderDomainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDirectWireInstallationDataModelProvider());
  }
}
