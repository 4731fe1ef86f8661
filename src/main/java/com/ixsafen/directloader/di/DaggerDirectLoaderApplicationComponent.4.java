package com.ixsafen.directloader.di;

import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideBitwriterReadDeviceInfoUseCaseFactory;
import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.AutomaticConnectAndIdentifyDeviceUseCase;
import com.ixsafen.directloaderdomain.usecase.BitwriterConnectAndIdentifyDeviceUseCase;
import com.ixsafen.directloaderdomain.usecase.BitwriterReadDeviceInfoUseCase;
import com.ixsafen.directloaderdomain.usecase.DigitalDeviceConnectAndIdentifyDeviceUseCase;
import com.ixsafen.directloaderdomain.usecase.EraseKey2GoLogsUseCase;
import com.ixsafen.directloaderdomain.usecase.GetInstallationFirmwareFeaturesUseCase;
import com.ixsafen.directloaderdomain.usecase.InitializeKey2GoUseCase;
import com.ixsafen.directloaderdomain.usecase.Key2GoProcessingUseCase;
import com.ixsafen.directloaderdomain.usecase.Key2GoReadyUseCase;
import com.ixsafen.directloaderdomain.usecase.flashing.GetFlashingMainDashboardItemsUseCase;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDbFamily;
import com.ixsafen.directloaderrepository.AppSettingsRepository;
import com.ixsafen.directloaderrepository.BitwriterConfigurationRepository;
import com.ixsafen.directloaderrepository.DeviceInfoRepository;
import com.ixsafen.directloaderrepository.Ds4WhitelistRepository;
import com.ixsafen.directloaderrepository.RemoteBrandRepository;
import com.ixsafen.directloaderrepository.RemoteRepository;
import com.ixsafen.directloaderrepository.VehicleFirmwareRepository;
import com.ixsafen.directloaderrepository.VehicleMakeRepository;
import com.ixsafen.directloaderrepository.VehicleModelRepository;
import com.ixsafen.directloaderrepository.VehicleYearRepository;
import com.ixsafen.directloaderviewmodel.SettingsDebugRootViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyDigitalDeviceMainViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyInstallationTypeViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyRemoteBrandSelectionViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyRemoteSelectionViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyThreeLockStartViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyVehicleFirmwareSelectionViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyVehicleMakeSelectionViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyVehicleModelSelectionViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyVehicleNotesViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyVehicleYearSelectionViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyFeatureConfigurationCategoryFeaturesValuesViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyFeatureConfigurationCategoryFeaturesViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyKey2GoAutomaticLogValidationViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyKey2GoInitialViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyKey2GoProcessingViewModel;
import com.ixsafen.directloaderviewmodel.tools.ToolsConnectedToolsDeviceScanViewModel;
import com.ixsafen.directloaderviewmodel.tools.ToolsConnectionHostConnectToDeviceViewModel;
import com.ixsafen.directloaderviewmodel.tools.connected.ds4.ToolsConnectedDs4WhitelistViewModel;
import com.ixsafen.directloaderviewmodel.tools.connected.nvfs.NvfsEntryDetailViewModel;
import com.ixsafen.directloaderviewmodel.tools.connected.nvfs.NvfsExplorerViewModel;
import com.ixsafen.directloaderviewmodel.tools.firmwareupdate.ToolsFirmwareUpdateDeviceScanViewModel;
import com.ixsafen.directloaderviewmodel.tools.firmwareupdate.ToolsFirmwareUpdateDirectLoaderViewModel;
import com.ixsafen.directloaderviewmodel.tools.firmwareupdate.ToolsFirmwareUpdateDs4NordicViewModel;
import com.ixsafen.voxxblesdk.digital.installer.di.VoxxBleSdkDigitalInstallerModule;
import com.ixsafen.voxxblesdk.digital.installer.di.VoxxBleSdkDigitalInstallerModule_ProvideChangeDs4StateUseCaseFactory;
import com.ixsafen.voxxblesdk.digital.installer.di.VoxxBleSdkDigitalInstallerModule_ProvideDeleteNvfsEntryUseCaseFactory;
import com.ixsafen.voxxblesdk.digital.installer.di.VoxxBleSdkDigitalInstallerModule_ProvideDs4NordicDfuUpdateUseCaseFactory;
import com.ixsafen.voxxblesdk.digital.installer.di.VoxxBleSdkDigitalInstallerModule_ProvideNordicDfuUpdateUseCaseFactory;
import com.ixsafen.voxxblesdk.digital.installer.di.VoxxBleSdkDigitalInstallerModule_ProvideNvfsDumpUseCaseFactory;
import com.ixsafen.voxxblesdk.digital.installer.di.VoxxBleSdkDigitalInstallerModule_ProvidePowerCycleDirectLoaderUseCaseImplFactory;
import com.ixsafen.voxxblesdk.digital.installer.usecase.ChangeDigitalDeviceOsStateUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.ClearInstallationUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.Ds4NordicDfuUpdateUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.NordicDfuUpdateUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.NvfsDumpUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.WriteNvfsUseCase;
import com.ixsafen.voxxblesdk.digital.usecase.ds4.whitelist.Ds4WhitelistDeleteTrustedDeviceUseCase;
import com.ixsafen.voxxblesdk.digital.usecase.ds4.whitelist.Ds4WhitelistRenameTrustedDeviceUseCase;
import dagger.internal.Provider;

