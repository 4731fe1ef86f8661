/*
 * Produces an InitializeInstallationDataModelFactory for the Db family from a
 * DbFamilyInstallationDataModelProvider and eight repositories. It has the same shape as the Cm800
 * family factory, plus a D2dFunctionsRepository as the final dependency. Providers are stored
 * unresolved. get() resolves all nine in field order and passes them through the static method to
 * the module, which must return a non-null result or a NullPointerException is thrown. The static
 * method can be called directly when all nine objects are already at hand.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.factory.InitializeInstallationDataModelFactory;
import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderrepository.D2dFunctionsRepository;
import com.ixsafen.directloaderrepository.FirmwareFeatureRepository;
import com.ixsafen.directloaderrepository.InstallationRepository;
import com.ixsafen.directloaderrepository.Key2GoKeyTypeRepository;
import com.ixsafen.directloaderrepository.RemoteBrandRepository;
import com.ixsafen.directloaderrepository.RemoteRepository;
import com.ixsafen.directloaderrepository.VehicleFirmwareRepository;
import com.ixsafen.directloaderrepository.VehicleModelRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderDomainModule_ProvideInitializeDigitalDeviceInstallationFactoryDbFamilyFactory implements Factory<InitializeInstallationDataModelFactory> {
  private final DirectLoaderDomainModule module;

  /**
   * This Db family data-model provider goes to the module as its first argument. The repositories
   * follow it in the order shown.
   */
  private final Provider<DbFamilyInstallationDataModelProvider> installationProvider;

  private final Provider<RemoteBrandRepository> remoteBrandRepositoryProvider;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<VehicleFirmwareRepository> vehicleFirmwareRepositoryProvider;

  private final Provider<VehicleModelRepository> vehicleModelRepositoryProvider;

  private final Provider<InstallationRepository> installationRepositoryProvider;

  private final Provider<FirmwareFeatureRepository> firmwareFeatureRepositoryProvider;

  private final Provider<Key2GoKeyTypeRepository> key2GoKeyTypeRepositoryProvider;

  /**
   * This is the ninth and last dependency. It is resolved only after every earlier provider in
   * get() has succeeded.
   */
  private final Provider<D2dFunctionsRepository> d2dFunctionsRepositoryProvider;

  /**
   * The constructor stores the module and nine providers without resolving any of them, so
   * building the factory has no side effects on the repositories.
   */
  public DirectLoaderDomainModule_ProvideInitializeDigitalDeviceInstallationFactoryDbFamilyFactory(
      DirectLoaderDomainModule module,
      Provider<DbFamilyInstallationDataModelProvider> installationProvider,
      Provider<RemoteBrandRepository> remoteBrandRepositoryProvider,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<VehicleFirmwareRepository> vehicleFirmwareRepositoryProvider,
      Provider<VehicleModelRepository> vehicleModelRepositoryProvider,
      Provider<InstallationRepository> installationRepositoryProvider,
      Provider<FirmwareFeatureRepository> firmwareFeatureRepositoryProvider,
      Provider<Key2GoKeyTypeRepository> key2GoKeyTypeRepositoryProvider,
      Provider<D2dFunctionsRepository> d2dFunctionsRepositoryProvider) {
    this.module = module;
    this.installationProvider = installationProvider;
    this.remoteBrandRepositoryProvider = remoteBrandRepositoryProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.vehicleFirmwareRepositoryProvider = vehicleFirmwareRepositoryProvider;
    this.vehicleModelRepositoryProvider = vehicleModelRepositoryProvider;
    this.installationRepositoryProvider = installationRepositoryProvider;
    this.firmwareFeatureRepositoryProvider = firmwareFeatureRepositoryProvider;
    this.key2GoKeyTypeRepositoryProvider = key2GoKeyTypeRepositoryProvider;
    this.d2dFunctionsRepositoryProvider = d2dFunctionsRepositoryProvider;
  }

  @Override
  public InitializeInstallationDataModelFactory get() {
    // Nine lookups happen per call, evaluated left to right. A failure in, say,
    // installationRepositoryProvider leaves the firmware feature, Key2Go and D2d providers
    // unqueried. Nothing is cached, so each call asks the module again.
    return provideInitializeDigitalDeviceInstallationFactoryDbFamily(module, installationProvider.get(), remoteBrandRepositoryProvider.get(), remoteRepositoryProvider.get(), vehicleFirmwareRepositoryProvider.get(), vehicleModelRepositoryProvider.get(), installationRepositoryProvider.get(), firmwareFeatureRepositoryProvider.get(), key2GoKeyTypeRepositoryProvider.get(), d2dFunctionsRepositoryProvider.get());
  }

  public static DirectLoaderDomainModule_ProvideInitializeDigitalDeviceInstallationFactoryDbFamilyFactory create(
      DirectLoaderDomainModule module,
      Provider<DbFamilyInstallationDataModelProvider> installationProvider,
      Provider<RemoteBrandRepository> remoteBrandRepositoryProvider,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<VehicleFirmwareRepository> vehicleFirmwareRepositoryProvider,
      Provider<VehicleModelRepository> vehicleModelRepositoryProvider,
      Provider<InstallationRepository> installationRepositoryProvider,
      Provider<FirmwareFeatureRepository> firmwareFeatureRepositoryProvider,
      Provider<Key2GoKeyTypeRepository> key2GoKeyTypeRepositoryProvider,
      Provider<D2dFunctionsRepository> d2dFunctionsRepositoryProvider) {
    // create passes its arguments straight through in constructor order. A new dependency has to
    // be added in the same slot in every member of this class.
    return new DirectLoaderDomainModule_ProvideInitializeDigitalDeviceInstallationFactoryDbFamilyFactory(module, installationProvider, remoteBrandRepositoryProvider, remoteRepositoryProvider, vehicleFirmwareRepositoryProvider, vehicleModelRepositoryProvider, installationRepositoryProvider, firmwareFeatureRepositoryProvider, key2GoKeyTypeRepositoryProvider, d2dFunctionsRepositoryProvider);
  }

  public static InitializeInstallationDataModelFactory provideInitializeDigitalDeviceInstallationFactoryDbFamily(
      DirectLoaderDomainModule instance,
      DbFamilyInstallationDataModelProvider installationProvider,
      RemoteBrandRepository remoteBrandRepository, RemoteRepository remoteRepository,
      VehicleFirmwareRepository vehicleFirmwareRepository,
      VehicleModelRepository vehicleModelRepository,
      InstallationRepository installationRepository,
      FirmwareFeatureRepository firmwareFeatureRepository,
      Key2GoKeyTypeRepository key2GoKeyTypeRepository,
      D2dFunctionsRepository d2dFunctionsRepository) {
    // The module's result passes through checkNotNullFromProvides, so a null return becomes a
    // NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideInitializeDigitalDeviceInstallationFactoryDbFamily(installationProvider, remoteBrandRepository, remoteRepository, vehicleFirmwareRepository, vehicleModelRepository, installationRepository, firmwareFeatureRepository, key2GoKeyTypeRepository, d2dFunctionsRepository));
  }
}
