package com.ixsafen.directloader.di;

import android.content.Context;

import com.polidea.rxandroidble3.RxBleClient;
import com.squareup.moshi.Moshi;
import com.ixsafen.directloaderapi.IDirectLoaderApi;
import com.ixsafen.directloaderapi.IDirectLoaderAuthApi;
import com.ixsafen.directloaderapi.factory.ApiAppInfoModelFactory;
import com.ixsafen.directloaderapi.interceptor.DirectLoaderAuthenticationInterceptor;
import com.ixsafen.directloaderapi.json.retrofit.DirectLoaderJsonRetrofitApi;
import com.ixsafen.directloaderapi.json.retrofit.DirectLoaderJsonRetrofitAuthApi;
import com.ixsafen.directloaderapi.provider.IDirectLoaderSessionProvider;
import com.ixsafen.directloaderdomain.factory.InitializeInstallationDataModelFactory;
import com.ixsafen.directloaderdomain.factory.flashdigitalsysteminputmodel.DbFamilyFlashDigitalSystemInputModelFactory;
import com.ixsafen.directloaderdomain.factory.flashdigitalsysteminputmodel.DsFamilyFlashDigitalSystemInputModelFactory;
import com.ixsafen.directloaderdomain.provider.BitwriterInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.provider.Cm800FamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.provider.DirectWireInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.AutomaticConnectAndIdentifyDeviceUseCase;
import com.ixsafen.directloaderdomain.usecase.BitwriterConnectAndIdentifyDeviceUseCase;
import com.ixsafen.directloaderdomain.usecase.BitwriterReadDeviceInfoUseCase;
import com.ixsafen.directloaderdomain.usecase.DigitalDeviceConnectAndIdentifyDeviceUseCase;
import com.ixsafen.directloaderdomain.usecase.EraseKey2GoLogsUseCase;
import com.ixsafen.directloaderdomain.usecase.FlashDigitalSystemInstallationUseCase;
import com.ixsafen.directloaderdomain.usecase.GetInstallationFirmwareFeaturesUseCase;
import com.ixsafen.directloaderdomain.usecase.GetModuleConfigurationTypeUseCase;
import com.ixsafen.directloaderdomain.usecase.GlobalSettingsUseCase;
import com.ixsafen.directloaderdomain.usecase.HeartbeatUseCase;
import com.ixsafen.directloaderdomain.usecase.ILoginUseCase;
import com.ixsafen.directloaderdomain.usecase.InitializeKey2GoUseCase;
import com.ixsafen.directloaderdomain.usecase.Key2GoProcessingUseCase;
import com.ixsafen.directloaderdomain.usecase.Key2GoReadyUseCase;
import com.ixsafen.directloaderdomain.usecase.RefreshLoginUseCase;
import com.ixsafen.directloaderdomain.usecase.flashing.GetFlashingMainDashboardItemsUseCase;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateBitwriterInstallationUseCase;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDbFamily;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDirectWire;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDsFamily;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseVehicleSolutions;
import com.ixsafen.directloaderdomain.usecase.flashing.dbfamily.GetDbFamilyD2dTypesUseCase;
import com.ixsafen.directloaderpersistence.database.DirectLoaderDatabase;
import com.ixsafen.directloaderrepository.AppInfoRepository;
import com.ixsafen.directloaderrepository.AppSettingsRepository;
import com.ixsafen.directloaderrepository.BitwriterConfigurationGroupRepository;
import com.ixsafen.directloaderrepository.BitwriterConfigurationRepository;
import com.ixsafen.directloaderrepository.CountryRegionRepository;
import com.ixsafen.directloaderrepository.D2dFunctionsRepository;
import com.ixsafen.directloaderrepository.DashboardRootRepository;
import com.ixsafen.directloaderrepository.DatabaseRepository;
import com.ixsafen.directloaderrepository.DeviceInfoRepository;
import com.ixsafen.directloaderrepository.DigitalSystemFlashingResultRepository;
import com.ixsafen.directloaderrepository.DigitalSystemTypeRepository;
import com.ixsafen.directloaderrepository.DirectWireRepository;
import com.ixsafen.directloaderrepository.Ds4WhitelistRepository;
import com.ixsafen.directloaderrepository.FeatureCategoryConfigurationRepository;
import com.ixsafen.directloaderrepository.FirmwareFeatureRepository;
import com.ixsafen.directloaderrepository.IApiCallHistoryRepository;
import com.ixsafen.directloaderrepository.IAuthRepository;
import com.ixsafen.directloaderrepository.ISettingsMenuRepository;
import com.ixsafen.directloaderrepository.IToolsBleScannerSettingsRepository;
import com.ixsafen.directloaderrepository.IToolsCommandTesterRepository;
import com.ixsafen.directloaderrepository.InstallationRepository;
import com.ixsafen.directloaderrepository.Key2GoKeyTypeRepository;
import com.ixsafen.directloaderrepository.NewsRepository;
import com.ixsafen.directloaderrepository.NvfsSignatureRepository;
import com.ixsafen.directloaderrepository.NvfsVariableOptionsRepository;
import com.ixsafen.directloaderrepository.ProductDocumentsRepository;
import com.ixsafen.directloaderrepository.ProductFirmwareRepository;
import com.ixsafen.directloaderrepository.RemoteBrandRepository;
import com.ixsafen.directloaderrepository.RemoteRepository;
import com.ixsafen.directloaderrepository.ToolsDeviceAdvancedMainRepository;
import com.ixsafen.directloaderrepository.ToolsSystemFirmwareFlashingSettingsRepository;
import com.ixsafen.directloaderrepository.VehicleMakeRepository;
import com.ixsafen.directloaderrepository.VehicleModelRepository;
import com.ixsafen.directloaderrepository.factory.NvfsDumpToApiDataFactory;
import com.ixsafen.directloaderrepository.factory.digitalsystemflashingresultdbmodel.DbFamilyDigitalSystemFlashingResultModelFactory;
import com.ixsafen.directloaderrepository.factory.digitalsystemflashingresultdbmodel.DsFamilyDigitalSystemFlashingResultModelFactory;
import com.ixsafen.voxxblesdk.IVoxxBleLogger;
import com.ixsafen.voxxblesdk.digital.installer.provider.IFirmwareDataProvider;
import com.ixsafen.voxxblesdk.digital.installer.provider.NvfsSignatureProvider;
import com.ixsafen.voxxblesdk.digital.installer.repository.BleSettingsRepository;
import com.ixsafen.voxxblesdk.digital.installer.usecase.AutomaticScanBusUseCaseInitializeFactory;
import com.ixsafen.voxxblesdk.digital.installer.usecase.ChangeDigitalDeviceOsStateUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.ClearInstallationUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.ConnectAndDumpNvfsUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.ConnectUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.DeleteNvfsEntryUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.DirectLoaderDs4PortMaintenanceUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.DirectLoaderScanBusUseCaseInitializeFactory;
import com.ixsafen.voxxblesdk.digital.installer.usecase.DsFamilyPortConfigurationUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.FlashDigitalSystemUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.ForceOsScanBusUseCaseInitializeFactory;
import com.ixsafen.voxxblesdk.digital.installer.usecase.NvfsDumpUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.PowerCycleDirectLoaderUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.ReadSensor8504dDataUseCase;
import com.ixsafen.voxxblesdk.digital.usecase.ds4.whitelist.Ds4WhitelistDeleteTrustedDeviceUseCase;
import com.ixsafen.voxxblesdk.digital.usecase.ds4.whitelist.Ds4WhitelistRenameTrustedDeviceUseCase;
import com.ixsafen.voxxcore.provider.INetworkInfo;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Generated Dagger component for the application graph.
 */
