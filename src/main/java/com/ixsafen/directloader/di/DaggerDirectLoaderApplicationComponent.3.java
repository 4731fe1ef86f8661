package com.ixsafen.directloader.di;
import com.ixsafen.directloaderdomain.factory.InitializeInstallationDataModelFactory;
import com.ixsafen.directloaderdomain.factory.flashdigitalsysteminputmodel.DsFamilyFlashDigitalSystemInputModelFactory;
import com.ixsafen.directloaderdomain.provider.DirectWireInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.BitwriterConnectAndIdentifyDeviceUseCase;
import com.ixsafen.directloaderdomain.usecase.DigitalDeviceConnectAndIdentifyDeviceUseCase;
import com.ixsafen.directloaderdomain.usecase.EraseKey2GoLogsUseCase;
import com.ixsafen.directloaderdomain.usecase.FlashDigitalSystemInstallationUseCase;
import com.ixsafen.directloaderdomain.usecase.flashing.GetFlashingMainDashboardItemsUseCase;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDsFamily;
import com.ixsafen.directloaderdomain.usecase.flashing.dsfamily.UpdateFlashingDsFamilyPortsUseCase;
import com.ixsafen.directloaderrepository.AppInfoRepository;
import com.ixsafen.directloaderrepository.AppSettingsRepository;
import com.ixsafen.directloaderrepository.DeviceInfoRepository;
import com.ixsafen.directloaderrepository.DigitalSystemTypeRepository;
import com.ixsafen.directloaderrepository.FeatureCategoryConfigurationRepository;
import com.ixsafen.directloaderrepository.NvfsVariableOptionsRepository;
import com.ixsafen.directloaderrepository.ProductDocumentsRepository;
import com.ixsafen.directloaderrepository.RemoteBrandRepository;
import com.ixsafen.directloaderrepository.RemoteRepository;
import com.ixsafen.directloaderrepository.ToolsSystemFirmwareFlashingSettingsRepository;
import com.ixsafen.directloaderrepository.VehicleFirmwareRepository;
import com.ixsafen.directloaderrepository.VehicleMakeRepository;
import com.ixsafen.directloaderrepository.VehicleModelRepository;
import com.ixsafen.directloaderrepository.VehicleYearRepository;
import com.ixsafen.directloaderrepository.factory.digitalsystemflashingresultdbmodel.DsFamilyDigitalSystemFlashingResultModelFactory;
import com.ixsafen.directloaderviewmodel.BaseConnectionHostRootNavigationViewModel;
import com.ixsafen.directloaderviewmodel.DeviceConnectedNavigationRootViewModel;
import com.ixsafen.directloaderviewmodel.DirectLoaderDeviceScannerViewModel;
import com.ixsafen.directloaderviewmodel.DsFamilyDeviceScannerViewModel;
import com.ixsafen.directloaderviewmodel.ToolsSystemFirmwareFlashingConfirmDeviceViewModel;
import com.ixsafen.directloaderviewmodel.ToolsSystemFirmwareFlashingConnectViewModel;
import com.ixsafen.directloaderviewmodel.ToolsSystemFirmwareFlashingDeviceScannerViewModel;
import com.ixsafen.directloaderviewmodel.flashing.directloader.FlashingDirectLoaderConnectViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyConnectViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyDigitalDeviceMainViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyFeatureConfigurationCategoryViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyFlashingProgressViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyFlashingSuccessViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyInstallationOverviewViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyPortConfigurationAnalogBlackViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyPortConfigurationAnalogWhiteViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyPortConfigurationSmartStartViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyRemoteBrandSelectionViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyRemoteSelectionViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilySystemTypeSelectionViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyTemperatureSensorSelectionViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyThreeLockStartViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyTransmissionSelectionViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyVehicleFirmwareSelectionViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyVehicleMakeSelectionViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyVehicleModelSelectionViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyVehicleNotesViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyVehicleYearSelectionViewModel;
import com.ixsafen.voxxblesdk.digital.installer.usecase.ClearInstallationUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.ConnectAndDumpNvfsUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.ConnectUseCase;
import dagger.internal.Provider;

/**
 * Holder for the application component implementation; the nested class does all the wiring, and
 * this outer class adds no state of its own.
 */
public final class DaggerDirectLoaderApplicationComponent {