/**
 * Generated Dagger component. Its implementation holds the provider fields and the
 * private factory methods that build the flashing, tools and settings view models
 * and their use cases.
 */
public final class DaggerDirectLoaderApplicationComponent {
  /**
   * Each private method below builds a new view model or use case on every call. Dependencies come
   * either from a provider field's get() or from a static module factory invoked inline, and
   * nothing built inline is cached in a field.
   */
  private static final class DirectLoaderApplicationComponentImpl implements DirectLoaderApplicationComponent {
    /**
     * The three modules are final and passed to the static factory methods for the use cases that
     * have no provider field, such as the Bitwriter read-device-info and NVFS use cases.
     */
    private final DirectLoaderDomainModule directLoaderDomainModule;

    private final VoxxBleSdkDigitalInstallerModule voxxBleSdkDigitalInstallerModule;

    private final DirectLoaderLocalModule directLoaderLocalModule;

    /**
     * The provider fields are not final and are not assigned at declaration, so they must be set
     * before any method here runs. If a field is still null, its get() throws
     * NullPointerException.
     */
    private Provider<VehicleYearRepository> provideVehicleYearRepositoryProvider;

    /**
     * Every Db family flashing view model takes its installation data model from this provider and
     * receives whatever instance get() returns when it is constructed.
     */
    private Provider<DbFamilyInstallationDataModelProvider> provideDigitalInstallationProviderDbFamilyProvider;

    private Provider<UpdateDigitalInstallationUseCaseDbFamily> provideUpdateDigitalInstallationUseCaseDbFamilyProvider;

    private Provider<VehicleModelRepository> provideIVehicleModelRepositoryProvider;

    private Provider<VehicleMakeRepository> provideIVehicleMakeRepositoryProvider;

    private Provider<VehicleFirmwareRepository> provideVehicleFirmwareRepositoryProvider;

    private Provider<GetFlashingMainDashboardItemsUseCase> provideGetDashboardItemsForDigitalDeviceMainProvider;

    private Provider<RemoteBrandRepository> provideRemoteBrandRepositoryProvider;

    private Provider<RemoteRepository> provideRemoteRepositoryProvider;

    private Provider<AppSettingsRepository> provideAppSettingsRepositoryProvider;

    private Provider<DeviceInfoRepository> provideDeviceInfoRepositoryProvider;

    private Provider<BitwriterConfigurationRepository> provideBitwriterConfigurationRepositoryProvider;

    private Provider<DsFamilyInstallationDataModelProvider> provideDigitalInstallationProviderDsFamilyProvider;

    private Provider<GetInstallationFirmwareFeaturesUseCase> provideGetInstallationFirmwareFeaturesUseCaseProvider;

    private Provider<AutomaticConnectAndIdentifyDeviceUseCase> provideAutomaticConnectAndIdentifyDeviceUseCaseProvider;

    private Provider<BitwriterConnectAndIdentifyDeviceUseCase> provideBitwriterConnectAndIdentifyDeviceUseCaseProvider;

    private Provider<DigitalDeviceConnectAndIdentifyDeviceUseCase> provideDigitalDeviceConnectAndIdentifyDeviceUseCaseProvider;

    private Provider<EraseKey2GoLogsUseCase> provideEraseKey2LogsGoUseCaseProvider;

    private Provider<ClearInstallationUseCase> provideClearInstallationUseCaseProvider;