public final class DaggerDirectLoaderApplicationComponent {
  /**
   * Private so that instances come only through builder(); the class itself holds no state.
   */
  private DaggerDirectLoaderApplicationComponent() {}

  /**
   * Each call returns a fresh Builder, so nothing is shared between separate builders at this
   * level.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds one Provider per binding in the graph. No field is final or has an initializer, so each
   * stays null until assigned, and the order of declarations has no effect on behaviour. Whether
   * get() on a field hands out one shared instance or a new one per call depends on the object
   * assigned, not on the field's type.
   */
  private static final class DirectLoaderApplicationComponentImpl implements DirectLoaderApplicationComponent {
    /**
     * One of two Moshi bindings, the other being provideMoshiProvider2. Both have the same type,
     * so the compiler cannot catch a consumer wired to the wrong one.
     */
    private Provider<Moshi> provideMoshiProvider;

    private Provider<RxBleClient> provideRxBleClientProvider;

    private Provider<Context> provideContextProvider;

    /**
     * First of three OkHttpClient bindings, with provideOkHttpClientAuthProvider and
     * provideOkHttpClientProvider. They differ only by field, so swapping any two still compiles.
     */
    private Provider<OkHttpClient> provideOkHttpClientBaseProvider;

    private Provider<IDirectLoaderSessionProvider> provideIDirectLoaderSessionProvider;

