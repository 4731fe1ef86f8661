package com.ixsafen.directloader.di;

import android.content.Context;

import com.polidea.rxandroidble3.RxBleClient;
import com.squareup.moshi.Moshi;
import com.ixsafen.directloaderapi.IDirectLoaderApi;
import com.ixsafen.directloaderapi.di.DirectLoaderJsonApiModule;
import com.ixsafen.directloaderapi.di.DirectLoaderJsonAuthApiModule;
import com.ixsafen.directloaderapi.di.DirectLoaderJsonSharedApiModule;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideBitwriterConnectAndIdentifyDeviceUseCaseFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideBitwriterReadDeviceInfoUseCaseFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideDigitalDeviceConnectAndIdentifyDeviceUseCaseFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideDigitalInstallationProviderCm800FamilyFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideDigitalInstallationProviderDbFamilyFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideDigitalInstallationProviderDsFamilyFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideDsFamilyInitializeDigitalDeviceInstallationFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideInitializeBitwriterInstallationFactoryFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideInitializeDigitalDeviceInstallationFactoryCm800FamilyFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideInitializeDigitalDeviceInstallationFactoryDbFamilyFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideUpdateDigitalInstallationUseCaseDsFamilyFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideUpdateFlashingDsFamilySystemTypeUseCaseFactory;
import com.ixsafen.directloaderdomain.factory.InitializeInstallationDataModelFactory;
import com.ixsafen.directloaderdomain.provider.Cm800FamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.BitwriterConnectAndIdentifyDeviceUseCase;
import com.ixsafen.directloaderdomain.usecase.BitwriterReadDeviceInfoUseCase;
import com.ixsafen.directloaderdomain.usecase.DigitalDeviceConnectAndIdentifyDeviceUseCase;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDsFamily;
import com.ixsafen.directloaderdomain.usecase.flashing.dsfamily.UpdateFlashingDsFamilyPortsUseCase;
import com.ixsafen.directloaderpersistence.di.DirectLoaderPersistenceModule;
import com.ixsafen.directloaderrepository.BitwriterConfigurationRepository;
import com.ixsafen.directloaderrepository.D2dFunctionsRepository;
import com.ixsafen.directloaderrepository.DeviceInfoRepository;
import com.ixsafen.directloaderrepository.FirmwareFeatureRepository;
import com.ixsafen.directloaderrepository.InstallationRepository;
import com.ixsafen.directloaderrepository.Key2GoKeyTypeRepository;
import com.ixsafen.directloaderrepository.NvfsVariableOptionsRepository;
import com.ixsafen.directloaderrepository.ProductFirmwareRepository;
import com.ixsafen.directloaderrepository.RemoteBrandRepository;
import com.ixsafen.directloaderrepository.RemoteRepository;
import com.ixsafen.directloaderrepository.VehicleFirmwareRepository;
import com.ixsafen.directloaderrepository.VehicleModelRepository;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule_ProvideBitwriterConfigurationRepositoryFactory;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule_ProvideBleSettingsRepositoryImplFactory;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule_ProvideD2dFunctionsRepositoryFactory;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule_ProvideFirmwareFeatureRepositoryFactory;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule_ProvideInstallationRepositoryFactory;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule_ProvideKey2GoKeyTypeRepositoryFactory;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule_ProvideNvfsVariableOptionsRepositoryFactory;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule_ProvideProductFirmwareRepositoryFactory;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule_ProvideRemoteBrandRepositoryFactory;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule_ProvideRemoteRepositoryFactory;
import com.ixsafen.voxxblesdk.digital.di.VoxxBleSdkDigitalModule;
import com.ixsafen.voxxblesdk.digital.installer.di.VoxxBleSdkDigitalInstallerModule;
import com.ixsafen.voxxblesdk.digital.installer.di.VoxxBleSdkDigitalInstallerModule_ProvideConnectAndDumpNvfsUseCaseFactory;
import com.ixsafen.voxxblesdk.digital.installer.di.VoxxBleSdkDigitalInstallerModule_ProvideConnectUseCaseFactory;
import com.ixsafen.voxxblesdk.digital.installer.di.VoxxBleSdkDigitalInstallerModule_ProvideDsFamilyPortConfigurationUseCaseFactory;
import com.ixsafen.voxxblesdk.digital.installer.repository.BleSettingsRepository;
import com.ixsafen.voxxblesdk.digital.installer.usecase.ConnectAndDumpNvfsUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.ConnectUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.DsFamilyPortConfigurationUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Wires the application's object graph by hand: each field holds a provider, and each provider is
 * built from providers assigned before it.
 */
