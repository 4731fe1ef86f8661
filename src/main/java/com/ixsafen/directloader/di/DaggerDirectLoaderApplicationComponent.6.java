package com.ixsafen.directloader.di;

import android.content.Context;

import com.polidea.rxandroidble3.RxBleClient;
import com.squareup.moshi.Moshi;
import com.ixsafen.directloaderapi.IDirectLoaderAuthApi;
import com.ixsafen.directloaderapi.di.DirectLoaderJsonApiModule;
import com.ixsafen.directloaderapi.di.DirectLoaderJsonAuthApiModule;
import com.ixsafen.directloaderapi.di.DirectLoaderJsonAuthApiModule_ProvideAuthApiFactory;
import com.ixsafen.directloaderapi.di.DirectLoaderJsonAuthApiModule_ProvideDirectLoaderAuthApiFactory;
import com.ixsafen.directloaderapi.di.DirectLoaderJsonAuthApiModule_ProvideOkHttpClientAuthFactory;
import com.ixsafen.directloaderapi.di.DirectLoaderJsonAuthApiModule_ProvideRetrofitAuthFactory;
import com.ixsafen.directloaderapi.di.DirectLoaderJsonSharedApiModule;
import com.ixsafen.directloaderapi.di.DirectLoaderJsonSharedApiModule_ProvideMoshiFactory;
import com.ixsafen.directloaderapi.di.DirectLoaderJsonSharedApiModule_ProvideOkHttpClientBaseFactory;
import com.ixsafen.directloaderapi.json.retrofit.DirectLoaderJsonRetrofitAuthApi;
import com.ixsafen.directloaderapi.provider.IDirectLoaderSessionProvider;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideIDirectLoaderSessionProviderFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideLoginUseCaseFactory;
import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.provider.VehicleSolutionsInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.ILoginUseCase;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDsFamily;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseVehicleSolutions;
import com.ixsafen.directloaderpersistence.database.DirectLoaderDatabase;
import com.ixsafen.directloaderpersistence.di.DirectLoaderPersistenceModule;
import com.ixsafen.directloaderpersistence.di.DirectLoaderPersistenceModule_ProvideDatabaseFactory;
import com.ixsafen.directloaderpersistence.secure.IVoxxSecurePersistence;
import com.ixsafen.directloaderrepository.AppInfoRepository;
import com.ixsafen.directloaderrepository.AppSettingsRepository;
import com.ixsafen.directloaderrepository.DatabaseRepository;
import com.ixsafen.directloaderrepository.IApiCallHistoryRepository;
import com.ixsafen.directloaderrepository.IAuthRepository;
import com.ixsafen.directloaderrepository.UserRepository;
import com.ixsafen.directloaderrepository.VehicleMakeRepository;
import com.ixsafen.directloaderrepository.VehicleModelRepository;
import com.ixsafen.directloaderrepository.VehicleSolutionsRepository;
import com.ixsafen.directloaderrepository.VehicleYearRepository;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule_ProvideApiCallHistoryRepositoryFactory;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule_ProvideAuthRepositoryFactory;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule_ProvideDatabaseRepositoryFactory;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule_ProvideUserRepositoryFactory;
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyBusScannerViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyDirectLoaderSwitchToMaintenancePortViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilySensor8504dConfigurationViewModel;
import com.ixsafen.directloaderviewmodel.tools.deviceadvanced.ToolsDeviceAdvancedSensor8504dViewModel;
import com.ixsafen.directloaderviewmodel.tools.deviceadvanced.ToolsDeviceAdvancedSensorsViewModel;
import com.ixsafen.directloaderviewmodel.vehiclesolutions.VehicleSolutionsSearchViewModel;
import com.ixsafen.directloaderviewmodel.vehiclesolutions.VehicleSolutionsVehicleMakeSelectionViewModel;
import com.ixsafen.directloaderviewmodel.vehiclesolutions.VehicleSolutionsVehicleModelSelectionsViewModel;
import com.ixsafen.directloaderviewmodel.vehiclesolutions.VehicleSolutionsVehicleYearSelectionViewModel;
import com.ixsafen.voxxblesdk.digital.di.VoxxBleSdkDigitalModule;
import com.ixsafen.voxxblesdk.digital.installer.di.VoxxBleSdkDigitalInstallerModule;
import com.ixsafen.voxxblesdk.digital.installer.di.VoxxBleSdkDigitalInstallerModule_ProvideScanBusUseCaseFactory;
import com.ixsafen.voxxblesdk.digital.installer.usecase.AutomaticScanBusUseCaseInitializeFactory;
import com.ixsafen.voxxblesdk.digital.installer.usecase.DirectLoaderDs4PortMaintenanceUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.ReadSensor8504dDataUseCase;
import com.ixsafen.voxxblesdk.digital.usecase.sensor8504d.UpdateSensor8504dReportUseCase;
import com.ixsafen.voxxblesdk.digital.usecase.sensor8504d.UpdateSensor8504dSensitivityUseCase;
import com.ixsafen.voxxblesdk.digital.usecase.sensor8504d.UpdateSensor8504dTestModeUseCase;
import com.ixsafen.voxxcore.IVoxxKeyStore;
import com.ixsafen.voxxcoreapi.IVoxxApiLogger;
import com.ixsafen.voxxcoreapi.interceptor.VoxxLoggerInterceptor;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger component implementation that wires the application's dependency graph:
 * it builds the view models for the vehicle solutions, tools and flashing screens,
 * and initialises the shared providers (database, repositories, networking and
 * login/session) from the modules.
 */