    /**
     * Retrofit for the auth API. provideRetrofitProvider is the other Retrofit binding, and the
     * two are told apart only by field.
     */
    private Provider<Retrofit> provideRetrofitAuthProvider;

    private Provider<DirectLoaderJsonRetrofitAuthApi> provideAuthApiProvider;

    private Provider<IDirectLoaderAuthApi> provideDirectLoaderAuthApiProvider;

    /**
     * Second Moshi binding, kept apart from provideMoshiProvider despite the identical type.
     */
    private Provider<Moshi> provideMoshiProvider2;

    private Provider<DirectLoaderDatabase> provideDatabaseProvider;

    private Provider<IAuthRepository> provideAuthRepositoryProvider;

    private Provider<DeviceInfoRepository> provideDeviceInfoRepositoryProvider;

    private Provider<CountryRegionRepository> provideCountryRegionRepositoryProvider;

    private Provider<OkHttpClient> provideOkHttpClientAuthProvider;

    private Provider<GlobalSettingsUseCase> provideGlobalSettingsUseCaseProvider;

    private Provider<DirectLoaderAuthenticationInterceptor> provideDirectLoaderAuthenticationInterceptorProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * One of four String bindings, with the forgot-password key, the login auth key and the
     * webview URL providers. Nothing in the type separates a base URL from a key, so each consumer
     * depends on reading the right field.
     */
    private Provider<String> provideApiBaseUrlProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<DirectLoaderJsonRetrofitApi> provideApiProvider;

    private Provider<IDirectLoaderApi> provideDirectLoaderApiProvider;

    private Provider<ApiAppInfoModelFactory> provideApiAppInfoModelFactoryProvider;

    private Provider<RefreshLoginUseCase> provideRefreshLoginUseCaseProvider;

    private Provider<NewsRepository> provideNewsRepositoryProvider;

    private Provider<FirmwareFeatureRepository> provideFirmwareFeatureRepositoryProvider;

    private Provider<FeatureCategoryConfigurationRepository> provideFeatureCategoryConfigurationRepositoryProvider;

    private Provider<BitwriterConfigurationGroupRepository> provideBitwriterConfigurationGroupRepositoryProvider;

    /**
     * One of four InitializeInstallationDataModelFactory bindings, the others being the DbFamily,
     * Cm800Family and DsFamily ones. All share one type, so a mix-up compiles.
     */
    private Provider<InitializeInstallationDataModelFactory> provideInitializeBitwriterInstallationFactoryProvider;

    private Provider<BitwriterInstallationDataModelProvider> provideBitwriterInstallationDataModelProvider;

    /**
     * One of three GetFlashingMainDashboardItemsUseCase bindings, alongside the digital-device and
     * direct-wire ones. All share one type, so a mix-up compiles.
     */
    private Provider<GetFlashingMainDashboardItemsUseCase> provideGetDashboardItemsForBitwriterMainProvider;

    private Provider<BitwriterConfigurationRepository> provideBitwriterConfigurationRepositoryProvider;

    private Provider<ProductFirmwareRepository> provideProductFirmwareRepositoryProvider;

    private Provider<UpdateBitwriterInstallationUseCase> provideUpdateBitwriterInstallationUseCaseProvider;

    private Provider<AppInfoRepository> provideAppInfoRepositoryProvider;

    private Provider<Key2GoKeyTypeRepository> provideKey2GoKeyTypeRepositoryProvider;

    /**
     * Yields INetworkInfo. The DeviceInfoRepository binding is
     * provideDeviceInfoRepositoryProvider.
     */
    private Provider<INetworkInfo> provideDeviceInfoProvider;

    private Provider<String> provideForgotPasswordApiKeyProvider;

    private Provider<String> provideApiLoginAuthKeyProvider;

    private Provider<String> provideDirectechsMobileWebviewUrlProvider;

    private Provider<ISettingsMenuRepository> provideSettingsRepositoryProvider;

    private Provider<IApiCallHistoryRepository> provideApiCallHistoryRepositoryProvider;

    private Provider<DashboardRootRepository> provideDashboardRootRepositoryProvider;

    private Provider<AppSettingsRepository> provideAppSettingsRepositoryProvider;

