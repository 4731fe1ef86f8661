package com.ixsafen.directloader.di;
import com.ixsafen.directloaderapi.IDirectLoaderApi;
import com.ixsafen.directloaderapi.di.DirectLoaderJsonApiModule;
import com.ixsafen.directloaderapi.di.DirectLoaderJsonAuthApiModule;
import com.ixsafen.directloaderapi.di.DirectLoaderJsonSharedApiModule;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideAutomaticConnectAndIdentifyDeviceUseCaseFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideDirectWireInstallationDataModelProviderFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideDsFamilyFlashDigitalSystemInputModelProviderFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideEraseKey2LogsGoUseCaseFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideFlashDigitalSystemInstallationUseCaseFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideGetDashboardItemsForDigitalDeviceMainFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideGetInstallationFirmwareFeaturesUseCaseFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideInitializeKey2GoUseCaseFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideKey2GoProcessingUseCaseFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideKey2GoReadyUseCaseFactory;
import com.ixsafen.directloaderdomain.factory.flashdigitalsysteminputmodel.DsFamilyFlashDigitalSystemInputModelFactory;
import com.ixsafen.directloaderdomain.provider.DirectWireInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.AutomaticConnectAndIdentifyDeviceUseCase;
import com.ixsafen.directloaderdomain.usecase.BitwriterConnectAndIdentifyDeviceUseCase;
import com.ixsafen.directloaderdomain.usecase.EraseKey2GoLogsUseCase;
import com.ixsafen.directloaderdomain.usecase.FlashDigitalSystemInstallationUseCase;
import com.ixsafen.directloaderdomain.usecase.GetInstallationFirmwareFeaturesUseCase;
import com.ixsafen.directloaderdomain.usecase.InitializeKey2GoUseCase;
import com.ixsafen.directloaderdomain.usecase.Key2GoProcessingUseCase;
import com.ixsafen.directloaderdomain.usecase.Key2GoReadyUseCase;
import com.ixsafen.directloaderdomain.usecase.flashing.GetFlashingMainDashboardItemsUseCase;
import com.ixsafen.directloaderpersistence.di.DirectLoaderPersistenceModule;
import com.ixsafen.directloaderrepository.DeviceInfoRepository;
import com.ixsafen.directloaderrepository.DigitalSystemFlashingResultRepository;
import com.ixsafen.directloaderrepository.DigitalSystemTypeRepository;
import com.ixsafen.directloaderrepository.FeatureCategoryConfigurationRepository;
import com.ixsafen.directloaderrepository.Key2GoKeyTypeRepository;
import com.ixsafen.directloaderrepository.NvfsSignatureRepository;
import com.ixsafen.directloaderrepository.ProductDocumentsRepository;
import com.ixsafen.directloaderrepository.ProductFirmwareRepository;
import com.ixsafen.directloaderrepository.VehicleFirmwareRepository;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule_ProvideDigitalSystemTypeRepositoryFactory;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule_ProvideDsFamilyDigitalSystemFlashingResultModelFactoryFactory;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule_ProvideFeatureCategoryConfigurationRepositoryFactory;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule_ProvideFirmwareDataProviderFactory;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule_ProvideNvfsDumpToApiDataFactoryFactory;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule_ProvideNvfsSignatureProviderFactory;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule_ProvideNvfsSignatureRepositoryFactory;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule_ProvideProductDocumentsRepositoryFactory;
import com.ixsafen.directloaderrepository.factory.NvfsDumpToApiDataFactory;
import com.ixsafen.directloaderrepository.factory.digitalsystemflashingresultdbmodel.DsFamilyDigitalSystemFlashingResultModelFactory;
import com.ixsafen.voxxblesdk.digital.di.VoxxBleSdkDigitalModule;
import com.ixsafen.voxxblesdk.digital.installer.di.VoxxBleSdkDigitalInstallerModule;
import com.ixsafen.voxxblesdk.digital.installer.di.VoxxBleSdkDigitalInstallerModule_ProvideChangeDs4StateUseCaseFactory;
import com.ixsafen.voxxblesdk.digital.installer.di.VoxxBleSdkDigitalInstallerModule_ProvideClearInstallationUseCaseFactory;
import com.ixsafen.voxxblesdk.digital.installer.di.VoxxBleSdkDigitalInstallerModule_ProvideDeleteNvfsEntryUseCaseFactory;
import com.ixsafen.voxxblesdk.digital.installer.di.VoxxBleSdkDigitalInstallerModule_ProvideFlashDigitalSystemFirmwareUseCaseFactory;
import com.ixsafen.voxxblesdk.digital.installer.di.VoxxBleSdkDigitalInstallerModule_ProvideNvfsDumpUseCaseFactory;
import com.ixsafen.voxxblesdk.digital.installer.di.VoxxBleSdkDigitalInstallerModule_ProvidePowerCycleDirectLoaderUseCaseImplFactory;
import com.ixsafen.voxxblesdk.digital.installer.di.VoxxBleSdkDigitalInstallerModule_ProvideWriteNvfsEntryUseCaseFactory;
import com.ixsafen.voxxblesdk.digital.installer.provider.IFirmwareDataProvider;
import com.ixsafen.voxxblesdk.digital.installer.provider.NvfsSignatureProvider;
import com.ixsafen.voxxblesdk.digital.installer.usecase.ChangeDigitalDeviceOsStateUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.ClearInstallationUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.ConnectUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.DeleteNvfsEntryUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.DsFamilyPortConfigurationUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.FlashDigitalSystemUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.NvfsDumpUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.PowerCycleDirectLoaderUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.WriteNvfsUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.WriteSystemFirmwareUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Generated Dagger component that wires the direct loader application graph.
 */
