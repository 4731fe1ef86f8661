/*
 * Gives Dagger a Cm800FamilyDigitalSystemFlashingResultModelFactory by calling the module's
 * no-argument provider method. It depends only on the module instance, so get() and the static
 * helper do the same module call and null check.
 */
package com.ixsafen.directloaderrepository.di;

import com.ixsafen.directloaderrepository.factory.digitalsystemflashingresultdbmodel.Cm800FamilyDigitalSystemFlashingResultModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Despite its name this is a Dagger Factory whose product is itself a factory type, the
 * Cm800FamilyDigitalSystemFlashingResultModelFactory.
 */
public final class DirectLoaderRepositoryModule_ProvideCm800FamilyDigitalSystemFlashingResultModelFactoryFactory implements Factory<Cm800FamilyDigitalSystemFlashingResultModelFactory> {
  private final DirectLoaderRepositoryModule module;

  public DirectLoaderRepositoryModule_ProvideCm800FamilyDigitalSystemFlashingResultModelFactoryFactory(
      DirectLoaderRepositoryModule module) {
    this.module = module;
  }

  @Override
  public Cm800FamilyDigitalSystemFlashingResultModelFactory get() {
    return provideCm800FamilyDigitalSystemFlashingResultModelFactory(module);
  }

  public static DirectLoaderRepositoryModule_ProvideCm800FamilyDigitalSystemFlashingResultModelFactoryFactory create(
      DirectLoaderRepositoryModule module) {
    return new DirectLoaderRepositoryModule_ProvideCm800FamilyDigitalSystemFlashingResultModelFactoryFactory(module);
  }

  public static Cm800FamilyDigitalSystemFlashingResultModelFactory provideCm800FamilyDigitalSystemFlashingResultModelFactory(
      DirectLoaderRepositoryModule instance) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCm800FamilyDigitalSystemFlashingResultModelFactory());
  }
}