    private Provider<ILoginUseCase> provideLoginUseCaseProvider;

    private Provider<BitwriterConnectAndIdentifyDeviceUseCase> provideBitwriterConnectAndIdentifyDeviceUseCaseProvider;

    private Provider<BitwriterReadDeviceInfoUseCase> provideBitwriterReadDeviceInfoUseCaseProvider;

    private Provider<IVoxxBleLogger> provideIVoxxBleLoggerProvider;

    private Provider<NvfsDumpToApiDataFactory> provideNvfsDumpToApiDataFactoryProvider;

    private Provider<NvfsDumpUseCase> provideNvfsDumpUseCaseProvider;

    private Provider<ForceOsScanBusUseCaseInitializeFactory> provideForceOsScanBusUseCaseInitializeFactoryProvider;

    private Provider<IFirmwareDataProvider> provideFirmwareDataProvider;

    private Provider<NvfsSignatureProvider> provideNvfsSignatureProvider;

    private Provider<BleSettingsRepository> provideBleSettingsRepositoryImplProvider;

    private Provider<DigitalSystemTypeRepository> provideDigitalSystemTypeRepositoryProvider;

    private Provider<DirectLoaderScanBusUseCaseInitializeFactory> provideDirectLoaderScanBusUseCaseInitializeFactoryProvider;

    private Provider<AutomaticScanBusUseCaseInitializeFactory> provideAutomaticScanBusUseCaseInitializeFactoryProvider;

    private Provider<ConnectUseCase> provideConnectUseCaseProvider;

    private Provider<AutomaticConnectAndIdentifyDeviceUseCase> provideAutomaticConnectAndIdentifyDeviceUseCaseProvider;

    private Provider<DigitalDeviceConnectAndIdentifyDeviceUseCase> provideDigitalDeviceConnectAndIdentifyDeviceUseCaseProvider;

    private Provider<Key2GoProcessingUseCase> provideKey2GoProcessingUseCaseProvider;

    private Provider<InitializeKey2GoUseCase> provideInitializeKey2GoUseCaseProvider;

    /**
     * Yields a factory, not a model, despite the field name.
     */
    private Provider<DbFamilyFlashDigitalSystemInputModelFactory> provideDbFamilyFlashDigitalSystemInputModelProvider;

    /**
     * Yields ToolsDeviceAdvancedMainRepository, whatever the field name suggests.
     */
    private Provider<ToolsDeviceAdvancedMainRepository> provideToolsConnectedMainItemsRepositoryProvider;

    private Provider<Key2GoReadyUseCase> provideKey2GoReadyUseCaseProvider;

    private Provider<EraseKey2GoLogsUseCase> provideEraseKey2LogsGoUseCaseProvider;

    private Provider<InstallationRepository> provideInstallationRepositoryProvider;

    private Provider<PowerCycleDirectLoaderUseCase> providePowerCycleDirectLoaderUseCaseImplProvider;

    private Provider<UpdateDigitalInstallationUseCaseDbFamily> provideUpdateDigitalInstallationUseCaseDbFamilyProvider;

    private Provider<DigitalSystemFlashingResultRepository> provideDigitalSystemFlashingResultRepositoryProvider;

    private Provider<DbFamilyDigitalSystemFlashingResultModelFactory> provideDbFamilyDigitalSystemFlashingResultModelFactoryProvider;

    private Provider<DbFamilyInstallationDataModelProvider> provideDigitalInstallationProviderDbFamilyProvider;

    private Provider<InitializeInstallationDataModelFactory> provideInitializeDigitalDeviceInstallationFactoryDbFamilyProvider;

    private Provider<GetFlashingMainDashboardItemsUseCase> provideGetDashboardItemsForDigitalDeviceMainProvider;

    private Provider<UpdateDigitalInstallationUseCaseDirectWire> provideUpdateDigitalInstallationUseCaseDirectWireProvider;

    private Provider<DirectWireRepository> provideDirectWireRepositoryProvider;

    private Provider<DirectWireInstallationDataModelProvider> provideDirectWireInstallationDataModelProvider;

    private Provider<GetInstallationFirmwareFeaturesUseCase> provideGetInstallationFirmwareFeaturesUseCaseProvider;

    private Provider<GetFlashingMainDashboardItemsUseCase> provideGetDashboardItemsForDirectWireMainProvider;

    private Provider<UpdateDigitalInstallationUseCaseVehicleSolutions> provideUpdateDigitalInstallationUseCaseVehicleSolutionsProvider;