public final class DaggerDirectLoaderApplicationComponent {

  /**
   * Holds one Provider per binding for the application graph. Providers wrapped in DoubleCheck act
   * as singletons within this component: the first get() builds the instance and later calls
   * return it, with thread-safe double-checked locking. Bindings left unwrapped build a new
   * instance on every get().
   */
  private static final class DirectLoaderApplicationComponentImpl implements DirectLoaderApplicationComponent {

      /**
       * These fields start as null and are filled in during initialization. Any factory created
       * from a field copies the value it has at that moment, so the order of assignment matters.
       */
      private Provider<IDirectLoaderApi> provideDirectLoaderApiProvider;
      private Provider<DirectWireInstallationDataModelProvider> provideDirectWireInstallationDataModelProvider;
      private Provider<DeviceInfoRepository> provideDeviceInfoRepositoryProvider;
      private Provider<ProductFirmwareRepository> provideProductFirmwareRepositoryProvider;
      private Provider<Key2GoKeyTypeRepository> provideKey2GoKeyTypeRepositoryProvider;
      private Provider<DigitalSystemTypeRepository> provideDigitalSystemTypeRepositoryProvider;
      private Provider<FeatureCategoryConfigurationRepository> provideFeatureCategoryConfigurationRepositoryProvider;
      private Provider<VehicleFirmwareRepository> provideVehicleFirmwareRepositoryProvider;
      private Provider<IFirmwareDataProvider> provideFirmwareDataProvider;
      private Provider<ChangeDigitalDeviceOsStateUseCase> provideChangeDs4StateUseCaseProvider;
      private Provider<ClearInstallationUseCase> provideClearInstallationUseCaseProvider;
      private Provider<WriteSystemFirmwareUseCase> provideWriteSystemFirmwareUseCaseProvider;
      private Provider<PowerCycleDirectLoaderUseCase> providePowerCycleDirectLoaderUseCaseImplProvider;
      private Provider<WriteNvfsUseCase> provideWriteNvfsEntryUseCaseProvider;
      private Provider<NvfsDumpUseCase> provideNvfsDumpUseCaseProvider;
      private Provider<FlashDigitalSystemUseCase> provideFlashDigitalSystemFirmwareUseCaseProvider;
      private Provider<NvfsDumpToApiDataFactory> provideNvfsDumpToApiDataFactoryProvider;
      private Provider<DigitalSystemFlashingResultRepository> provideDigitalSystemFlashingResultRepositoryProvider;
      private Provider<FlashDigitalSystemInstallationUseCase> provideFlashDigitalSystemInstallationUseCaseProvider;
      private Provider<InitializeKey2GoUseCase> provideInitializeKey2GoUseCaseProvider;
      private Provider<EraseKey2GoLogsUseCase> provideEraseKey2LogsGoUseCaseProvider;
      private Provider<DsFamilyFlashDigitalSystemInputModelFactory> provideDsFamilyFlashDigitalSystemInputModelProvider;
      private Provider<ConnectUseCase> provideConnectUseCaseProvider;
      private Provider<GetFlashingMainDashboardItemsUseCase> provideGetDashboardItemsForDigitalDeviceMainProvider;
      private Provider<AutomaticConnectAndIdentifyDeviceUseCase> provideAutomaticConnectAndIdentifyDeviceUseCaseProvider;
      private Provider<BitwriterConnectAndIdentifyDeviceUseCase> provideBitwriterConnectAndIdentifyDeviceUseCaseProvider;
      private Provider<DeleteNvfsEntryUseCase> provideDeleteNvfsEntryUseCaseProvider;
      private Provider<DsFamilyDigitalSystemFlashingResultModelFactory> provideDsFamilyDigitalSystemFlashingResultModelFactoryProvider;
      private Provider<DsFamilyPortConfigurationUseCase> provideDsFamilyPortConfigurationUseCaseProvider;
      private Provider<GetInstallationFirmwareFeaturesUseCase> provideGetInstallationFirmwareFeaturesUseCaseProvider;
      private Provider<Key2GoProcessingUseCase> provideKey2GoProcessingUseCaseProvider;
      private Provider<Key2GoReadyUseCase> provideKey2GoReadyUseCaseProvider;
      private Provider<NvfsSignatureProvider> provideNvfsSignatureProvider;
      private Provider<NvfsSignatureRepository> provideNvfsSignatureRepositoryProvider;
      private Provider<ProductDocumentsRepository> provideProductDocumentsRepositoryProvider;

