/*
 * Supplies a DeviceInfoRepository built by DirectLoaderRepositoryModule from a
 * DirectLoaderDatabase and an IDirectLoaderApi. The two providers are stored at construction and
 * resolved on each get, and their values pass with the module into the static provide method,
 * which rejects a null return.
 */
package com.ixsafen.directloaderrepository.di;

import com.ixsafen.directloaderapi.IDirectLoaderApi;
import com.ixsafen.directloaderpersistence.database.DirectLoaderDatabase;
import com.ixsafen.directloaderrepository.DeviceInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderRepositoryModule_ProvideDeviceInfoRepositoryFactory implements Factory<DeviceInfoRepository> {
  private final DirectLoaderRepositoryModule module;

  /**
   * Resolved before the API provider on each get, because Java evaluates the arguments left to
   * right.
   */
  private final Provider<DirectLoaderDatabase> databaseProvider;

  private final Provider<IDirectLoaderApi> directloaderApiProvider;

  public DirectLoaderRepositoryModule_ProvideDeviceInfoRepositoryFactory(
      DirectLoaderRepositoryModule module, Provider<DirectLoaderDatabase> databaseProvider,
      Provider<IDirectLoaderApi> directloaderApiProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.directloaderApiProvider = directloaderApiProvider;
  }

  @Override
  public DeviceInfoRepository get() {
    // Both providers are queried on every call and no result is kept, so each call reaches the
    // module method again.
    return provideDeviceInfoRepository(module, databaseProvider.get(), directloaderApiProvider.get());
  }

  public static DirectLoaderRepositoryModule_ProvideDeviceInfoRepositoryFactory create(
      DirectLoaderRepositoryModule module, Provider<DirectLoaderDatabase> databaseProvider,
      Provider<IDirectLoaderApi> directloaderApiProvider) {
    return new DirectLoaderRepositoryModule_ProvideDeviceInfoRepositoryFactory(module, databaseProvider, directloaderApiProvider);
  }

  public static DeviceInfoRepository provideDeviceInfoRepository(DirectLoaderRepositoryModule instance,
      DirectLoaderDatabase database, IDirectLoaderApi directloaderApi) {
    // The argument order, database then API, must match the module method's parameters, the
    // reverse of the flashing-result repository.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceInfoRepository(database, directloaderApi));
  }
}