  /**
   * Each view-model method below builds a new instance on every call and pulls its dependencies
   * from the provider fields at that moment. Whether two view models share one dependency instance
   * depends on how the provider behind a field is bound, not on anything in these methods.
   */
  private static final class DirectLoaderApplicationComponentImpl implements DirectLoaderApplicationComponent {
    private Provider<ConnectUseCase> provideConnectUseCaseProvider;

    private Provider<EraseKey2GoLogsUseCase> provideEraseKey2LogsGoUseCaseProvider;

    private Provider<UpdateDigitalInstallationUseCaseDsFamily> provideUpdateDigitalInstallationUseCaseDsFamilyProvider;

    private Provider<DirectWireInstallationDataModelProvider> provideDirectWireInstallationDataModelProvider;

    private Provider<VehicleFirmwareRepository> provideVehicleFirmwareRepositoryProvider;

    private Provider<DsFamilyInstallationDataModelProvider> provideDigitalInstallationProviderDsFamilyProvider;

    private Provider<RemoteBrandRepository> provideRemoteBrandRepositoryProvider;

    private Provider<RemoteRepository> provideRemoteRepositoryProvider;

    private Provider<NvfsVariableOptionsRepository> provideNvfsVariableOptionsRepositoryProvider;

    private Provider<VehicleYearRepository> provideVehicleYearRepositoryProvider;

    private Provider<VehicleMakeRepository> provideIVehicleMakeRepositoryProvider;

    private Provider<VehicleModelRepository> provideIVehicleModelRepositoryProvider;

    private Provider<AppSettingsRepository> provideAppSettingsRepositoryProvider;

    private Provider<DigitalSystemTypeRepository> provideDigitalSystemTypeRepositoryProvider;

    private Provider<DeviceInfoRepository> provideDeviceInfoRepositoryProvider;

    private Provider<ToolsSystemFirmwareFlashingSettingsRepository> provideToolsSystemFirmwareFlashingSettingsRepositoryProvider;

    private Provider<FeatureCategoryConfigurationRepository> provideFeatureCategoryConfigurationRepositoryProvider;

    private Provider<DsFamilyDigitalSystemFlashingResultModelFactory> provideDsFamilyDigitalSystemFlashingResultModelFactoryProvider;

    private Provider<ProductDocumentsRepository> provideProductDocumentsRepositoryProvider;

    private Provider<DigitalDeviceConnectAndIdentifyDeviceUseCase> provideDigitalDeviceConnectAndIdentifyDeviceUseCaseProvider;

    private Provider<BitwriterConnectAndIdentifyDeviceUseCase> provideBitwriterConnectAndIdentifyDeviceUseCaseProvider;

    /**
     * Four fields share the type InitializeInstallationDataModelFactory (this one and the next
     * three). Arguments of the same type can be swapped in a constructor call without a compile
     * error, so the order used in the connect view models must match their constructors' parameter
     * order exactly.
     */
    private Provider<InitializeInstallationDataModelFactory> provideInitializeDigitalDeviceInstallationFactoryCm800FamilyProvider;

    private Provider<InitializeInstallationDataModelFactory> provideInitializeDigitalDeviceInstallationFactoryDbFamilyProvider;

    private Provider<InitializeInstallationDataModelFactory> provideDsFamilyInitializeDigitalDeviceInstallationProvider;

    private Provider<InitializeInstallationDataModelFactory> provideInitializeBitwriterInstallationFactoryProvider;

    private Provider<AppInfoRepository> provideAppInfoRepositoryProvider;

    private Provider<DsFamilyFlashDigitalSystemInputModelFactory> provideDsFamilyFlashDigitalSystemInputModelProvider;

    private Provider<FlashDigitalSystemInstallationUseCase> provideFlashDigitalSystemInstallationUseCaseProvider;

    private Provider<GetFlashingMainDashboardItemsUseCase> provideGetDashboardItemsForDigitalDeviceMainProvider;

    private Provider<ConnectAndDumpNvfsUseCase> provideConnectAndDumpNvfsUseCaseProvider;

    private Provider<ClearInstallationUseCase> provideClearInstallationUseCaseProvider;

    /**
     * This field supplies UpdateFlashingDsFamilyPortsUseCase. Only the port configuration view
     * models take it (analog black and smart start), so search by this field name rather than the
     * use case name when tracing where it is used.
     */
    private Provider<UpdateFlashingDsFamilyPortsUseCase> provideUpdateFlashingDsFamilySystemTypeUseCaseProvider;

