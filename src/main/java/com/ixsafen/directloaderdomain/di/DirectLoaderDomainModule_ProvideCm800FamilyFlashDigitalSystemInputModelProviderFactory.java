/*
 * Supplies a Cm800FamilyFlashDigitalSystemInputModelFactory by asking the module for one, with no
 * other dependencies, and turns a null result into a NullPointerException.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.factory.flashdigitalsysteminputmodel.Cm800FamilyFlashDigitalSystemInputModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DirectLoaderDomainModule_ProvideCm800FamilyFlashDigitalSystemInputModelProviderFactory implements Factory<Cm800FamilyFlashDigitalSystemInputModelFactory> {
  private final DirectLoaderDomainModule module;

  public DirectLoaderDomainModule_ProvideCm800FamilyFlashDigitalSystemInputModelProviderFactory(
      DirectLoaderDomainModule module) {
    this.module = module;
  }

  @Override
  public Cm800FamilyFlashDigitalSystemInputModelFactory get() {
    // The module method runs on every get(), and this class holds no instance of its own, so
    // whether callers share one factory object depends on the module or on scoping around this
    // class.
    return provideCm800FamilyFlashDigitalSystemInputModelProvider(module);
  }

  public static DirectLoaderDomainModule_ProvideCm800FamilyFlashDigitalSystemInputModelProviderFactory create(
      DirectLoaderDomainModule module) {
    // Static equivalent of the constructor.
    return new DirectLoaderDomainModule_ProvideCm800FamilyFlashDigitalSystemInputModelProviderFactory(module);
  }

  public static Cm800FamilyFlashDigitalSystemInputModelFactory provideCm800FamilyFlashDigitalSystemInputModelProvider(
      DirectLoaderDomainModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideCm800FamilyFlashDigitalSystemInputModelProvider());
  }
}
