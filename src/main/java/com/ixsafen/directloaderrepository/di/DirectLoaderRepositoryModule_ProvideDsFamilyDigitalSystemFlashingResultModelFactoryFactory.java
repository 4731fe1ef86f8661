/*
 * Supplies a DsFamilyDigitalSystemFlashingResultModelFactory by delegating to
 * DirectLoaderRepositoryModule. The module and a provider of NvfsDumpToApiDataFactory are stored
 * at construction. Each get resolves the provider and passes its value, with the module, into the
 * static provide method, which calls the module and rejects a null result.
 */
package com.ixsafen.directloaderrepository.di;

import com.ixsafen.directloaderrepository.factory.NvfsDumpToApiDataFactory;
import com.ixsafen.directloaderrepository.factory.digitalsystemflashingresultdbmodel.DsFamilyDigitalSystemFlashingResultModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderRepositoryModule_ProvideDsFamilyDigitalSystemFlashingResultModelFactoryFactory implements Factory<DsFamilyDigitalSystemFlashingResultModelFactory> {
  /**
   * Module whose provideDsFamilyDigitalSystemFlashingResultModelFactory method builds the result.
   */
  private final DirectLoaderRepositoryModule module;

  /**
   * Asked for a value each time get runs, not when this factory is built.
   */
  private final Provider<NvfsDumpToApiDataFactory> nvfsDumpToApiDataFactoryProvider;

  public DirectLoaderRepositoryModule_ProvideDsFamilyDigitalSystemFlashingResultModelFactoryFactory(
      DirectLoaderRepositoryModule module,
      Provider<NvfsDumpToApiDataFactory> nvfsDumpToApiDataFactoryProvider) {
    this.module = module;
    this.nvfsDumpToApiDataFactoryProvider = nvfsDumpToApiDataFactoryProvider;
  }

  @Override
  public DsFamilyDigitalSystemFlashingResultModelFactory get() {
    // Nothing is cached here, so repeated calls reach the module each time and sharing is up to
    // the module method.
    return provideDsFamilyDigitalSystemFlashingResultModelFactory(module, nvfsDumpToApiDataFactoryProvider.get());
  }

  public static DirectLoaderRepositoryModule_ProvideDsFamilyDigitalSystemFlashingResultModelFactoryFactory create(
      DirectLoaderRepositoryModule module,
      Provider<NvfsDumpToApiDataFactory> nvfsDumpToApiDataFactoryProvider) {
    return new DirectLoaderRepositoryModule_ProvideDsFamilyDigitalSystemFlashingResultModelFactoryFactory(module, nvfsDumpToApiDataFactoryProvider);
  }

  public static DsFamilyDigitalSystemFlashingResultModelFactory provideDsFamilyDigitalSystemFlashingResultModelFactory(
      DirectLoaderRepositoryModule instance, NvfsDumpToApiDataFactory nvfsDumpToApiDataFactory) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so
    // callers never get null.
    return Preconditions.checkNotNullFromProvides(instance.provideDsFamilyDigitalSystemFlashingResultModelFactory(nvfsDumpToApiDataFactory));
  }
}