    /**
     * Argument order follows the constructor: both connect-and-identify use cases first. Next come
     * the four installation factories in the order Cm800 family, Db family, DsFamily, bitwriter.
     * Device info and app info come last.
     */
    private FlashingDirectLoaderConnectViewModel flashingDirectLoaderConnectViewModel() {
      return new FlashingDirectLoaderConnectViewModel(provideDigitalDeviceConnectAndIdentifyDeviceUseCaseProvider.get(), provideBitwriterConnectAndIdentifyDeviceUseCaseProvider.get(), provideInitializeDigitalDeviceInstallationFactoryCm800FamilyProvider.get(), provideInitializeDigitalDeviceInstallationFactoryDbFamilyProvider.get(), provideDsFamilyInitializeDigitalDeviceInstallationProvider.get(), provideInitializeBitwriterInstallationFactoryProvider.get(), provideDeviceInfoRepositoryProvider.get(), provideAppInfoRepositoryProvider.get());
    }

    /**
     * iBleScannerRepository() is called afresh here rather than read from a provider field. The
     * same applies to the other two scanner view models.
     */
    private DirectLoaderDeviceScannerViewModel directLoaderDeviceScannerViewModel() {
      return new DirectLoaderDeviceScannerViewModel(iBleScannerRepository(), provideDeviceInfoRepositoryProvider.get(), provideAppSettingsRepositoryProvider.get());
    }

    private DsFamilyDeviceScannerViewModel dsFamilyDeviceScannerViewModel() {
      return new DsFamilyDeviceScannerViewModel(iBleScannerRepository(), provideDeviceInfoRepositoryProvider.get());
    }

    private BaseConnectionHostRootNavigationViewModel baseConnectionHostRootNavigationViewModel() {
      return new BaseConnectionHostRootNavigationViewModel(provideDeviceInfoRepositoryProvider.get());
    }

    /**
     * The three ToolsSystemFirmwareFlashing view models all read
     * ToolsSystemFirmwareFlashingSettingsRepository from the same provider. Any handoff between
     * the scan, connect and confirm screens through that repository relies on that shared binding.
     */
    private ToolsSystemFirmwareFlashingDeviceScannerViewModel toolsSystemFirmwareFlashingDeviceScannerViewModel(
        ) {
      return new ToolsSystemFirmwareFlashingDeviceScannerViewModel(iBleScannerRepository(), provideDeviceInfoRepositoryProvider.get(), provideToolsSystemFirmwareFlashingSettingsRepositoryProvider.get());
    }

    private ToolsSystemFirmwareFlashingConnectViewModel toolsSystemFirmwareFlashingConnectViewModel(
        ) {
      // The NVFS dump use case comes before the plain connect use case. Both are distinct types,
      // so a wrong order here would fail to compile rather than mis-wire.
      return new ToolsSystemFirmwareFlashingConnectViewModel(provideConnectAndDumpNvfsUseCaseProvider.get(), provideConnectUseCaseProvider.get(), provideToolsSystemFirmwareFlashingSettingsRepositoryProvider.get(), provideDeviceInfoRepositoryProvider.get());
    }

    private ToolsSystemFirmwareFlashingConfirmDeviceViewModel toolsSystemFirmwareFlashingConfirmDeviceViewModel(
        ) {
      return new ToolsSystemFirmwareFlashingConfirmDeviceViewModel(provideToolsSystemFirmwareFlashingSettingsRepositoryProvider.get());
    }

    /**
     * Most DsFamily selection view models take the same trio in some order: a lookup repository,
     * the DsFamily installation provider and the DsFamily update use case. The position of the
     * installation provider differs between constructors (second here, first in the temperature
     * sensor one), so copy an existing call with care.
     */
    private FlashingDsFamilyVehicleFirmwareSelectionViewModel flashingDsFamilyVehicleFirmwareSelectionViewModel(
        ) {
      return new FlashingDsFamilyVehicleFirmwareSelectionViewModel(provideVehicleFirmwareRepositoryProvider.get(), provideDigitalInstallationProviderDsFamilyProvider.get(), provideUpdateDigitalInstallationUseCaseDsFamilyProvider.get());
    }