    private Provider<WriteNvfsUseCase> provideWriteNvfsEntryUseCaseProvider;

    private Provider<Key2GoProcessingUseCase> provideKey2GoProcessingUseCaseProvider;

    private Provider<Key2GoReadyUseCase> provideKey2GoReadyUseCaseProvider;

    private Provider<InitializeKey2GoUseCase> provideInitializeKey2GoUseCaseProvider;

    private Provider<Ds4WhitelistRepository> provideDs4WhitelistRepositoryProvider;

    private Provider<Ds4WhitelistRenameTrustedDeviceUseCase> provideDs4WhitelistRenameTrustedDeviceUseCaseProvider;

    private Provider<Ds4WhitelistDeleteTrustedDeviceUseCase> provideDs4WhitelistDeleteTrustedDeviceUseCaseProvider;

    private FlashingDbFamilyVehicleYearSelectionViewModel flashingDbFamilyVehicleYearSelectionViewModel(
        ) {
      // Year, model, make, firmware, remote brand and remote selection all use the same three
      // positional arguments: their own repository, the Db family data model provider, then the Db
      // family update use case.
      return new FlashingDbFamilyVehicleYearSelectionViewModel(provideVehicleYearRepositoryProvider.get(), provideDigitalInstallationProviderDbFamilyProvider.get(), provideUpdateDigitalInstallationUseCaseDbFamilyProvider.get());
    }

    private FlashingDbFamilyVehicleNotesViewModel flashingDbFamilyVehicleNotesViewModel() {
      return new FlashingDbFamilyVehicleNotesViewModel(provideDigitalInstallationProviderDbFamilyProvider.get());
    }

    private FlashingDbFamilyVehicleModelSelectionViewModel flashingDbFamilyVehicleModelSelectionViewModel(
        ) {
      return new FlashingDbFamilyVehicleModelSelectionViewModel(provideIVehicleModelRepositoryProvider.get(), provideDigitalInstallationProviderDbFamilyProvider.get(), provideUpdateDigitalInstallationUseCaseDbFamilyProvider.get());
    }

    private FlashingDbFamilyVehicleMakeSelectionViewModel flashingDbFamilyVehicleMakeSelectionViewModel(
        ) {
      return new FlashingDbFamilyVehicleMakeSelectionViewModel(provideIVehicleMakeRepositoryProvider.get(), provideDigitalInstallationProviderDbFamilyProvider.get(), provideUpdateDigitalInstallationUseCaseDbFamilyProvider.get());
    }

    private FlashingDbFamilyVehicleFirmwareSelectionViewModel flashingDbFamilyVehicleFirmwareSelectionViewModel(
        ) {
      return new FlashingDbFamilyVehicleFirmwareSelectionViewModel(provideVehicleFirmwareRepositoryProvider.get(), provideDigitalInstallationProviderDbFamilyProvider.get(), provideUpdateDigitalInstallationUseCaseDbFamilyProvider.get());
    }

    private FlashingDbFamilyDigitalDeviceMainViewModel flashingDbFamilyDigitalDeviceMainViewModel(
        ) {
      // The arguments follow the constructor's order, not the field order: data model provider,
      // erase logs, dashboard items, then clear installation.
      return new FlashingDbFamilyDigitalDeviceMainViewModel(provideDigitalInstallationProviderDbFamilyProvider.get(), provideEraseKey2LogsGoUseCaseProvider.get(), provideGetDashboardItemsForDigitalDeviceMainProvider.get(), provideClearInstallationUseCaseProvider.get());
    }

    private FlashingDbFamilyThreeLockStartViewModel flashingDbFamilyThreeLockStartViewModel(
        ) {
      return new FlashingDbFamilyThreeLockStartViewModel(provideDigitalInstallationProviderDbFamilyProvider.get(), provideUpdateDigitalInstallationUseCaseDbFamilyProvider.get());
    }

    private FlashingDbFamilyRemoteBrandSelectionViewModel flashingDbFamilyRemoteBrandSelectionViewModel(
        ) {
      return new FlashingDbFamilyRemoteBrandSelectionViewModel(provideRemoteBrandRepositoryProvider.get(), provideDigitalInstallationProviderDbFamilyProvider.get(), provideUpdateDigitalInstallationUseCaseDbFamilyProvider.get());
    }

