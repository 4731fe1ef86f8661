/*
 * Supplies an UpdateDigitalInstallationUseCaseVehicleSolutions by passing an IDirectLoaderApi and
 * a Key2GoKeyTypeRepository to the module's matching provide method. It follows the same shape as
 * the DirectWire factory. create stores the module and both providers, and get resolves them on
 * each call. The static provide method performs the module call and rejects null.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderapi.IDirectLoaderApi;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseVehicleSolutions;
import com.ixsafen.directloaderrepository.Key2GoKeyTypeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderDomainModule_ProvideUpdateDigitalInstallationUseCaseVehicleSolutionsFactory implements Factory<UpdateDigitalInstallationUseCaseVehicleSolutions> {
  private final DirectLoaderDomainModule module;

  private final Provider<IDirectLoaderApi> apiProvider;

  private final Provider<Key2GoKeyTypeRepository> key2GoKeyTypeRepositoryProvider;

  public DirectLoaderDomainModule_ProvideUpdateDigitalInstallationUseCaseVehicleSolutionsFactory(
      DirectLoaderDomainModule module, Provider<IDirectLoaderApi> apiProvider,
      Provider<Key2GoKeyTypeRepository> key2GoKeyTypeRepositoryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.key2GoKeyTypeRepositoryProvider = key2GoKeyTypeRepositoryProvider;
  }

  @Override
  public UpdateDigitalInstallationUseCaseVehicleSolutions get() {
    // Both providers are queried on every get, API first, and the resulting use case is not kept,
    // so each call reaches the module again.
    return provideUpdateDigitalInstallationUseCaseVehicleSolutions(module, apiProvider.get(), key2GoKeyTypeRepositoryProvider.get());
  }

  public static DirectLoaderDomainModule_ProvideUpdateDigitalInstallationUseCaseVehicleSolutionsFactory create(
      DirectLoaderDomainModule module, Provider<IDirectLoaderApi> apiProvider,
      Provider<Key2GoKeyTypeRepository> key2GoKeyTypeRepositoryProvider) {
    return new DirectLoaderDomainModule_ProvideUpdateDigitalInstallationUseCaseVehicleSolutionsFactory(module, apiProvider, key2GoKeyTypeRepositoryProvider);
  }

  public static UpdateDigitalInstallationUseCaseVehicleSolutions provideUpdateDigitalInstallationUseCaseVehicleSolutions(
      DirectLoaderDomainModule instance, IDirectLoaderApi api, Key2GoKeyTypeRepository keysType) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so this
    // method never hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateDigitalInstallationUseCaseVehicleSolutions(api, keysType));
  }
}