    private FlashingDsFamilyInstallationOverviewViewModel flashingDsFamilyInstallationOverviewViewModel(
        ) {
      // Overview, port configuration white, vehicle notes and several other DsFamily screens
      // receive only the installation provider. Changing that provider's binding therefore affects
      // every DsFamily screen at once.
      return new FlashingDsFamilyInstallationOverviewViewModel(provideDigitalInstallationProviderDsFamilyProvider.get());
    }

    private FlashingDsFamilyDigitalDeviceMainViewModel flashingDsFamilyDigitalDeviceMainViewModel(
        ) {
      // The DsFamily main screen is the only view model here that receives the EraseKey2GoLogs and
      // ClearInstallation use cases alongside the dashboard items use case.
      return new FlashingDsFamilyDigitalDeviceMainViewModel(provideDigitalInstallationProviderDsFamilyProvider.get(), provideEraseKey2LogsGoUseCaseProvider.get(), provideGetDashboardItemsForDigitalDeviceMainProvider.get(), provideClearInstallationUseCaseProvider.get());
    }

    private FlashingDsFamilyPortConfigurationAnalogWhiteViewModel flashingDsFamilyPortConfigurationAnalogWhiteViewModel(
        ) {
      return new FlashingDsFamilyPortConfigurationAnalogWhiteViewModel(provideDigitalInstallationProviderDsFamilyProvider.get());
    }

    private FlashingDsFamilyPortConfigurationAnalogBlackViewModel flashingDsFamilyPortConfigurationAnalogBlackViewModel(
        ) {
      return new FlashingDsFamilyPortConfigurationAnalogBlackViewModel(provideDigitalInstallationProviderDsFamilyProvider.get(), provideUpdateFlashingDsFamilySystemTypeUseCaseProvider.get());
    }

    private FlashingDsFamilyFlashingProgressViewModel flashingDsFamilyFlashingProgressViewModel(
        ) {
      // Flashing progress is the only consumer of the input model factory, the flashing use case
      // and the result model factory. All three must be bound for this screen to be built.
      return new FlashingDsFamilyFlashingProgressViewModel(provideDigitalInstallationProviderDsFamilyProvider.get(), provideDsFamilyFlashDigitalSystemInputModelProvider.get(), provideFlashDigitalSystemInstallationUseCaseProvider.get(), provideDsFamilyDigitalSystemFlashingResultModelFactoryProvider.get());
    }

    private FlashingDsFamilyFlashingSuccessViewModel flashingDsFamilyFlashingSuccessViewModel() {
      // This screen takes both the DsFamily installation provider and the direct-wire installation
      // provider, plus the product documents repository.
      return new FlashingDsFamilyFlashingSuccessViewModel(provideDigitalInstallationProviderDsFamilyProvider.get(), provideProductDocumentsRepositoryProvider.get(), provideDirectWireInstallationDataModelProvider.get());
    }

    private FlashingDsFamilyConnectViewModel flashingDsFamilyConnectViewModel() {
      // Same arguments as the direct-loader connect view model, minus the bitwriter
      // connect-and-identify use case. The bitwriter installation factory is still passed in
      // fourth factory position.
      return new FlashingDsFamilyConnectViewModel(provideDigitalDeviceConnectAndIdentifyDeviceUseCaseProvider.get(), provideInitializeDigitalDeviceInstallationFactoryCm800FamilyProvider.get(), provideInitializeDigitalDeviceInstallationFactoryDbFamilyProvider.get(), provideDsFamilyInitializeDigitalDeviceInstallationProvider.get(), provideInitializeBitwriterInstallationFactoryProvider.get(), provideDeviceInfoRepositoryProvider.get(), provideAppInfoRepositoryProvider.get());
    }

    private DeviceConnectedNavigationRootViewModel deviceConnectedNavigationRootViewModel() {
      return new DeviceConnectedNavigationRootViewModel(provideDeviceInfoRepositoryProvider.get());
    }

    private FlashingDsFamilyVehicleNotesViewModel flashingDsFamilyVehicleNotesViewModel() {
      return new FlashingDsFamilyVehicleNotesViewModel(provideDigitalInstallationProviderDsFamilyProvider.get());
    }

    private FlashingDsFamilySystemTypeSelectionViewModel flashingDsFamilySystemTypeSelectionViewModel(
        ) {
      return new FlashingDsFamilySystemTypeSelectionViewModel(provideDigitalSystemTypeRepositoryProvider.get(), provideDigitalInstallationProviderDsFamilyProvider.get(), provideUpdateDigitalInstallationUseCaseDsFamilyProvider.get());
    }