    private FlashingDbFamilyRemoteSelectionViewModel flashingDbFamilyRemoteSelectionViewModel(
        ) {
      return new FlashingDbFamilyRemoteSelectionViewModel(provideRemoteRepositoryProvider.get(), provideDigitalInstallationProviderDbFamilyProvider.get(), provideUpdateDigitalInstallationUseCaseDbFamilyProvider.get());
    }

    private FlashingDbFamilyInstallationTypeViewModel flashingDbFamilyInstallationTypeViewModel(
        ) {
      return new FlashingDbFamilyInstallationTypeViewModel(provideDigitalInstallationProviderDbFamilyProvider.get(), provideUpdateDigitalInstallationUseCaseDbFamilyProvider.get());
    }

    private SettingsDebugRootViewModel settingsDebugRootViewModel() {
      // Device info comes before app settings here, which is the reverse of the field
      // declarations. The constructor's parameter order is what counts.
      return new SettingsDebugRootViewModel(provideDeviceInfoRepositoryProvider.get(), provideAppSettingsRepositoryProvider.get());
    }

    private FlashingDsFamilyFeatureConfigurationCategoryFeaturesViewModel flashingDsFamilyFeatureConfigurationCategoryFeaturesViewModel(
        ) {
      return new FlashingDsFamilyFeatureConfigurationCategoryFeaturesViewModel(provideDigitalInstallationProviderDsFamilyProvider.get(), provideGetInstallationFirmwareFeaturesUseCaseProvider.get());
    }

    private FlashingDsFamilyFeatureConfigurationCategoryFeaturesValuesViewModel flashingDsFamilyFeatureConfigurationCategoryFeaturesValuesViewModel(
        ) {
      return new FlashingDsFamilyFeatureConfigurationCategoryFeaturesValuesViewModel(provideDigitalInstallationProviderDsFamilyProvider.get());
    }

    private ToolsConnectionHostConnectToDeviceViewModel toolsConnectionHostConnectToDeviceViewModel(
        ) {
      // The Bitwriter use case comes first, then automatic, then digital device, which differs
      // from the order the fields are declared in.
      return new ToolsConnectionHostConnectToDeviceViewModel(provideBitwriterConnectAndIdentifyDeviceUseCaseProvider.get(), provideAutomaticConnectAndIdentifyDeviceUseCaseProvider.get(), provideDigitalDeviceConnectAndIdentifyDeviceUseCaseProvider.get());
    }

    private ToolsConnectedToolsDeviceScanViewModel toolsConnectedToolsDeviceScanViewModel(
        ) {
      // The scanner repository comes from iBleScannerRepository() on each construction rather than
      // from a provider field. The firmware update scan view model gets it the same way.
      return new ToolsConnectedToolsDeviceScanViewModel(iBleScannerRepository(), provideDeviceInfoRepositoryProvider.get());
    }

    private FlashingDsFamilyKey2GoInitialViewModel flashingDsFamilyKey2GoInitialViewModel(
        ) {
      return new FlashingDsFamilyKey2GoInitialViewModel(provideDigitalInstallationProviderDsFamilyProvider.get(), provideInitializeKey2GoUseCaseProvider.get());
    }

    private FlashingDsFamilyKey2GoProcessingViewModel flashingDsFamilyKey2GoProcessingViewModel() {
      return new FlashingDsFamilyKey2GoProcessingViewModel(provideDigitalInstallationProviderDsFamilyProvider.get(), provideKey2GoProcessingUseCaseProvider.get());
    }

    private FlashingDsFamilyKey2GoAutomaticLogValidationViewModel flashingDsFamilyKey2GoAutomaticLogValidationViewModel(
        ) {
      return new FlashingDsFamilyKey2GoAutomaticLogValidationViewModel(provideDigitalInstallationProviderDsFamilyProvider.get(), provideKey2GoReadyUseCaseProvider.get());
    }

    private BitwriterReadDeviceInfoUseCase bitwriterReadDeviceInfoUseCase() {
      // This is not cached. Every call runs the module factory again with whatever the
      // configuration repository provider returns at that moment.
      return DirectLoaderDomainModule_ProvideBitwriterReadDeviceInfoUseCaseFactory.provideBitwriterReadDeviceInfoUseCase(directLoaderDomainModule, provideBitwriterConfigurationRepositoryProvider.get());
    }

    private NvfsExplorerViewModel nvfsExplorerViewModel() {
      // Each explorer gets its own read-device-info use case, because the method above is called
      // anew for it.
      return new NvfsExplorerViewModel(bitwriterReadDeviceInfoUseCase());
    }