public final class DaggerDirectLoaderApplicationComponent {

    /**
     * Holds one provider per binding. Those wrapped in DoubleCheck create their instance lazily on
     * the first get() and then return that same instance for the life of this component, even
     * across threads. Unwrapped providers ask their module again on every get().
     */
    private static final class DirectLoaderApplicationComponentImpl implements DirectLoaderApplicationComponent {
        private Provider<DsFamilyInstallationDataModelProvider> provideDigitalInstallationProviderDsFamilyProvider;
        private Provider<VehicleYearRepository> provideVehicleYearRepositoryProvider;
        private Provider<VehicleSolutionsInstallationDataModelProvider> provideVehicleSolutionsInstallationDataModelProvider;
        private Provider<UpdateDigitalInstallationUseCaseVehicleSolutions> provideUpdateDigitalInstallationUseCaseVehicleSolutionsProvider;
        private Provider<VehicleMakeRepository> provideIVehicleMakeRepositoryProvider;
        private Provider<UpdateDigitalInstallationUseCaseDsFamily> provideUpdateDigitalInstallationUseCaseDsFamilyProvider;
        private Provider<AppInfoRepository> provideAppInfoRepositoryProvider;
        private Provider<VehicleModelRepository> provideIVehicleModelRepositoryProvider;
        private Provider<VehicleSolutionsRepository> provideVehicleSolutionsRepositoryProvider;
        private Provider<AutomaticScanBusUseCaseInitializeFactory> provideAutomaticScanBusUseCaseInitializeFactoryProvider;
        private Provider<ReadSensor8504dDataUseCase> provideReadSensor8504dDataUseCaseProvider;
        private Provider<AppSettingsRepository> provideAppSettingsRepositoryProvider;
        private Provider<UpdateSensor8504dTestModeUseCase> provideUpdateSensor8504dTestModeUseCaseProvider;
        private Provider<UpdateSensor8504dSensitivityUseCase> provideUpdateSensor8504dSensitivityUseCaseProvider;
        private Provider<UpdateSensor8504dReportUseCase> provideUpdateSensor8504dReportUseCaseProvider;
        private Provider<DirectLoaderDs4PortMaintenanceUseCase> provideDirectLoaderDs4PortMaintenanceUseCaseProvider;
        private Provider<UserRepository> provideUserRepositoryProvider;
        private Provider<String> provideApiBaseUrlProvider;
        private Provider<IApiCallHistoryRepository> provideApiCallHistoryRepositoryProvider;
        private Provider<String> provideApiLoginAuthKeyProvider;
        private Provider<DirectLoaderJsonRetrofitAuthApi> provideAuthApiProvider;
        private Provider<IAuthRepository> provideAuthRepositoryProvider;
        private Provider<Context> provideContextProvider;
        private Provider<DirectLoaderDatabase> provideDatabaseProvider;
        private Provider<DatabaseRepository> provideDatabaseRepositoryProvider;
        private Provider<IDirectLoaderAuthApi> provideDirectLoaderAuthApiProvider;
        private Provider<String> provideForgotPasswordApiKeyProvider;
        private Provider<IDirectLoaderSessionProvider> provideIDirectLoaderSessionProvider;
        private Provider<ILoginUseCase> provideLoginUseCaseProvider;
        private Provider<Moshi> provideMoshiProvider;
        private Provider<Moshi> provideMoshiProvider2;
        private Provider<OkHttpClient> provideOkHttpClientAuthProvider;
        private Provider<OkHttpClient> provideOkHttpClientBaseProvider;
        private Provider<Retrofit> provideRetrofitAuthProvider;
        private Provider<RxBleClient> provideRxBleClientProvider;
        private Provider<IVoxxApiLogger> provideVoxxApiLoggerProvider;
        private Provider<byte[]> provideVoxxDatabaseKeyProvider;
        private Provider<IVoxxKeyStore> provideVoxxKeyStoreProvider;
        private Provider<VoxxLoggerInterceptor> provideVoxxLoggerInterceptorProvider;
        private Provider<IVoxxSecurePersistence> provideVoxxSecurePersistenceProvider;
        /**
         * This module is kept as a field because the scan bus use case is requested from it
         * directly each time a view model is built, not through a provider.
         */
        private final VoxxBleSdkDigitalInstallerModule voxxBleSdkDigitalInstallerModule;

