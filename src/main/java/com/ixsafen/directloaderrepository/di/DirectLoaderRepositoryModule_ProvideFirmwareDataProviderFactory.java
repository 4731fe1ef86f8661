/*
 * Supplies an IFirmwareDataProvider that DirectLoaderRepositoryModule derives from a
 * VehicleFirmwareRepository. The module and a repository provider are stored at construction. Each
 * get resolves the repository and passes it, with the module, to the static provide method, which
 * calls the module and rejects a null return.
 */
package com.ixsafen.directloaderrepository.di;

import com.ixsafen.directloaderrepository.VehicleFirmwareRepository;
import com.ixsafen.voxxblesdk.digital.installer.provider.IFirmwareDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderRepositoryModule_ProvideFirmwareDataProviderFactory implements Factory<IFirmwareDataProvider> {
  private final DirectLoaderRepositoryModule module;

  /**
   * Resolved on every get, so the repository is obtained when a data provider is requested.
   */
  private final Provider<VehicleFirmwareRepository> vehicleFirmwareRepositoryProvider;

  public DirectLoaderRepositoryModule_ProvideFirmwareDataProviderFactory(
      DirectLoaderRepositoryModule module,
      Provider<VehicleFirmwareRepository> vehicleFirmwareRepositoryProvider) {
    this.module = module;
    this.vehicleFirmwareRepositoryProvider = vehicleFirmwareRepositoryProvider;
  }

  @Override
  public IFirmwareDataProvider get() {
    // Nothing is cached, so each call asks the repository provider and the module again.
    return provideFirmwareDataProvider(module, vehicleFirmwareRepositoryProvider.get());
  }

  public static DirectLoaderRepositoryModule_ProvideFirmwareDataProviderFactory create(
      DirectLoaderRepositoryModule module,
      Provider<VehicleFirmwareRepository> vehicleFirmwareRepositoryProvider) {
    return new DirectLoaderRepositoryModule_ProvideFirmwareDataProviderFactory(module, vehicleFirmwareRepositoryProvider);
  }

  public static IFirmwareDataProvider provideFirmwareDataProvider(DirectLoaderRepositoryModule instance,
      VehicleFirmwareRepository vehicleFirmwareRepository) {
    // The module receives the repository and returns the IFirmwareDataProvider; a null return
    // raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFirmwareDataProvider(vehicleFirmwareRepository));
  }
}