    private ToolsConnectedDs4WhitelistViewModel toolsConnectedDs4WhitelistViewModel(
        ) {
      // Delete comes before rename in this call even though the rename provider field is declared
      // first, because the constructor fixes the order.
      return new ToolsConnectedDs4WhitelistViewModel(provideDs4WhitelistRepositoryProvider.get(), provideDs4WhitelistDeleteTrustedDeviceUseCaseProvider.get(), provideDs4WhitelistRenameTrustedDeviceUseCaseProvider.get());
    }

    private NordicDfuUpdateUseCase nordicDfuUpdateUseCase() {
      // The context comes from the local module's factory on each call. The Direct Loader update
      // view model and the DS4 update chain each trigger their own call.
      return VoxxBleSdkDigitalInstallerModule_ProvideNordicDfuUpdateUseCaseFactory.provideNordicDfuUpdateUseCase(voxxBleSdkDigitalInstallerModule, DirectLoaderLocalModule_ProvideContextFactory.provideContext(directLoaderLocalModule));
    }

    private ToolsFirmwareUpdateDirectLoaderViewModel toolsFirmwareUpdateDirectLoaderViewModel(
        ) {
      return new ToolsFirmwareUpdateDirectLoaderViewModel(nordicDfuUpdateUseCase());
    }

    private ToolsFirmwareUpdateDeviceScanViewModel toolsFirmwareUpdateDeviceScanViewModel(
        ) {
      return new ToolsFirmwareUpdateDeviceScanViewModel(iBleScannerRepository(), provideDeviceInfoRepositoryProvider.get());
    }

    private NvfsEntryDetailViewModel nvfsEntryDetailViewModel() {
      // The write use case comes through a provider field. The delete use case is built inline
      // from the module every time this view model is constructed.
      return new NvfsEntryDetailViewModel(provideWriteNvfsEntryUseCaseProvider.get(), VoxxBleSdkDigitalInstallerModule_ProvideDeleteNvfsEntryUseCaseFactory.provideDeleteNvfsEntryUseCase(voxxBleSdkDigitalInstallerModule));
    }

    private NvfsDumpUseCase nvfsDumpUseCase() {
      // This local copy makes sure the same module instance goes to both factories in the next
      // statement.
      VoxxBleSdkDigitalInstallerModule voxxBleSdkDigitalInstallerModule = this.voxxBleSdkDigitalInstallerModule;
      // The power-cycle use case is built first, as an argument, and then handed to the dump
      // factory. Both are produced from the one module instance.
      return VoxxBleSdkDigitalInstallerModule_ProvideNvfsDumpUseCaseFactory.provideNvfsDumpUseCase(voxxBleSdkDigitalInstallerModule, VoxxBleSdkDigitalInstallerModule_ProvidePowerCycleDirectLoaderUseCaseImplFactory.providePowerCycleDirectLoaderUseCaseImpl(voxxBleSdkDigitalInstallerModule));
    }

    private ChangeDigitalDeviceOsStateUseCase changeDigitalDeviceOsStateUseCase() {
      // Every call builds a fresh dump chain, which includes invoking the power-cycle factory
      // again, before the state-change factory receives it.
      return VoxxBleSdkDigitalInstallerModule_ProvideChangeDs4StateUseCaseFactory.provideChangeDs4StateUseCase(voxxBleSdkDigitalInstallerModule, nvfsDumpUseCase());
    }

    private Ds4NordicDfuUpdateUseCase ds4NordicDfuUpdateUseCase() {
      // Java evaluates these arguments left to right. The Nordic DFU use case is built first, then
      // the chain of power cycle, NVFS dump and state change. None of them are shared with the
      // ones built for the Direct Loader firmware update view model, because no field holds them.
      return VoxxBleSdkDigitalInstallerModule_ProvideDs4NordicDfuUpdateUseCaseFactory.provideDs4NordicDfuUpdateUseCase(voxxBleSdkDigitalInstallerModule, nordicDfuUpdateUseCase(), changeDigitalDeviceOsStateUseCase());
    }

    private ToolsFirmwareUpdateDs4NordicViewModel toolsFirmwareUpdateDs4NordicViewModel() {
      // One construction here runs all five factories: context, Nordic DFU, power cycle, NVFS
      // dump, state change, plus the DS4 DFU factory itself.
      return new ToolsFirmwareUpdateDs4NordicViewModel(ds4NordicDfuUpdateUseCase());
    }
  }
}