        /**
         * Each of these methods builds a new view model on every call. The provider fields they
         * read must be assigned before the call, or get() throws NullPointerException.
         */
        private VehicleSolutionsVehicleYearSelectionViewModel vehicleSolutionsVehicleYearSelectionViewModel() {
            return new VehicleSolutionsVehicleYearSelectionViewModel(provideVehicleYearRepositoryProvider.get(), provideVehicleSolutionsInstallationDataModelProvider.get(), provideUpdateDigitalInstallationUseCaseVehicleSolutionsProvider.get(), provideAppInfoRepositoryProvider.get());
        }

        private VehicleSolutionsVehicleMakeSelectionViewModel vehicleSolutionsVehicleMakeSelectionViewModel() {
            return new VehicleSolutionsVehicleMakeSelectionViewModel(provideIVehicleMakeRepositoryProvider.get(), provideVehicleSolutionsInstallationDataModelProvider.get(), provideUpdateDigitalInstallationUseCaseDsFamilyProvider.get());
        }

        private VehicleSolutionsVehicleModelSelectionsViewModel vehicleSolutionsVehicleModelSelectionsViewModel() {
            return new VehicleSolutionsVehicleModelSelectionsViewModel(provideIVehicleModelRepositoryProvider.get(), provideVehicleSolutionsInstallationDataModelProvider.get(), provideUpdateDigitalInstallationUseCaseDsFamilyProvider.get());
        }

        private VehicleSolutionsSearchViewModel vehicleSolutionsSearchViewModel() {
            return new VehicleSolutionsSearchViewModel(provideVehicleSolutionsRepositoryProvider.get(), provideVehicleSolutionsInstallationDataModelProvider.get());
        }

        private ToolsDeviceAdvancedSensorsViewModel toolsDeviceAdvancedSensorsViewModel() {
            // The scan bus use case comes from a direct module call, so every view model built
            // here triggers its own call. The same happens at line 152.
            return new ToolsDeviceAdvancedSensorsViewModel(VoxxBleSdkDigitalInstallerModule_ProvideScanBusUseCaseFactory.provideScanBusUseCase(voxxBleSdkDigitalInstallerModule), provideAutomaticScanBusUseCaseInitializeFactoryProvider.get());
        }

