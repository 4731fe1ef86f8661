/*
 * Supplies a DbFamilyDigitalSystemFlashingResultModelFactory by delegating to
 * DirectLoaderRepositoryModule. The constructor or create stores the module and a provider of
 * NvfsDumpToApiDataFactory. Each get resolves that provider and hands the result, with the module,
 * to the static provide method, which calls the module and rejects a null return.
 */
package com.ixsafen.directloaderrepository.di;

import com.ixsafen.directloaderrepository.factory.NvfsDumpToApiDataFactory;
import com.ixsafen.directloaderrepository.factory.digitalsystemflashingresultdbmodel.DbFamilyDigitalSystemFlashingResultModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderRepositoryModule_ProvideDbFamilyDigitalSystemFlashingResultModelFactoryFactory implements Factory<DbFamilyDigitalSystemFlashingResultModelFactory> {
  /**
   * Module whose provideDbFamilyDigitalSystemFlashingResultModelFactory method builds the result;
   * it is only called inside get or the static method.
   */
  private final DirectLoaderRepositoryModule module;

  /**
   * Asked for a value on every get, so the NvfsDumpToApiDataFactory is obtained when a result is
   * requested, not when this factory is built.
   */
  private final Provider<NvfsDumpToApiDataFactory> nvfsDumpToApiDataFactoryProvider;

  public DirectLoaderRepositoryModule_ProvideDbFamilyDigitalSystemFlashingResultModelFactoryFactory(
      DirectLoaderRepositoryModule module,
      Provider<NvfsDumpToApiDataFactory> nvfsDumpToApiDataFactoryProvider) {
    this.module = module;
    this.nvfsDumpToApiDataFactoryProvider = nvfsDumpToApiDataFactoryProvider;
  }

  @Override
  public DbFamilyDigitalSystemFlashingResultModelFactory get() {
    // Nothing is cached here, so whether callers share one instance depends on the module method,
    // not on this class.
    return provideDbFamilyDigitalSystemFlashingResultModelFactory(module, nvfsDumpToApiDataFactoryProvider.get());
  }

  public static DirectLoaderRepositoryModule_ProvideDbFamilyDigitalSystemFlashingResultModelFactoryFactory create(
      DirectLoaderRepositoryModule module,
      Provider<NvfsDumpToApiDataFactory> nvfsDumpToApiDataFactoryProvider) {
    return new DirectLoaderRepositoryModule_ProvideDbFamilyDigitalSystemFlashingResultModelFactoryFactory(module, nvfsDumpToApiDataFactoryProvider);
  }

  public static DbFamilyDigitalSystemFlashingResultModelFactory provideDbFamilyDigitalSystemFlashingResultModelFactory(
      DirectLoaderRepositoryModule instance, NvfsDumpToApiDataFactory nvfsDumpToApiDataFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideDbFamilyDigitalSystemFlashingResultModelFactory(nvfsDumpToApiDataFactory));
  }
}
