/*
 * Exposes the module's DbFamilyFlashDigitalSystemInputModelFactory through the Factory interface
 * and takes no dependencies besides the module itself.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.factory.flashdigitalsysteminputmodel.DbFamilyFlashDigitalSystemInputModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DirectLoaderDomainModule_ProvideDbFamilyFlashDigitalSystemInputModelProviderFactory implements Factory<DbFamilyFlashDigitalSystemInputModelFactory> {
  private final DirectLoaderDomainModule module;

  public DirectLoaderDomainModule_ProvideDbFamilyFlashDigitalSystemInputModelProviderFactory(
      DirectLoaderDomainModule module) {
    this.module = module;
  }

  @Override
  public DbFamilyFlashDigitalSystemInputModelFactory get() {
    // Each call goes back to the module, since nothing is cached in this class.
    return provideDbFamilyFlashDigitalSystemInputModelProvider(module);
  }

  public static DirectLoaderDomainModule_ProvideDbFamilyFlashDigitalSystemInputModelProviderFactory create(
      DirectLoaderDomainModule module) {
    return new DirectLoaderDomainModule_ProvideDbFamilyFlashDigitalSystemInputModelProviderFactory(module);
  }

  /**
   * Static path to the same result; checkNotNullFromProvides turns a null from the module into a
   * NullPointerException instead of passing it on to injection sites.
   */
  public static DbFamilyFlashDigitalSystemInputModelFactory provideDbFamilyFlashDigitalSystemInputModelProvider(
      DirectLoaderDomainModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideDbFamilyFlashDigitalSystemInputModelProvider());
  }
}