public final class DaggerDirectLoaderApplicationComponent {

  /**
   * Each provider field is assigned exactly once, inside the initialize methods. A provider
   * wrapped in DoubleCheck creates its object on the first get() and returns that same object for
   * the life of this component. An unwrapped provider creates a new object on every get().
   */
  private static final class DirectLoaderApplicationComponentImpl implements DirectLoaderApplicationComponent {
    private Provider<IDirectLoaderApi> provideDirectLoaderApiProvider;
    private Provider<Moshi> provideMoshiProvider;
    private Provider<Context> provideContextProvider;
    private Provider<RxBleClient> provideRxBleClientProvider;
    private Provider<BleSettingsRepository> provideBleSettingsRepositoryImplProvider;
    private Provider<DeviceInfoRepository> provideDeviceInfoRepositoryProvider;
    private Provider<ConnectUseCase> provideConnectUseCaseProvider;
    private Provider<ProductFirmwareRepository> provideProductFirmwareRepositoryProvider;
    private Provider<VehicleFirmwareRepository> provideVehicleFirmwareRepositoryProvider;
    private Provider<DsFamilyPortConfigurationUseCase> provideDsFamilyPortConfigurationUseCaseProvider;
    private Provider<DigitalDeviceConnectAndIdentifyDeviceUseCase> provideDigitalDeviceConnectAndIdentifyDeviceUseCaseProvider;
    private Provider<BitwriterConfigurationRepository> provideBitwriterConfigurationRepositoryProvider;
    private Provider<BitwriterReadDeviceInfoUseCase> provideBitwriterReadDeviceInfoUseCaseProvider;
    private Provider<BitwriterConnectAndIdentifyDeviceUseCase> provideBitwriterConnectAndIdentifyDeviceUseCaseProvider;
    private Provider<Cm800FamilyInstallationDataModelProvider> provideDigitalInstallationProviderCm800FamilyProvider;
    private Provider<RemoteBrandRepository> provideRemoteBrandRepositoryProvider;
    private Provider<RemoteRepository> provideRemoteRepositoryProvider;
    private Provider<VehicleModelRepository> provideIVehicleModelRepositoryProvider;
    private Provider<InstallationRepository> provideInstallationRepositoryProvider;
    private Provider<FirmwareFeatureRepository> provideFirmwareFeatureRepositoryProvider;
    private Provider<Key2GoKeyTypeRepository> provideKey2GoKeyTypeRepositoryProvider;
    private Provider<InitializeInstallationDataModelFactory> provideInitializeDigitalDeviceInstallationFactoryCm800FamilyProvider;
    private Provider<DbFamilyInstallationDataModelProvider> provideDigitalInstallationProviderDbFamilyProvider;
    private Provider<D2dFunctionsRepository> provideD2dFunctionsRepositoryProvider;
    private Provider<InitializeInstallationDataModelFactory> provideInitializeDigitalDeviceInstallationFactoryDbFamilyProvider;
    private Provider<DsFamilyInstallationDataModelProvider> provideDigitalInstallationProviderDsFamilyProvider;
    private Provider<NvfsVariableOptionsRepository> provideNvfsVariableOptionsRepositoryProvider;
    private Provider<InitializeInstallationDataModelFactory> provideDsFamilyInitializeDigitalDeviceInstallationProvider;
    private Provider<InitializeInstallationDataModelFactory> provideInitializeBitwriterInstallationFactoryProvider;
    private Provider<ConnectAndDumpNvfsUseCase> provideConnectAndDumpNvfsUseCaseProvider;
    private Provider<UpdateFlashingDsFamilyPortsUseCase> provideUpdateFlashingDsFamilySystemTypeUseCaseProvider;
    private Provider<UpdateDigitalInstallationUseCaseDsFamily> provideUpdateDigitalInstallationUseCaseDsFamilyProvider;

