/*
 * Supplies a DigitalSystemFlashingResultRepository that DirectLoaderRepositoryModule builds from
 * an IDirectLoaderApi and a DirectLoaderDatabase. The providers for both are stored when the
 * factory is created. Each get resolves them in that order and hands the values, with the module,
 * to the static provide method, which calls the module and rejects a null result.
 */
package com.ixsafen.directloaderrepository.di;

import com.ixsafen.directloaderapi.IDirectLoaderApi;
import com.ixsafen.directloaderpersistence.database.DirectLoaderDatabase;
import com.ixsafen.directloaderrepository.DigitalSystemFlashingResultRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderRepositoryModule_ProvideDigitalSystemFlashingResultRepositoryFactory implements Factory<DigitalSystemFlashingResultRepository> {
  private final DirectLoaderRepositoryModule module;

  /**
   * Queried first on each get, so it is resolved before the database provider.
   */
  private final Provider<IDirectLoaderApi> apiProvider;

  private final Provider<DirectLoaderDatabase> databaseProvider;

  public DirectLoaderRepositoryModule_ProvideDigitalSystemFlashingResultRepositoryFactory(
      DirectLoaderRepositoryModule module, Provider<IDirectLoaderApi> apiProvider,
      Provider<DirectLoaderDatabase> databaseProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DigitalSystemFlashingResultRepository get() {
    // Neither provider value nor the repository is stored, so every get asks the providers and the
    // module again.
    return provideDigitalSystemFlashingResultRepository(module, apiProvider.get(), databaseProvider.get());
  }

  public static DirectLoaderRepositoryModule_ProvideDigitalSystemFlashingResultRepositoryFactory create(
      DirectLoaderRepositoryModule module, Provider<IDirectLoaderApi> apiProvider,
      Provider<DirectLoaderDatabase> databaseProvider) {
    return new DirectLoaderRepositoryModule_ProvideDigitalSystemFlashingResultRepositoryFactory(module, apiProvider, databaseProvider);
  }

  public static DigitalSystemFlashingResultRepository provideDigitalSystemFlashingResultRepository(
      DirectLoaderRepositoryModule instance, IDirectLoaderApi api, DirectLoaderDatabase database) {
    // Takes the API before the database, unlike the device-info factory; swapping them would not
    // compile because the types differ.
    return Preconditions.checkNotNullFromProvides(instance.provideDigitalSystemFlashingResultRepository(api, database));
  }
}
