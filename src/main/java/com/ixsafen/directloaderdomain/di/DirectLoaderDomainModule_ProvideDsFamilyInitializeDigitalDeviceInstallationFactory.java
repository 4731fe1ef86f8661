/*
 * Assembles an InitializeInstallationDataModelFactory from DirectLoaderDomainModule and nine
 * dependencies: the DS family installation data model provider and eight repositories. Each
 * dependency is held as a Provider. get() resolves all nine, then hands them with the module to
 * the static helper, which calls the module and turns a null result into a NullPointerException.
 * The constructor and create() only store providers, so no dependency is resolved until get()
 * runs. Any provider that is null or fails therefore surfaces only at that point.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.factory.InitializeInstallationDataModelFactory;
import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderrepository.FirmwareFeatureRepository;
import com.ixsafen.directloaderrepository.InstallationRepository;
import com.ixsafen.directloaderrepository.Key2GoKeyTypeRepository;
import com.ixsafen.directloaderrepository.NvfsVariableOptionsRepository;
import com.ixsafen.directloaderrepository.RemoteBrandRepository;
import com.ixsafen.directloaderrepository.RemoteRepository;
import com.ixsafen.directloaderrepository.VehicleFirmwareRepository;
import com.ixsafen.directloaderrepository.VehicleModelRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderDomainModule_ProvideDsFamilyInitializeDigitalDeviceInstallationFactory implements Factory<InitializeInstallationDataModelFactory> {
  private final DirectLoaderDomainModule module;

  /**
   * Unlike the other fields, this one supplies the DS family data model provider rather than a
   * repository. It is the first argument resolved in get().
   */
  private final Provider<DsFamilyInstallationDataModelProvider> installationProvider;

  private final Provider<RemoteBrandRepository> remoteBrandRepositoryProvider;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<NvfsVariableOptionsRepository> nvfsVariableOptionsRepositoryProvider;

  private final Provider<VehicleFirmwareRepository> vehicleFirmwareRepositoryProvider;

  private final Provider<VehicleModelRepository> vehicleModelRepositoryProvider;

  private final Provider<InstallationRepository> installationRepositoryProvider;

  private final Provider<FirmwareFeatureRepository> firmwareFeatureRepositoryProvider;

  private final Provider<Key2GoKeyTypeRepository> key2GoKeyTypeRepositoryProvider;

  /**
   * All ten arguments are positional, and each Provider has a distinct generic type. Swapping two
   * of them therefore fails to compile instead of wiring the wrong repository.
   */
  public DirectLoaderDomainModule_ProvideDsFamilyInitializeDigitalDeviceInstallationFactory(
      DirectLoaderDomainModule module,
      Provider<DsFamilyInstallationDataModelProvider> installationProvider,
      Provider<RemoteBrandRepository> remoteBrandRepositoryProvider,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<NvfsVariableOptionsRepository> nvfsVariableOptionsRepositoryProvider,
      Provider<VehicleFirmwareRepository> vehicleFirmwareRepositoryProvider,
      Provider<VehicleModelRepository> vehicleModelRepositoryProvider,
      Provider<InstallationRepository> installationRepositoryProvider,
      Provider<FirmwareFeatureRepository> firmwareFeatureRepositoryProvider,
      Provider<Key2GoKeyTypeRepository> key2GoKeyTypeRepositoryProvider) {
    // Only references are stored; nothing is validated or resolved here. Building this factory is
    // cheap and cannot fail on a dependency.
    this.module = module;
    this.installationProvider = installationProvider;
    this.remoteBrandRepositoryProvider = remoteBrandRepositoryProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.nvfsVariableOptionsRepositoryProvider = nvfsVariableOptionsRepositoryProvider;
    this.vehicleFirmwareRepositoryProvider = vehicleFirmwareRepositoryProvider;
    this.vehicleModelRepositoryProvider = vehicleModelRepositoryProvider;
    this.installationRepositoryProvider = installationRepositoryProvider;
    this.firmwareFeatureRepositoryProvider = firmwareFeatureRepositoryProvider;
    this.key2GoKeyTypeRepositoryProvider = key2GoKeyTypeRepositoryProvider;
  }

  @Override
  public InitializeInstallationDataModelFactory get() {
    // Java evaluates arguments left to right, so providers are resolved in field order: the
    // installation provider first and the key type repository last. If one throws, the ones after
    // it are not resolved and the module is not called. Every call resolves all nine again,
    // because nothing is cached.
    return provideDsFamilyInitializeDigitalDeviceInstallation(module, installationProvider.get(), remoteBrandRepositoryProvider.get(), remoteRepositoryProvider.get(), nvfsVariableOptionsRepositoryProvider.get(), vehicleFirmwareRepositoryProvider.get(), vehicleModelRepositoryProvider.get(), installationRepositoryProvider.get(), firmwareFeatureRepositoryProvider.get(), key2GoKeyTypeRepositoryProvider.get());
  }

  public static DirectLoaderDomainModule_ProvideDsFamilyInitializeDigitalDeviceInstallationFactory create(
      DirectLoaderDomainModule module,
      Provider<DsFamilyInstallationDataModelProvider> installationProvider,
      Provider<RemoteBrandRepository> remoteBrandRepositoryProvider,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<NvfsVariableOptionsRepository> nvfsVariableOptionsRepositoryProvider,
      Provider<VehicleFirmwareRepository> vehicleFirmwareRepositoryProvider,
      Provider<VehicleModelRepository> vehicleModelRepositoryProvider,
      Provider<InstallationRepository> installationRepositoryProvider,
      Provider<FirmwareFeatureRepository> firmwareFeatureRepositoryProvider,
      Provider<Key2GoKeyTypeRepository> key2GoKeyTypeRepositoryProvider) {
    // Equivalent to the public constructor, taking the same ten arguments in the same order.
    return new DirectLoaderDomainModule_ProvideDsFamilyInitializeDigitalDeviceInstallationFactory(module, installationProvider, remoteBrandRepositoryProvider, remoteRepositoryProvider, nvfsVariableOptionsRepositoryProvider, vehicleFirmwareRepositoryProvider, vehicleModelRepositoryProvider, installationRepositoryProvider, firmwareFeatureRepositoryProvider, key2GoKeyTypeRepositoryProvider);
  }

  /**
   * Static form for callers that already hold resolved dependencies. It performs the module call
   * and the null check without any Provider.
   */
  public static InitializeInstallationDataModelFactory provideDsFamilyInitializeDigitalDeviceInstallation(
      DirectLoaderDomainModule instance,
      DsFamilyInstallationDataModelProvider installationProvider,
      RemoteBrandRepository remoteBrandRepository, RemoteRepository remoteRepository,
      NvfsVariableOptionsRepository nvfsVariableOptionsRepository,
      VehicleFirmwareRepository vehicleFirmwareRepository,
      VehicleModelRepository vehicleModelRepository,
      InstallationRepository installationRepository,
      FirmwareFeatureRepository firmwareFeatureRepository,
      Key2GoKeyTypeRepository key2GoKeyTypeRepository) {
    // The module receives the nine dependencies in the order listed here. A null return becomes a
    // NullPointerException instead of reaching the component.
    return Preconditions.checkNotNullFromProvides(instance.provideDsFamilyInitializeDigitalDeviceInstallation(installationProvider, remoteBrandRepository, remoteRepository, nvfsVariableOptionsRepository, vehicleFirmwareRepository, vehicleModelRepository, installationRepository, firmwareFeatureRepository, key2GoKeyTypeRepository));
  }
}
