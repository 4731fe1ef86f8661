/*
 * Produces the UpdateDigitalInstallationUseCaseDbFamily binding from IDirectLoaderApi, an
 * UpdateFlashingDbFamilyVehicleFirmwareUseCase and the Key2Go key-type repository, via
 * DirectLoaderDomainModule. Compared with the Cm800 factory, it adds a vehicle-firmware use case
 * as the middle dependency. The providers are kept at construction and resolved only in get, and
 * the static provide method rejects a null use case.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderapi.IDirectLoaderApi;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDbFamily;
import com.ixsafen.directloaderdomain.usecase.flashing.dbfamily.UpdateFlashingDbFamilyVehicleFirmwareUseCase;
import com.ixsafen.directloaderrepository.Key2GoKeyTypeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderDomainModule_ProvideUpdateDigitalInstallationUseCaseDbFamilyFactory implements Factory<UpdateDigitalInstallationUseCaseDbFamily> {
  private final DirectLoaderDomainModule module;

  private final Provider<IDirectLoaderApi> apiProvider;

  /**
   * A nested flashing use case is injected here. Resolving it can build its own dependencies
   * between the api and repository lookups.
   */
  private final Provider<UpdateFlashingDbFamilyVehicleFirmwareUseCase> updateFlashingDbFamilyVehicleFirmwareUseCaseProvider;

  private final Provider<Key2GoKeyTypeRepository> key2GoKeyTypeRepositoryProvider;

  public DirectLoaderDomainModule_ProvideUpdateDigitalInstallationUseCaseDbFamilyFactory(
      DirectLoaderDomainModule module, Provider<IDirectLoaderApi> apiProvider,
      Provider<UpdateFlashingDbFamilyVehicleFirmwareUseCase> updateFlashingDbFamilyVehicleFirmwareUseCaseProvider,
      Provider<Key2GoKeyTypeRepository> key2GoKeyTypeRepositoryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.updateFlashingDbFamilyVehicleFirmwareUseCaseProvider = updateFlashingDbFamilyVehicleFirmwareUseCaseProvider;
    this.key2GoKeyTypeRepositoryProvider = key2GoKeyTypeRepositoryProvider;
  }

  @Override
  public UpdateDigitalInstallationUseCaseDbFamily get() {
    // The providers are queried left to right: api, vehicle-firmware use case, key-type
    // repository. If the firmware use case fails to build, the repository provider is never
    // queried. Nothing is cached between calls.
    return provideUpdateDigitalInstallationUseCaseDbFamily(module, apiProvider.get(), updateFlashingDbFamilyVehicleFirmwareUseCaseProvider.get(), key2GoKeyTypeRepositoryProvider.get());
  }

  public static DirectLoaderDomainModule_ProvideUpdateDigitalInstallationUseCaseDbFamilyFactory create(
      DirectLoaderDomainModule module, Provider<IDirectLoaderApi> apiProvider,
      Provider<UpdateFlashingDbFamilyVehicleFirmwareUseCase> updateFlashingDbFamilyVehicleFirmwareUseCaseProvider,
      Provider<Key2GoKeyTypeRepository> key2GoKeyTypeRepositoryProvider) {
    return new DirectLoaderDomainModule_ProvideUpdateDigitalInstallationUseCaseDbFamilyFactory(module, apiProvider, updateFlashingDbFamilyVehicleFirmwareUseCaseProvider, key2GoKeyTypeRepositoryProvider);
  }

  public static UpdateDigitalInstallationUseCaseDbFamily provideUpdateDigitalInstallationUseCaseDbFamily(
      DirectLoaderDomainModule instance, IDirectLoaderApi api,
      UpdateFlashingDbFamilyVehicleFirmwareUseCase updateFlashingDbFamilyVehicleFirmwareUseCase,
      Key2GoKeyTypeRepository key2GoKeyTypeRepository) {
    // The argument order must match the module method's three parameters, with the firmware use
    // case in the middle. A null return from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateDigitalInstallationUseCaseDbFamily(api, updateFlashingDbFamilyVehicleFirmwareUseCase, key2GoKeyTypeRepository));
  }
}
