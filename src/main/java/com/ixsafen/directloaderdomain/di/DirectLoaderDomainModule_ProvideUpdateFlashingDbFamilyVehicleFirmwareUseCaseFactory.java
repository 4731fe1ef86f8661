/*
 * Supplies an UpdateFlashingDbFamilyVehicleFirmwareUseCase that the module builds from a
 * FirmwareFeatureRepository and a D2dFunctionsRepository. Unlike the installation factories, it
 * needs no API client, only the two repositories. create stores the module and both providers, and
 * get resolves them on each call. The static provide method passes them to the module and rejects
 * a null result.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.usecase.flashing.dbfamily.UpdateFlashingDbFamilyVehicleFirmwareUseCase;
import com.ixsafen.directloaderrepository.D2dFunctionsRepository;
import com.ixsafen.directloaderrepository.FirmwareFeatureRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderDomainModule_ProvideUpdateFlashingDbFamilyVehicleFirmwareUseCaseFactory implements Factory<UpdateFlashingDbFamilyVehicleFirmwareUseCase> {
  private final DirectLoaderDomainModule module;

  private final Provider<FirmwareFeatureRepository> firmwareFeatureRepositoryProvider;

  private final Provider<D2dFunctionsRepository> d2dFunctionsRepositoryProvider;

  public DirectLoaderDomainModule_ProvideUpdateFlashingDbFamilyVehicleFirmwareUseCaseFactory(
      DirectLoaderDomainModule module, Provider<FirmwareFeatureRepository> firmwareFeatureRepositoryProvider,
      Provider<D2dFunctionsRepository> d2dFunctionsRepositoryProvider) {
    this.module = module;
    this.firmwareFeatureRepositoryProvider = firmwareFeatureRepositoryProvider;
    this.d2dFunctionsRepositoryProvider = d2dFunctionsRepositoryProvider;
  }

  @Override
  public UpdateFlashingDbFamilyVehicleFirmwareUseCase get() {
    // The firmware feature repository is resolved before the D2d functions repository. Nothing
    // here caches the use case, so every get invokes the module method again.
    return provideUpdateFlashingDbFamilyVehicleFirmwareUseCase(module, firmwareFeatureRepositoryProvider.get(), d2dFunctionsRepositoryProvider.get());
  }

  public static DirectLoaderDomainModule_ProvideUpdateFlashingDbFamilyVehicleFirmwareUseCaseFactory create(
      DirectLoaderDomainModule module, Provider<FirmwareFeatureRepository> firmwareFeatureRepositoryProvider,
      Provider<D2dFunctionsRepository> d2dFunctionsRepositoryProvider) {
    return new DirectLoaderDomainModule_ProvideUpdateFlashingDbFamilyVehicleFirmwareUseCaseFactory(module, firmwareFeatureRepositoryProvider, d2dFunctionsRepositoryProvider);
  }

  public static UpdateFlashingDbFamilyVehicleFirmwareUseCase provideUpdateFlashingDbFamilyVehicleFirmwareUseCase(
      DirectLoaderDomainModule instance, FirmwareFeatureRepository firmwareFeatureRepository,
      D2dFunctionsRepository d2dFunctionsRepository) {
    // Usable directly with already resolved repositories. A null from the module raises a
    // NullPointerException here instead of propagating.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateFlashingDbFamilyVehicleFirmwareUseCase(firmwareFeatureRepository, d2dFunctionsRepository));
  }
}