    private FlashingDsFamilyVehicleYearSelectionViewModel flashingDsFamilyVehicleYearSelectionViewModel(
        ) {
      return new FlashingDsFamilyVehicleYearSelectionViewModel(provideVehicleYearRepositoryProvider.get(), provideDigitalInstallationProviderDsFamilyProvider.get(), provideUpdateDigitalInstallationUseCaseDsFamilyProvider.get());
    }

    private FlashingDsFamilyRemoteBrandSelectionViewModel flashingDsFamilyRemoteBrandSelectionViewModel(
        ) {
      return new FlashingDsFamilyRemoteBrandSelectionViewModel(provideRemoteBrandRepositoryProvider.get(), provideDigitalInstallationProviderDsFamilyProvider.get(), provideUpdateDigitalInstallationUseCaseDsFamilyProvider.get());
    }

    private FlashingDsFamilyRemoteSelectionViewModel flashingDsFamilyRemoteSelectionViewModel() {
      return new FlashingDsFamilyRemoteSelectionViewModel(provideRemoteRepositoryProvider.get(), provideDigitalInstallationProviderDsFamilyProvider.get(), provideUpdateDigitalInstallationUseCaseDsFamilyProvider.get());
    }

    private FlashingDsFamilyTemperatureSensorSelectionViewModel flashingDsFamilyTemperatureSensorSelectionViewModel(
        ) {
      // Unlike its sibling selection view models, this constructor takes the installation provider
      // first and the NVFS variable options repository second.
      return new FlashingDsFamilyTemperatureSensorSelectionViewModel(provideDigitalInstallationProviderDsFamilyProvider.get(), provideNvfsVariableOptionsRepositoryProvider.get(), provideUpdateDigitalInstallationUseCaseDsFamilyProvider.get());
    }

    private FlashingDsFamilyTransmissionSelectionViewModel flashingDsFamilyTransmissionSelectionViewModel(
        ) {
      // There is no lookup repository here. The transmission choices are not supplied through this
      // component, only the installation provider and update use case.
      return new FlashingDsFamilyTransmissionSelectionViewModel(provideDigitalInstallationProviderDsFamilyProvider.get(), provideUpdateDigitalInstallationUseCaseDsFamilyProvider.get());
    }

    private FlashingDsFamilyVehicleMakeSelectionViewModel flashingDsFamilyVehicleMakeSelectionViewModel(
        ) {
      return new FlashingDsFamilyVehicleMakeSelectionViewModel(provideIVehicleMakeRepositoryProvider.get(), provideDigitalInstallationProviderDsFamilyProvider.get(), provideUpdateDigitalInstallationUseCaseDsFamilyProvider.get());
    }

    private FlashingDsFamilyVehicleModelSelectionViewModel flashingDsFamilyVehicleModelSelectionViewModel(
        ) {
      return new FlashingDsFamilyVehicleModelSelectionViewModel(provideIVehicleModelRepositoryProvider.get(), provideDigitalInstallationProviderDsFamilyProvider.get(), provideUpdateDigitalInstallationUseCaseDsFamilyProvider.get());
    }

    private FlashingDsFamilyPortConfigurationSmartStartViewModel flashingDsFamilyPortConfigurationSmartStartViewModel(
        ) {
      return new FlashingDsFamilyPortConfigurationSmartStartViewModel(provideDigitalInstallationProviderDsFamilyProvider.get(), provideUpdateFlashingDsFamilySystemTypeUseCaseProvider.get());
    }

    private FlashingDsFamilyThreeLockStartViewModel flashingDsFamilyThreeLockStartViewModel() {
      return new FlashingDsFamilyThreeLockStartViewModel(provideDigitalInstallationProviderDsFamilyProvider.get(), provideUpdateDigitalInstallationUseCaseDsFamilyProvider.get());
    }

    private FlashingDsFamilyFeatureConfigurationCategoryViewModel flashingDsFamilyFeatureConfigurationCategoryViewModel(
        ) {
      // The feature category screen reads categories from FeatureCategoryConfigurationRepository
      // and does not receive the DsFamily update use case.
      return new FlashingDsFamilyFeatureConfigurationCategoryViewModel(provideDigitalInstallationProviderDsFamilyProvider.get(), provideFeatureCategoryConfigurationRepositoryProvider.get());
    }

  }
}