    private Provider<DsFamilyDigitalSystemFlashingResultModelFactory> provideDsFamilyDigitalSystemFlashingResultModelFactoryProvider;

    private Provider<Cm800FamilyInstallationDataModelProvider> provideDigitalInstallationProviderCm800FamilyProvider;

    private Provider<DsFamilyInstallationDataModelProvider> provideDigitalInstallationProviderDsFamilyProvider;

    private Provider<InitializeInstallationDataModelFactory> provideInitializeDigitalDeviceInstallationFactoryCm800FamilyProvider;

    private Provider<InitializeInstallationDataModelFactory> provideDsFamilyInitializeDigitalDeviceInstallationProvider;

    private Provider<UpdateDigitalInstallationUseCaseDsFamily> provideUpdateDigitalInstallationUseCaseDsFamilyProvider;

    /**
     * Typed ChangeDigitalDeviceOsStateUseCase. The field name is its only Ds4 link.
     */
    private Provider<ChangeDigitalDeviceOsStateUseCase> provideChangeDs4StateUseCaseProvider;

    /**
     * Yields a factory, not a model, despite the field name.
     */
    private Provider<DsFamilyFlashDigitalSystemInputModelFactory> provideDsFamilyFlashDigitalSystemInputModelProvider;

    private Provider<DsFamilyPortConfigurationUseCase> provideDsFamilyPortConfigurationUseCaseProvider;

    private Provider<DirectLoaderDs4PortMaintenanceUseCase> provideDirectLoaderDs4PortMaintenanceUseCaseProvider;

    private Provider<ClearInstallationUseCase> provideClearInstallationUseCaseProvider;

    /**
     * Yields FlashDigitalSystemUseCase. FlashDigitalSystemInstallationUseCase is a separate
     * binding, provideFlashDigitalSystemInstallationUseCaseProvider.
     */
    private Provider<FlashDigitalSystemUseCase> provideFlashDigitalSystemFirmwareUseCaseProvider;

    private Provider<IToolsBleScannerSettingsRepository> provideToolsBleScannerSettingsRepositoryProvider;

    private Provider<IToolsCommandTesterRepository> provideToolsCommandTesterRepositoryProvider;

    private Provider<D2dFunctionsRepository> provideD2dFunctionsRepositoryProvider;

    private Provider<ConnectAndDumpNvfsUseCase> provideConnectAndDumpNvfsUseCaseProvider;

    private Provider<DeleteNvfsEntryUseCase> provideDeleteNvfsEntryUseCaseProvider;

    private Provider<VehicleMakeRepository> provideIVehicleMakeRepositoryProvider;

    private Provider<VehicleModelRepository> provideIVehicleModelRepositoryProvider;

    private Provider<Ds4WhitelistRepository> provideDs4WhitelistRepositoryProvider;

    private Provider<Ds4WhitelistRenameTrustedDeviceUseCase> provideDs4WhitelistRenameTrustedDeviceUseCaseProvider;

    private Provider<Ds4WhitelistDeleteTrustedDeviceUseCase> provideDs4WhitelistDeleteTrustedDeviceUseCaseProvider;

    private Provider<GetDbFamilyD2dTypesUseCase> provideGetDbFamilyD2dTypesUseCaseProvider;

    private Provider<DatabaseRepository> provideDatabaseRepositoryProvider;

    private Provider<RemoteBrandRepository> provideRemoteBrandRepositoryProvider;

    private Provider<RemoteRepository> provideRemoteRepositoryProvider;

    private Provider<GetModuleConfigurationTypeUseCase> provideGetModuleConfigurationTypeUseCaseProvider;

    private Provider<ProductDocumentsRepository> provideProductDocumentsRepositoryProvider;

    private Provider<NvfsSignatureRepository> provideNvfsSignatureRepositoryProvider;

    private Provider<NvfsVariableOptionsRepository> provideNvfsVariableOptionsRepositoryProvider;

    private Provider<ToolsSystemFirmwareFlashingSettingsRepository> provideToolsSystemFirmwareFlashingSettingsRepositoryProvider;

    private Provider<ReadSensor8504dDataUseCase> provideReadSensor8504dDataUseCaseProvider;

    private Provider<HeartbeatUseCase> provideHeartbeatUseCaseProvider;

    private Provider<FlashDigitalSystemInstallationUseCase> provideFlashDigitalSystemInstallationUseCaseProvider;
  }
}