        private ToolsDeviceAdvancedSensor8504dViewModel toolsDeviceAdvancedSensor8504dViewModel() {
            return new ToolsDeviceAdvancedSensor8504dViewModel(provideReadSensor8504dDataUseCaseProvider.get(), provideAppSettingsRepositoryProvider.get(), provideUpdateSensor8504dTestModeUseCaseProvider.get(), provideUpdateSensor8504dSensitivityUseCaseProvider.get(), provideUpdateSensor8504dReportUseCaseProvider.get(), provideDirectLoaderDs4PortMaintenanceUseCaseProvider.get(), provideUserRepositoryProvider.get());
        }

        private FlashingDsFamilyBusScannerViewModel flashingDsFamilyBusScannerViewModel() {
            return new FlashingDsFamilyBusScannerViewModel(provideDigitalInstallationProviderDsFamilyProvider.get(), provideAppSettingsRepositoryProvider.get(), VoxxBleSdkDigitalInstallerModule_ProvideScanBusUseCaseFactory.provideScanBusUseCase(voxxBleSdkDigitalInstallerModule), provideAutomaticScanBusUseCaseInitializeFactoryProvider.get(), provideDirectLoaderDs4PortMaintenanceUseCaseProvider.get());
        }

        private FlashingDsFamilySensor8504dConfigurationViewModel flashingDsFamilySensor8504dConfigurationViewModel() {
            // This takes the same read and update sensor providers as the tools view model at line
            // 148, plus the DS family installation provider that is used during flashing.
            return new FlashingDsFamilySensor8504dConfigurationViewModel(provideReadSensor8504dDataUseCaseProvider.get(), provideAppSettingsRepositoryProvider.get(), provideUpdateSensor8504dTestModeUseCaseProvider.get(), provideUpdateSensor8504dSensitivityUseCaseProvider.get(), provideUpdateSensor8504dReportUseCaseProvider.get(), provideDigitalInstallationProviderDsFamilyProvider.get(), provideDirectLoaderDs4PortMaintenanceUseCaseProvider.get(), provideUserRepositoryProvider.get());
        }

        private FlashingDsFamilyDirectLoaderSwitchToMaintenancePortViewModel flashingDsFamilyDirectLoaderSwitchToMaintenancePortViewModel() {
            // This needs only the DS family installation provider and the port maintenance use
            // case. The same maintenance provider is also handed to the bus scanner and to both
            // sensor view models.
            return new FlashingDsFamilyDirectLoaderSwitchToMaintenancePortViewModel(provideDigitalInstallationProviderDsFamilyProvider.get(), provideDirectLoaderDs4PortMaintenanceUseCaseProvider.get());
        }

