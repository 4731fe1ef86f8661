/*
 * Produces an InitializeInstallationDataModelFactory for the Cm800 family by gathering a
 * Cm800FamilyInstallationDataModelProvider and seven repositories and passing them to the module.
 * The eight providers are stored unresolved at construction. get() resolves each of them, in field
 * order, and then calls the static provide method, which invokes the module and throws if the
 * module returns null. The static method also serves callers that already hold all eight objects
 * and want to skip the providers.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.factory.InitializeInstallationDataModelFactory;
import com.ixsafen.directloaderdomain.provider.Cm800FamilyInstallationDataModelProvider;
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

public final class DirectLoaderDomainModule_ProvideInitializeDigitalDeviceInstallationFactoryCm800FamilyFactory implements Factory<InitializeInstallationDataModelFactory> {
  private final DirectLoaderDomainModule module;

  /**
   * This family-specific data-model provider is the first argument handed to the module, ahead of
   * the repositories. Its position must match the module method's parameter list.
   */
  private final Provider<Cm800FamilyInstallationDataModelProvider> installationProvider;

  private final Provider<RemoteBrandRepository> remoteBrandRepositoryProvider;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<VehicleFirmwareRepository> vehicleFirmwareRepositoryProvider;

  private final Provider<VehicleModelRepository> vehicleModelRepositoryProvider;

  private final Provider<InstallationRepository> installationRepositoryProvider;

  private final Provider<FirmwareFeatureRepository> firmwareFeatureRepositoryProvider;

  /**
   * This is the last dependency. In get() it is resolved only after all seven others have been
   * obtained without throwing.
   */
  private final Provider<Key2GoKeyTypeRepository> key2GoKeyTypeRepositoryProvider;

  public DirectLoaderDomainModule_ProvideInitializeDigitalDeviceInstallationFactoryCm800FamilyFactory(
      DirectLoaderDomainModule module,
      Provider<Cm800FamilyInstallationDataModelProvider> installationProvider,
      Provider<RemoteBrandRepository> remoteBrandRepositoryProvider,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<VehicleFirmwareRepository> vehicleFirmwareRepositoryProvider,
      Provider<VehicleModelRepository> vehicleModelRepositoryProvider,
      Provider<InstallationRepository> installationRepositoryProvider,
      Provider<FirmwareFeatureRepository> firmwareFeatureRepositoryProvider,
      Provider<Key2GoKeyTypeRepository> key2GoKeyTypeRepositoryProvider) {
    // The constructor only stores references and never calls get(), so wiring this factory
    // instantiates no repository. The parameter order here is the order that create and get()
    // follow.
    this.module = module;
    this.installationProvider = installationProvider;
    this.remoteBrandRepositoryProvider = remoteBrandRepositoryProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.vehicleFirmwareRepositoryProvider = vehicleFirmwareRepositoryProvider;
    this.vehicleModelRepositoryProvider = vehicleModelRepositoryProvider;
    this.installationRepositoryProvider = installationRepositoryProvider;
    this.firmwareFeatureRepositoryProvider = firmwareFeatureRepositoryProvider;
    this.key2GoKeyTypeRepositoryProvider = key2GoKeyTypeRepositoryProvider;
  }

  @Override
  public InitializeInstallationDataModelFactory get() {
    // Eight providers are resolved per call, left to right. For example, if
    // vehicleModelRepositoryProvider throws, the installation, firmware feature and Key2Go
    // providers are never queried. The value returned is whatever the module gives back for this
    // particular set of arguments.
    return provideInitializeDigitalDeviceInstallationFactoryCm800Family(module, installationProvider.get(), remoteBrandRepositoryProvider.get(), remoteRepositoryProvider.get(), vehicleFirmwareRepositoryProvider.get(), vehicleModelRepositoryProvider.get(), installationRepositoryProvider.get(), firmwareFeatureRepositoryProvider.get(), key2GoKeyTypeRepositoryProvider.get());
  }

  public static DirectLoaderDomainModule_ProvideInitializeDigitalDeviceInstallationFactoryCm800FamilyFactory create(
      DirectLoaderDomainModule module,
      Provider<Cm800FamilyInstallationDataModelProvider> installationProvider,
      Provider<RemoteBrandRepository> remoteBrandRepositoryProvider,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<VehicleFirmwareRepository> vehicleFirmwareRepositoryProvider,
      Provider<VehicleModelRepository> vehicleModelRepositoryProvider,
      Provider<InstallationRepository> installationRepositoryProvider,
      Provider<FirmwareFeatureRepository> firmwareFeatureRepositoryProvider,
      Provider<Key2GoKeyTypeRepository> key2GoKeyTypeRepositoryProvider) {
    // create mirrors the constructor argument for argument. Adding a dependency means extending
    // the fields, constructor, create, get() and the static method together, in the same position.
    return new DirectLoaderDomainModule_ProvideInitializeDigitalDeviceInstallationFactoryCm800FamilyFactory(module, installationProvider, remoteBrandRepositoryProvider, remoteRepositoryProvider, vehicleFirmwareRepositoryProvider, vehicleModelRepositoryProvider, installationRepositoryProvider, firmwareFeatureRepositoryProvider, key2GoKeyTypeRepositoryProvider);
  }

  public static InitializeInstallationDataModelFactory provideInitializeDigitalDeviceInstallationFactoryCm800Family(
      DirectLoaderDomainModule instance,
      Cm800FamilyInstallationDataModelProvider installationProvider,
      RemoteBrandRepository remoteBrandRepository, RemoteRepository remoteRepository,
      VehicleFirmwareRepository vehicleFirmwareRepository,
      VehicleModelRepository vehicleModelRepository,
      InstallationRepository installationRepository,
      FirmwareFeatureRepository firmwareFeatureRepository,
      Key2GoKeyTypeRepository key2GoKeyTypeRepository) {
    // A null from the module throws a NullPointerException here rather than being handed to
    // whoever injects the factory.
    return Preconditions.checkNotNullFromProvides(instance.provideInitializeDigitalDeviceInstallationFactoryCm800Family(installationProvider, remoteBrandRepository, remoteRepository, vehicleFirmwareRepository, vehicleModelRepository, installationRepository, firmwareFeatureRepository, key2GoKeyTypeRepository));
  }
}