    /**
     * Order matters throughout this method. Each create call captures the current value of the
     * provider fields passed to it, so a field read here must already hold its provider. A field
     * assigned later would be captured as null. That includes the device info, RxBle client, API,
     * Moshi, context, vehicle firmware and vehicle model providers, which this method reads but
     * never assigns.
     */
    private void initialize3(final DirectLoaderDomainModule directLoaderDomainModule,
        final DirectLoaderRepositoryModule directLoaderRepositoryModule,
        final DirectLoaderPersistenceModule directLoaderPersistenceModule,
        final DirectLoaderLocalModule directLoaderLocalModule,
        final DirectLoaderJsonApiModule directLoaderJsonApiModule,
        final DirectLoaderJsonSharedApiModule directLoaderJsonSharedApiModule,
        final DirectLoaderJsonAuthApiModule directLoaderJsonAuthApiModule,
        final VoxxBleSdkDigitalInstallerModule voxxBleSdkDigitalInstallerModule,
        final VoxxBleSdkDigitalModule voxxBleSdkDigitalModule) {
      // This must stay first: the connect use case on the next line captures this field. The
      // settings repository is built on the same device info repository instance that the connect
      // and identify use cases below receive.
      this.provideBleSettingsRepositoryImplProvider = DoubleCheck.provider(DirectLoaderRepositoryModule_ProvideBleSettingsRepositoryImplFactory.create(directLoaderRepositoryModule, provideDeviceInfoRepositoryProvider));
      // This single connect use case is shared by the digital flow, the bitwriter flow and the
      // NVFS dump use case below, so all three use one instance.
      this.provideConnectUseCaseProvider = DoubleCheck.provider(VoxxBleSdkDigitalInstallerModule_ProvideConnectUseCaseFactory.create(voxxBleSdkDigitalInstallerModule, provideRxBleClientProvider, provideBleSettingsRepositoryImplProvider));
      this.provideProductFirmwareRepositoryProvider = DoubleCheck.provider(DirectLoaderRepositoryModule_ProvideProductFirmwareRepositoryFactory.create(directLoaderRepositoryModule, provideDirectLoaderApiProvider));
      // This provider has no DoubleCheck wrapper, so each get() yields a new port configuration
      // use case. The wrapped consumer on the next line calls it only once, so that consumer keeps
      // one instance.
      this.provideDsFamilyPortConfigurationUseCaseProvider = VoxxBleSdkDigitalInstallerModule_ProvideDsFamilyPortConfigurationUseCaseFactory.create(voxxBleSdkDigitalInstallerModule);
      // This reads the three fields assigned just above. Moving it earlier would pass null
      // providers.
      this.provideDigitalDeviceConnectAndIdentifyDeviceUseCaseProvider = DoubleCheck.provider(DirectLoaderDomainModule_ProvideDigitalDeviceConnectAndIdentifyDeviceUseCaseFactory.create(directLoaderDomainModule, provideConnectUseCaseProvider, provideDeviceInfoRepositoryProvider, provideProductFirmwareRepositoryProvider, provideDsFamilyPortConfigurationUseCaseProvider));
      this.provideBitwriterConfigurationRepositoryProvider = DoubleCheck.provider(DirectLoaderRepositoryModule_ProvideBitwriterConfigurationRepositoryFactory.create(directLoaderRepositoryModule, provideContextProvider, provideMoshiProvider));
      // This is also unwrapped, so every request makes a new read-device-info use case. It shares
      // the single bitwriter configuration repository from the line above.
      this.provideBitwriterReadDeviceInfoUseCaseProvider = DirectLoaderDomainModule_ProvideBitwriterReadDeviceInfoUseCaseFactory.create(directLoaderDomainModule, provideBitwriterConfigurationRepositoryProvider);
      // This gets the same connect use case, device info repository and product firmware
      // repository instances as the digital identify use case on line 120. It differs only in its
      // last dependency.
      this.provideBitwriterConnectAndIdentifyDeviceUseCaseProvider = DoubleCheck.provider(DirectLoaderDomainModule_ProvideBitwriterConnectAndIdentifyDeviceUseCaseFactory.create(directLoaderDomainModule, provideConnectUseCaseProvider, provideDeviceInfoRepositoryProvider, provideProductFirmwareRepositoryProvider, provideBitwriterReadDeviceInfoUseCaseProvider));
      // The per-family data model providers for Cm800, Db and Ds take only the domain module. Each
      // is still a single instance, shared with its family's initialize factory.
      this.provideDigitalInstallationProviderCm800FamilyProvider = DoubleCheck.provider(DirectLoaderDomainModule_ProvideDigitalInstallationProviderCm800FamilyFactory.create(directLoaderDomainModule));
      this.provideRemoteBrandRepositoryProvider = DoubleCheck.provider(DirectLoaderRepositoryModule_ProvideRemoteBrandRepositoryFactory.create(directLoaderRepositoryModule, provideDirectLoaderApiProvider));
      this.provideRemoteRepositoryProvider = DoubleCheck.provider(DirectLoaderRepositoryModule_ProvideRemoteRepositoryFactory.create(directLoaderRepositoryModule, provideDirectLoaderApiProvider));
      this.provideInstallationRepositoryProvider = DoubleCheck.provider(DirectLoaderRepositoryModule_ProvideInstallationRepositoryFactory.create(directLoaderRepositoryModule, provideDirectLoaderApiProvider));
      this.provideFirmwareFeatureRepositoryProvider = DoubleCheck.provider(DirectLoaderRepositoryModule_ProvideFirmwareFeatureRepositoryFactory.create(directLoaderRepositoryModule, provideDirectLoaderApiProvider));
      this.provideKey2GoKeyTypeRepositoryProvider = DoubleCheck.provider(DirectLoaderRepositoryModule_ProvideKey2GoKeyTypeRepositoryFactory.create(directLoaderRepositoryModule, provideDirectLoaderApiProvider));
      // Four fields below hold the same type, InitializeInstallationDataModelFactory, for Cm800,
      // Db, Ds and bitwriter. The field type alone cannot tell them apart, so swapping one for
      // another would still compile but build the wrong family. Arguments follow the factory's
      // create parameter order.
      this.provideInitializeDigitalDeviceInstallationFactoryCm800FamilyProvider = DoubleCheck.provider(DirectLoaderDomainModule_ProvideInitializeDigitalDeviceInstallationFactoryCm800FamilyFactory.create(directLoaderDomainModule, provideDigitalInstallationProviderCm800FamilyProvider, provideRemoteBrandRepositoryProvider, provideRemoteRepositoryProvider, provideVehicleFirmwareRepositoryProvider, provideIVehicleModelRepositoryProvider, provideInstallationRepositoryProvider, provideFirmwareFeatureRepositoryProvider, provideKey2GoKeyTypeRepositoryProvider));
      this.provideDigitalInstallationProviderDbFamilyProvider = DoubleCheck.provider(DirectLoaderDomainModule_ProvideDigitalInstallationProviderDbFamilyFactory.create(directLoaderDomainModule));
      this.provideD2dFunctionsRepositoryProvider = DoubleCheck.provider(DirectLoaderRepositoryModule_ProvideD2dFunctionsRepositoryFactory.create(directLoaderRepositoryModule, provideDirectLoaderApiProvider));
      // This is the Cm800 wiring with the D2D functions repository appended. That repository must
      // be assigned on the line above before this runs.
      this.provideInitializeDigitalDeviceInstallationFactoryDbFamilyProvider = DoubleCheck.provider(DirectLoaderDomainModule_ProvideInitializeDigitalDeviceInstallationFactoryDbFamilyFactory.create(directLoaderDomainModule, provideDigitalInstallationProviderDbFamilyProvider, provideRemoteBrandRepositoryProvider, provideRemoteRepositoryProvider, provideVehicleFirmwareRepositoryProvider, provideIVehicleModelRepositoryProvider, provideInstallationRepositoryProvider, provideFirmwareFeatureRepositoryProvider, provideKey2GoKeyTypeRepositoryProvider, provideD2dFunctionsRepositoryProvider));
      this.provideDigitalInstallationProviderDsFamilyProvider = DoubleCheck.provider(DirectLoaderDomainModule_ProvideDigitalInstallationProviderDsFamilyFactory.create(directLoaderDomainModule));
      this.provideNvfsVariableOptionsRepositoryProvider = DoubleCheck.provider(DirectLoaderRepositoryModule_ProvideNvfsVariableOptionsRepositoryFactory.create(directLoaderRepositoryModule, provideDirectLoaderApiProvider));
      // Unlike the Cm800 and Db factories, this one takes the NVFS variable options repository in
      // the fourth position, right after the remote repository. The order must match the create
      // signature.
      this.provideDsFamilyInitializeDigitalDeviceInstallationProvider = DoubleCheck.provider(DirectLoaderDomainModule_ProvideDsFamilyInitializeDigitalDeviceInstallationFactory.create(directLoaderDomainModule, provideDigitalInstallationProviderDsFamilyProvider, provideRemoteBrandRepositoryProvider, provideRemoteRepositoryProvider, provideNvfsVariableOptionsRepositoryProvider, provideVehicleFirmwareRepositoryProvider, provideIVehicleModelRepositoryProvider, provideInstallationRepositoryProvider, provideFirmwareFeatureRepositoryProvider, provideKey2GoKeyTypeRepositoryProvider));
      // The bitwriter initialize factory depends only on the bitwriter configuration repository.
      // It shares that repository instance with the read-device-info use case.
      this.provideInitializeBitwriterInstallationFactoryProvider = DoubleCheck.provider(DirectLoaderDomainModule_ProvideInitializeBitwriterInstallationFactoryFactory.create(directLoaderDomainModule, provideBitwriterConfigurationRepositoryProvider));
      this.provideConnectAndDumpNvfsUseCaseProvider = DoubleCheck.provider(VoxxBleSdkDigitalInstallerModule_ProvideConnectAndDumpNvfsUseCaseFactory.create(voxxBleSdkDigitalInstallerModule, provideConnectUseCaseProvider));
      // The field name and the provided type name differ. Consumers bind by the type,
      // UpdateFlashingDsFamilyPortsUseCase.
      this.provideUpdateFlashingDsFamilySystemTypeUseCaseProvider = DoubleCheck.provider(DirectLoaderDomainModule_ProvideUpdateFlashingDsFamilySystemTypeUseCaseFactory.create(directLoaderDomainModule, provideFirmwareFeatureRepositoryProvider));
      // This must come after line 139, since it captures that field. It reuses the same Key2Go key
      // type repository instance the initialize factories receive.
      this.provideUpdateDigitalInstallationUseCaseDsFamilyProvider = DoubleCheck.provider(DirectLoaderDomainModule_ProvideUpdateDigitalInstallationUseCaseDsFamilyFactory.create(directLoaderDomainModule, provideDirectLoaderApiProvider, provideUpdateFlashingDsFamilySystemTypeUseCaseProvider, provideKey2GoKeyTypeRepositoryProvider));
    }
  }
}