        /**
         * The statements run in dependency order. Each create call captures the provider fields as
         * they are at that moment, so reordering a line ahead of the one that assigns a provider
         * it reads passes null into that factory.
         */
        private void initialize(final DirectLoaderDomainModule directLoaderDomainModule,
                                final DirectLoaderRepositoryModule directLoaderRepositoryModule,
                                final DirectLoaderPersistenceModule directLoaderPersistenceModule,
                                final DirectLoaderLocalModule directLoaderLocalModule,
                                final DirectLoaderJsonApiModule directLoaderJsonApiModule,
                                final DirectLoaderJsonSharedApiModule directLoaderJsonSharedApiModule,
                                final DirectLoaderJsonAuthApiModule directLoaderJsonAuthApiModule,
                                final VoxxBleSdkDigitalInstallerModule voxxBleSdkDigitalInstallerModule,
                                final VoxxBleSdkDigitalModule voxxBleSdkDigitalModule) {
            // The context provider is assigned inside this expression so that it is set before
            // lines 174, 175 and 190 pass it on. A factory keeps the provider reference it was
            // given at create time, so moving this assignment later would hand those factories
            // null. The context factory is not memoized, while the BLE client is built once and
            // then reused.
            this.provideRxBleClientProvider = DoubleCheck.provider(DirectLoaderLocalModule_ProvideRxBleClientFactory.create(directLoaderLocalModule, provideContextProvider = DirectLoaderLocalModule_ProvideContextFactory.create(directLoaderLocalModule)));
            Provider voxxKeyStoreProvider = provideVoxxKeyStoreProvider = DoubleCheck.provider(DirectLoaderLocalModule_ProvideVoxxKeyStoreFactory.create(directLoaderLocalModule));
            // The database key provider is not memoized, so each get() asks the module for the key
            // again. The database on the next line is wrapped in DoubleCheck, though, so the key
            // is only read when that single database is first built. The cast only narrows the
            // type for passing on; the same object is stored in the field. Secure persistence
            // needs the context and the key store from line 173, so both must already be assigned.
            DirectLoaderLocalModule_ProvideVoxxDatabaseKeyFactory voxxDatabaseKeyFactory = (DirectLoaderLocalModule_ProvideVoxxDatabaseKeyFactory) (provideVoxxDatabaseKeyProvider = DirectLoaderLocalModule_ProvideVoxxDatabaseKeyFactory.create(directLoaderLocalModule, provideVoxxSecurePersistenceProvider = DoubleCheck.provider(DirectLoaderLocalModule_ProvideVoxxSecurePersistenceFactory.create(directLoaderLocalModule, this.provideContextProvider, voxxKeyStoreProvider))));
            // The database provider is assigned inline here because lines 176, 181 and 182 read
            // the field and must see it non-null. The user repository, database repository and
            // auth repository all share this one memoized database.
            this.provideUserRepositoryProvider = DoubleCheck.provider(DirectLoaderRepositoryModule_ProvideUserRepositoryFactory.create(directLoaderRepositoryModule, provideDatabaseProvider = DoubleCheck.provider(DirectLoaderPersistenceModule_ProvideDatabaseFactory.create(directLoaderPersistenceModule, this.provideContextProvider, voxxDatabaseKeyFactory))));
            this.provideDatabaseRepositoryProvider = DoubleCheck.provider(DirectLoaderRepositoryModule_ProvideDatabaseRepositoryFactory.create(directLoaderRepositoryModule, provideDatabaseProvider));
            this.provideApiBaseUrlProvider = DirectLoaderLocalModule_ProvideApiBaseUrlFactory.create(directLoaderLocalModule);
            // There are two Moshi bindings. The local module's Moshi is handed to the shared API
            // module, and only the result, provideMoshiProvider2, is used further down.
            this.provideMoshiProvider2 = DoubleCheck.provider(DirectLoaderJsonSharedApiModule_ProvideMoshiFactory.create(directLoaderJsonSharedApiModule, this.provideMoshiProvider = DoubleCheck.provider(DirectLoaderLocalModule_ProvideMoshiFactory.create(directLoaderLocalModule))));
            this.provideOkHttpClientBaseProvider = DoubleCheck.provider(DirectLoaderJsonSharedApiModule_ProvideOkHttpClientBaseFactory.create(directLoaderJsonSharedApiModule));
            this.provideAppInfoRepositoryProvider = DoubleCheck.provider(DirectLoaderLocalModule_ProvideAppInfoRepositoryFactory.create(directLoaderLocalModule, this.provideUserRepositoryProvider));
            this.provideAuthRepositoryProvider = DoubleCheck.provider(DirectLoaderRepositoryModule_ProvideAuthRepositoryFactory.create(directLoaderRepositoryModule, provideDatabaseProvider));
            // This chain reads inside out: database, then API call history repository, then API
            // logger, then logger interceptor. Every link is memoized, so every client built with
            // this interceptor logs through one logger into one history repository.
            Provider voxxLoggerInterceptorProvider = provideVoxxLoggerInterceptorProvider = DoubleCheck.provider(DirectLoaderLocalModule_ProvideVoxxLoggerInterceptorFactory.create(directLoaderLocalModule, provideVoxxApiLoggerProvider = DoubleCheck.provider(DirectLoaderLocalModule_ProvideVoxxApiLoggerFactory.create(directLoaderLocalModule, provideApiCallHistoryRepositoryProvider = DoubleCheck.provider(DirectLoaderRepositoryModule_ProvideApiCallHistoryRepositoryFactory.create(directLoaderRepositoryModule, DirectLoaderApplicationComponentImpl.this.provideDatabaseProvider))))));
            // The auth client is derived from the base client and the logger interceptor. Both
            // must be assigned first, at lines 179 and 182.
            Provider okHttpClientAuthProvider = provideOkHttpClientAuthProvider = DoubleCheck.provider(DirectLoaderJsonAuthApiModule_ProvideOkHttpClientAuthFactory.create(directLoaderJsonAuthApiModule, this.provideOkHttpClientBaseProvider, voxxLoggerInterceptorProvider));
            // The base URL provider is not memoized, but Retrofit is. The URL is therefore taken
            // once, when the auth Retrofit is first built, and it stays fixed for that instance.
            // Retrofit uses provideMoshiProvider2, the shared module's Moshi, not the local one.
            Provider retrofitAuthProvider = provideRetrofitAuthProvider = DoubleCheck.provider(DirectLoaderJsonAuthApiModule_ProvideRetrofitAuthFactory.create(directLoaderJsonAuthApiModule, provideApiBaseUrlProvider, provideMoshiProvider2, okHttpClientAuthProvider));
            this.provideAuthApiProvider = DoubleCheck.provider(DirectLoaderJsonAuthApiModule_ProvideAuthApiFactory.create(directLoaderJsonAuthApiModule, retrofitAuthProvider));
            this.provideApiLoginAuthKeyProvider = DoubleCheck.provider(DirectLoaderLocalModule_ProvideApiLoginAuthKeyFactory.create(directLoaderLocalModule));
            this.provideForgotPasswordApiKeyProvider = DoubleCheck.provider(DirectLoaderLocalModule_ProvideForgotPasswordApiKeyFactory.create(directLoaderLocalModule));
            // The auth API receives both the Retrofit interface from line 185 and the Retrofit
            // instance it was created from, plus the login and forgot-password keys. Both key
            // providers are memoized, so each key is fetched once.
            this.provideDirectLoaderAuthApiProvider = DoubleCheck.provider(DirectLoaderJsonAuthApiModule_ProvideDirectLoaderAuthApiFactory.create(directLoaderJsonAuthApiModule, this.provideAuthApiProvider, retrofitAuthProvider, provideApiLoginAuthKeyProvider, this.provideForgotPasswordApiKeyProvider));
            // The login use case is not memoized, so each get() builds a new one from the shared
            // auth API and repositories. The concrete factory type is kept so that the session
            // provider below receives this same factory object.
            DirectLoaderDomainModule_ProvideLoginUseCaseFactory loginUseCaseFactory = (DirectLoaderDomainModule_ProvideLoginUseCaseFactory) (provideLoginUseCaseProvider = DirectLoaderDomainModule_ProvideLoginUseCaseFactory.create(directLoaderDomainModule, provideDirectLoaderAuthApiProvider, this.provideAppInfoRepositoryProvider, this.provideAuthRepositoryProvider, this.provideUserRepositoryProvider));
            // The session provider is built once. It receives the login factory itself rather than
            // one login instance, along with the app info repository, the auth repository and the
            // context.
            this.provideIDirectLoaderSessionProvider = DoubleCheck.provider(DirectLoaderDomainModule_ProvideIDirectLoaderSessionProviderFactory.create(directLoaderDomainModule, this.provideAppInfoRepositoryProvider, this.provideAuthRepositoryProvider, loginUseCaseFactory, this.provideContextProvider));
        }
    }
}