      /**
       * Assigns provider fields in dependency order. Every factory's create call copies the
       * current value of each provider field it is given, so a field read here must already hold
       * its provider. A field assigned later leaves the consumer holding null, and the failure
       * only shows when that consumer's get() runs. This covers
       * provideVehicleFirmwareRepositoryProvider, provideWriteSystemFirmwareUseCaseProvider,
       * provideDigitalSystemFlashingResultRepositoryProvider, provideDirectLoaderApiProvider,
       * provideConnectUseCaseProvider and the others read but not assigned below, which must be
       * set before this method is called.
       */
      private void initialize4(final DirectLoaderDomainModule directLoaderDomainModule, final DirectLoaderRepositoryModule directLoaderRepositoryModule, final DirectLoaderPersistenceModule directLoaderPersistenceModule, final DirectLoaderLocalModule directLoaderLocalModule, final DirectLoaderJsonApiModule directLoaderJsonApiModule, final DirectLoaderJsonSharedApiModule directLoaderJsonSharedApiModule, final DirectLoaderJsonAuthApiModule directLoaderJsonAuthApiModule, final VoxxBleSdkDigitalInstallerModule voxxBleSdkDigitalInstallerModule, final VoxxBleSdkDigitalModule voxxBleSdkDigitalModule) {
          // provideDeleteNvfsEntryUseCaseProvider is assigned inline as an argument, without
          // DoubleCheck. Unlike the erase-logs use case that receives it, it is not memoized.
          this.provideEraseKey2LogsGoUseCaseProvider = DoubleCheck.provider(DirectLoaderDomainModule_ProvideEraseKey2LogsGoUseCaseFactory.create(directLoaderDomainModule, this.provideDeleteNvfsEntryUseCaseProvider = VoxxBleSdkDigitalInstallerModule_ProvideDeleteNvfsEntryUseCaseFactory.create(voxxBleSdkDigitalInstallerModule)));
          this.provideGetDashboardItemsForDigitalDeviceMainProvider = DoubleCheck.provider(DirectLoaderDomainModule_ProvideGetDashboardItemsForDigitalDeviceMainFactory.create(directLoaderDomainModule));
          this.provideClearInstallationUseCaseProvider = DoubleCheck.provider(VoxxBleSdkDigitalInstallerModule_ProvideClearInstallationUseCaseFactory.create(voxxBleSdkDigitalInstallerModule));
          // The change-state, NVFS-dump and power-cycle providers are assigned inside this nested
          // expression, innermost first, and are not wrapped in DoubleCheck. Each get() on them
          // can therefore build a fresh instance. The same unwrapped provider objects are later
          // passed to the flashing and Key2Go use cases, so those consumers share the provider but
          // not necessarily the instance.
          this.provideDsFamilyFlashDigitalSystemInputModelProvider = DoubleCheck.provider(DirectLoaderDomainModule_ProvideDsFamilyFlashDigitalSystemInputModelProviderFactory.create(directLoaderDomainModule, this.provideChangeDs4StateUseCaseProvider = VoxxBleSdkDigitalInstallerModule_ProvideChangeDs4StateUseCaseFactory.create(voxxBleSdkDigitalInstallerModule, this.provideNvfsDumpUseCaseProvider = VoxxBleSdkDigitalInstallerModule_ProvideNvfsDumpUseCaseFactory.create(voxxBleSdkDigitalInstallerModule, this.providePowerCycleDirectLoaderUseCaseImplProvider = VoxxBleSdkDigitalInstallerModule_ProvidePowerCycleDirectLoaderUseCaseImplFactory.create(voxxBleSdkDigitalInstallerModule)))));
          // Captures provideVehicleFirmwareRepositoryProvider as it stands at this point. That
          // field is not assigned in this method.
          this.provideFirmwareDataProvider = DoubleCheck.provider(DirectLoaderRepositoryModule_ProvideFirmwareDataProviderFactory.create(directLoaderRepositoryModule, this.provideVehicleFirmwareRepositoryProvider));
          // Builds a three-level chain from the inside out: the API provider feeds the NVFS
          // signature repository, which feeds the signature provider, which feeds the write-NVFS
          // use case. Each level is memoized by its own DoubleCheck, so every consumer of any
          // level sees one shared instance. The chain captures provideDirectLoaderApiProvider,
          // which must already be assigned.
          this.provideWriteNvfsEntryUseCaseProvider = DoubleCheck.provider(VoxxBleSdkDigitalInstallerModule_ProvideWriteNvfsEntryUseCaseFactory.create(voxxBleSdkDigitalInstallerModule, this.provideNvfsSignatureProvider = DoubleCheck.provider(DirectLoaderRepositoryModule_ProvideNvfsSignatureProviderFactory.create(directLoaderRepositoryModule, this.provideNvfsSignatureRepositoryProvider = DoubleCheck.provider(DirectLoaderRepositoryModule_ProvideNvfsSignatureRepositoryFactory.create(directLoaderRepositoryModule, this.provideDirectLoaderApiProvider))))));
          // Must stay after the lines that assign the clear-installation, change-state, NVFS-dump,
          // power-cycle and write-NVFS providers. Moving it earlier would capture null for those
          // arguments.
          this.provideFlashDigitalSystemFirmwareUseCaseProvider = DoubleCheck.provider(VoxxBleSdkDigitalInstallerModule_ProvideFlashDigitalSystemFirmwareUseCaseFactory.create(voxxBleSdkDigitalInstallerModule, this.provideClearInstallationUseCaseProvider, this.provideWriteSystemFirmwareUseCaseProvider, this.provideWriteNvfsEntryUseCaseProvider, this.provideChangeDs4StateUseCaseProvider, this.providePowerCycleDirectLoaderUseCaseImplProvider, this.provideNvfsDumpUseCaseProvider));
          // Depends on provideFirmwareDataProvider and
          // provideFlashDigitalSystemFirmwareUseCaseProvider, so it has to follow both of those
          // assignments.
          this.provideFlashDigitalSystemInstallationUseCaseProvider = DoubleCheck.provider(DirectLoaderDomainModule_ProvideFlashDigitalSystemInstallationUseCaseFactory.create(directLoaderDomainModule, this.provideFirmwareDataProvider, this.provideFlashDigitalSystemFirmwareUseCaseProvider, this.provideDigitalSystemFlashingResultRepositoryProvider));
          // provideNvfsDumpToApiDataFactoryProvider is assigned inline and memoized. The
          // flashing-result model factory and any later reader of the field share the same
          // instance.
          this.provideDsFamilyDigitalSystemFlashingResultModelFactoryProvider = DoubleCheck.provider(DirectLoaderRepositoryModule_ProvideDsFamilyDigitalSystemFlashingResultModelFactoryFactory.create(directLoaderRepositoryModule, this.provideNvfsDumpToApiDataFactoryProvider = DoubleCheck.provider(DirectLoaderRepositoryModule_ProvideNvfsDumpToApiDataFactoryFactory.create(directLoaderRepositoryModule))));
          // Shares provideDirectLoaderApiProvider with the signature repository chain and the
          // Key2Go processing use case.
          this.provideProductDocumentsRepositoryProvider = DoubleCheck.provider(DirectLoaderRepositoryModule_ProvideProductDocumentsRepositoryFactory.create(directLoaderRepositoryModule, this.provideDirectLoaderApiProvider));
          this.provideDirectWireInstallationDataModelProvider = DoubleCheck.provider(DirectLoaderDomainModule_ProvideDirectWireInstallationDataModelProviderFactory.create(directLoaderDomainModule));
          this.provideDigitalSystemTypeRepositoryProvider = DoubleCheck.provider(DirectLoaderRepositoryModule_ProvideDigitalSystemTypeRepositoryFactory.create(directLoaderRepositoryModule));
          this.provideFeatureCategoryConfigurationRepositoryProvider = DoubleCheck.provider(DirectLoaderRepositoryModule_ProvideFeatureCategoryConfigurationRepositoryFactory.create(directLoaderRepositoryModule));
          this.provideGetInstallationFirmwareFeaturesUseCaseProvider = DoubleCheck.provider(DirectLoaderDomainModule_ProvideGetInstallationFirmwareFeaturesUseCaseFactory.create(directLoaderDomainModule));
          // Reads five provider fields that are not assigned in this method. All of them must be
          // set before this runs, or the use case's provider will hold nulls.
          this.provideAutomaticConnectAndIdentifyDeviceUseCaseProvider = DoubleCheck.provider(DirectLoaderDomainModule_ProvideAutomaticConnectAndIdentifyDeviceUseCaseFactory.create(directLoaderDomainModule, this.provideConnectUseCaseProvider, this.provideDeviceInfoRepositoryProvider, this.provideProductFirmwareRepositoryProvider, this.provideBitwriterConnectAndIdentifyDeviceUseCaseProvider, this.provideDsFamilyPortConfigurationUseCaseProvider));
          // Reads provideChangeDs4StateUseCaseProvider, so this line must stay after the nested
          // assignment that sets it.
          this.provideKey2GoReadyUseCaseProvider = DoubleCheck.provider(DirectLoaderDomainModule_ProvideKey2GoReadyUseCaseFactory.create(directLoaderDomainModule, this.provideChangeDs4StateUseCaseProvider));
          // Same ordering rule as the ready use case: it needs both the API provider and the
          // change-state provider assigned beforehand.
          this.provideKey2GoProcessingUseCaseProvider = DoubleCheck.provider(DirectLoaderDomainModule_ProvideKey2GoProcessingUseCaseFactory.create(directLoaderDomainModule, this.provideDirectLoaderApiProvider, this.provideChangeDs4StateUseCaseProvider));
          // Captures provideKey2GoKeyTypeRepositoryProvider, which is not assigned here and must
          // be set earlier.
          this.provideInitializeKey2GoUseCaseProvider = DoubleCheck.provider(DirectLoaderDomainModule_ProvideInitializeKey2GoUseCaseFactory.create(directLoaderDomainModule, this.provideKey2GoKeyTypeRepositoryProvider));
      }

  }
}
