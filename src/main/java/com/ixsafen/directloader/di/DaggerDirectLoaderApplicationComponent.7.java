package com.ixsafen.directloader.di;

import android.content.Context;
import com.squareup.moshi.Moshi;
import com.ixsafen.directloaderapi.IDirectLoaderApi;
import com.ixsafen.directloaderapi.di.DirectLoaderJsonApiModule;
import com.ixsafen.directloaderapi.di.DirectLoaderJsonApiModule_ProvideApiFactory;
import com.ixsafen.directloaderapi.di.DirectLoaderJsonApiModule_ProvideDirectLoaderApiFactory;
import com.ixsafen.directloaderapi.di.DirectLoaderJsonApiModule_ProvideDirectLoaderAuthenticationInterceptorFactory;
import com.ixsafen.directloaderapi.di.DirectLoaderJsonApiModule_ProvideOkHttpClientFactory;
import com.ixsafen.directloaderapi.di.DirectLoaderJsonApiModule_ProvideRetrofitFactory;
import com.ixsafen.directloaderapi.di.DirectLoaderJsonAuthApiModule;
import com.ixsafen.directloaderapi.di.DirectLoaderJsonSharedApiModule;
import com.ixsafen.directloaderapi.factory.ApiAppInfoModelFactory;
import com.ixsafen.directloaderapi.interceptor.DirectLoaderAuthenticationInterceptor;
import com.ixsafen.directloaderapi.json.retrofit.DirectLoaderJsonRetrofitApi;
import com.ixsafen.directloaderapi.provider.IDirectLoaderSessionProvider;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideGlobalSettingsUseCaseFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideHeartbeatUseCaseFactory;
import com.ixsafen.directloaderdomain.usecase.GlobalSettingsUseCase;
import com.ixsafen.directloaderdomain.usecase.HeartbeatUseCase;
import com.ixsafen.directloaderpersistence.database.DirectLoaderDatabase;
import com.ixsafen.directloaderpersistence.di.DirectLoaderPersistenceModule;
import com.ixsafen.directloaderrepository.AppInfoRepository;
import com.ixsafen.directloaderrepository.AppSettingsRepository;
import com.ixsafen.directloaderrepository.CountryRegionRepository;
import com.ixsafen.directloaderrepository.DashboardRootRepository;
import com.ixsafen.directloaderrepository.DeviceInfoRepository;
import com.ixsafen.directloaderrepository.DigitalSystemFlashingResultRepository;
import com.ixsafen.directloaderrepository.ISettingsMenuRepository;
import com.ixsafen.directloaderrepository.IToolsBleScannerSettingsRepository;
import com.ixsafen.directloaderrepository.IToolsCommandTesterRepository;
import com.ixsafen.directloaderrepository.NewsRepository;
import com.ixsafen.directloaderrepository.ToolsSystemFirmwareFlashingSettingsRepository;
import com.ixsafen.directloaderrepository.VehicleFirmwareRepository;
import com.ixsafen.directloaderrepository.VehicleMakeRepository;
import com.ixsafen.directloaderrepository.VehicleModelRepository;
import com.ixsafen.directloaderrepository.VehicleYearRepository;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule_ProvideAppSettingsRepositoryFactory;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule_ProvideCountryRegionRepositoryFactory;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule_ProvideDashboardRootRepositoryFactory;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule_ProvideDeviceInfoRepositoryFactory;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule_ProvideDigitalSystemFlashingResultRepositoryFactory;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule_ProvideIVehicleMakeRepositoryFactory;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule_ProvideIVehicleModelRepositoryFactory;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule_ProvideNewsRepositoryFactory;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule_ProvideSettingsRepositoryFactory;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule_ProvideToolsBleScannerSettingsRepositoryFactory;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule_ProvideToolsCommandTesterRepositoryFactory;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule_ProvideToolsSystemFirmwareFlashingSettingsRepositoryFactory;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule_ProvideVehicleFirmwareRepositoryFactory;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule_ProvideVehicleYearRepositoryFactory;
import com.ixsafen.voxxblesdk.IVoxxBleLogger;
import com.ixsafen.voxxblesdk.digital.di.VoxxBleSdkDigitalModule;
import com.ixsafen.voxxblesdk.digital.installer.di.VoxxBleSdkDigitalInstallerModule;
import com.ixsafen.voxxblesdk.digital.installer.di.VoxxBleSdkDigitalInstallerModule_ProvideIVoxxBleLoggerFactory;
import com.ixsafen.voxxblesdk.digital.installer.di.VoxxBleSdkDigitalInstallerModule_ProvideWriteSystemFirmwareUseCaseFactory;
import com.ixsafen.voxxblesdk.digital.installer.usecase.WriteSystemFirmwareUseCase;
import com.ixsafen.voxxcore.provider.INetworkInfo;
import com.ixsafen.voxxcoreapi.IVoxxApiLogger;
import com.ixsafen.voxxcoreapi.interceptor.VoxxLoggerInterceptor;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds the dependency graph for the DirectLoader application; callers obtain objects through the
 * component interface, not through this class directly.
 */
public final class DaggerDirectLoaderApplicationComponent {

    /**
     * Every provider lives in a field so that later wiring steps can pass it on to the factories
     * that depend on it. A field is read at the moment a factory is created, so a provider must be
     * assigned before any step that passes it.
     */
    private static final class DirectLoaderApplicationComponentImpl implements DirectLoaderApplicationComponent {
        /**
         * Each field, once assigned, holds a DoubleCheck wrapper or another provider. With
         * DoubleCheck the wrapped factory runs on the first get() and every later get() returns
         * that same instance, so each object here is created at most once per component.
         */
        private Provider<ApiAppInfoModelFactory> provideApiAppInfoModelFactoryProvider;
        private Provider<VoxxLoggerInterceptor> provideVoxxLoggerInterceptorProvider;
        private Provider<OkHttpClient> provideOkHttpClientBaseProvider;
        private Provider<DirectLoaderAuthenticationInterceptor> provideDirectLoaderAuthenticationInterceptorProvider;
        private Provider<OkHttpClient> provideOkHttpClientProvider;
        private Provider<Retrofit> provideRetrofitProvider;
        private Provider<String> provideApiBaseUrlProvider;
        private Provider<Moshi> provideMoshiProvider2;
        private Provider<DirectLoaderJsonRetrofitApi> provideApiProvider;
        private Provider<IDirectLoaderApi> provideDirectLoaderApiProvider;
        private Provider<DigitalSystemFlashingResultRepository> provideDigitalSystemFlashingResultRepositoryProvider;
        private Provider<INetworkInfo> provideDeviceInfoProvider;
        private Provider<HeartbeatUseCase> provideHeartbeatUseCaseProvider;
        private Provider<AppSettingsRepository> provideAppSettingsRepositoryProvider;
        private Provider<GlobalSettingsUseCase> provideGlobalSettingsUseCaseProvider;
        private Provider<DashboardRootRepository> provideDashboardRootRepositoryProvider;
        private Provider<CountryRegionRepository> provideCountryRegionRepositoryProvider;
        private Provider<DeviceInfoRepository> provideDeviceInfoRepositoryProvider;
        private Provider<NewsRepository> provideNewsRepositoryProvider;
        private Provider<ISettingsMenuRepository> provideSettingsRepositoryProvider;
        private Provider<IToolsCommandTesterRepository> provideToolsCommandTesterRepositoryProvider;
        private Provider<IToolsBleScannerSettingsRepository> provideToolsBleScannerSettingsRepositoryProvider;
        private Provider<VehicleYearRepository> provideVehicleYearRepositoryProvider;
        private Provider<VehicleMakeRepository> provideIVehicleMakeRepositoryProvider;
        private Provider<VehicleModelRepository> provideIVehicleModelRepositoryProvider;
        private Provider<VehicleFirmwareRepository> provideVehicleFirmwareRepositoryProvider;
        private Provider<ToolsSystemFirmwareFlashingSettingsRepository> provideToolsSystemFirmwareFlashingSettingsRepositoryProvider;
        private Provider<WriteSystemFirmwareUseCase> provideWriteSystemFirmwareUseCaseProvider;
        private Provider<IVoxxBleLogger> provideIVoxxBleLoggerProvider;
        private Provider<IVoxxApiLogger> provideVoxxApiLoggerProvider;
        private Provider<Context> provideContextProvider;
        private Provider<DirectLoaderDatabase> provideDatabaseProvider;
        private Provider<AppInfoRepository> provideAppInfoRepositoryProvider;
        private Provider<IDirectLoaderSessionProvider> provideIDirectLoaderSessionProvider;

        /**
         * Wires the providers for the authentication interceptor, HTTP client, Retrofit and
         * API objects, the repositories, the use cases and the firmware writing use case.
         */
        private void initialize2(final DirectLoaderDomainModule directLoaderDomainModule,
                final DirectLoaderRepositoryModule directLoaderRepositoryModule,
                final DirectLoaderPersistenceModule directLoaderPersistenceModule,
                final DirectLoaderLocalModule directLoaderLocalModule,
                final DirectLoaderJsonApiModule directLoaderJsonApiModule,
                final DirectLoaderJsonSharedApiModule directLoaderJsonSharedApiModule,
                final DirectLoaderJsonAuthApiModule directLoaderJsonAuthApiModule,
                final VoxxBleSdkDigitalInstallerModule voxxBleSdkDigitalInstallerModule,
                final VoxxBleSdkDigitalModule voxxBleSdkDigitalModule) {
            // provideIDirectLoaderSessionProvider is read here, so it must already hold its
            // provider; assigning it after this method would not reach the interceptor factory,
            // which keeps the value it was given. The local names the same provider as the field
            // for the client wiring below.
            Provider authenticationInterceptorProvider = provideDirectLoaderAuthenticationInterceptorProvider = DoubleCheck.provider(DirectLoaderJsonApiModule_ProvideDirectLoaderAuthenticationInterceptorFactory.create(directLoaderJsonApiModule,
                    provideIDirectLoaderSessionProvider));
            // The client is built from the base client plus the authentication and logging
            // interceptors. This must follow the interceptor step, because the interceptor
            // provider is passed in here. Because of DoubleCheck, one client with these
            // interceptors serves every request from this component.
            Provider okHttpClientProvider = provideOkHttpClientProvider = DoubleCheck.provider(DirectLoaderJsonApiModule_ProvideOkHttpClientFactory.create(directLoaderJsonApiModule,
                    provideOkHttpClientBaseProvider, authenticationInterceptorProvider, provideVoxxLoggerInterceptorProvider));
            // The Retrofit provider is assigned inside the argument list, so its field is set
            // before the DirectLoader API step reads provideRetrofitProvider again. Retrofit takes
            // the base URL, Moshi and the intercepted client; the base URL and Moshi providers
            // must already be set.
            provideApiProvider = DoubleCheck.provider(DirectLoaderJsonApiModule_ProvideApiFactory.create(directLoaderJsonApiModule,
                    provideRetrofitProvider = DoubleCheck.provider(DirectLoaderJsonApiModule_ProvideRetrofitFactory.create(directLoaderJsonApiModule,
                    provideApiBaseUrlProvider, provideMoshiProvider2, okHttpClientProvider))));
            // The app info model factory depends on provideAppInfoRepositoryProvider. It must be
            // wired before the DirectLoader API step, which receives it through the local.
            Provider apiAppInfoModelFactoryProvider = provideApiAppInfoModelFactoryProvider = DoubleCheck.provider(DirectLoaderLocalModule_ProvideApiAppInfoModelFactoryFactory.create(directLoaderLocalModule,
                    provideAppInfoRepositoryProvider));
            // provideDirectLoaderApiProvider is assigned inside this argument list. That makes it
            // the first step to set the field, and the device info, news and vehicle repository
            // steps below read it. Moving those steps above this one would hand them a field that
            // has not been assigned yet.
            provideDigitalSystemFlashingResultRepositoryProvider = DoubleCheck.provider(DirectLoaderRepositoryModule_ProvideDigitalSystemFlashingResultRepositoryFactory.create(directLoaderRepositoryModule,
                    provideDirectLoaderApiProvider = DoubleCheck.provider(DirectLoaderJsonApiModule_ProvideDirectLoaderApiFactory.create(directLoaderJsonApiModule,
                    provideApiProvider, apiAppInfoModelFactoryProvider, provideRetrofitProvider)), provideDatabaseProvider));
            // The network info provider is built from the application Context, so
            // provideContextProvider must already be set.
            Provider deviceInfoProvider = provideDeviceInfoProvider = DoubleCheck.provider(DirectLoaderLocalModule_ProvideDeviceInfoProviderFactory.create(directLoaderLocalModule,
                    provideContextProvider));
            // The heartbeat use case takes the flashing result repository and the network info
            // provider. Both are assigned above, and this step must stay after them.
            provideHeartbeatUseCaseProvider = DoubleCheck.provider(DirectLoaderDomainModule_ProvideHeartbeatUseCaseFactory.create(directLoaderDomainModule,
                    provideDigitalSystemFlashingResultRepositoryProvider, deviceInfoProvider));
            // The app settings repository is assigned inline. Its only consumer in this method is
            // the global settings use case. It needs the database and API logger providers to be
            // set beforehand.
            provideGlobalSettingsUseCaseProvider = DoubleCheck.provider(DirectLoaderDomainModule_ProvideGlobalSettingsUseCaseFactory.create(directLoaderDomainModule,
                    provideAppSettingsRepositoryProvider = DoubleCheck.provider(DirectLoaderRepositoryModule_ProvideAppSettingsRepositoryFactory.create(directLoaderRepositoryModule,
                    provideDatabaseProvider, provideVoxxApiLoggerProvider))));
            // The dashboard root, country region and settings menu repositories take no other
            // providers. Their steps can move anywhere in this method.
            provideDashboardRootRepositoryProvider = DoubleCheck.provider(DirectLoaderRepositoryModule_ProvideDashboardRootRepositoryFactory.create(directLoaderRepositoryModule));
            provideCountryRegionRepositoryProvider = DoubleCheck.provider(DirectLoaderRepositoryModule_ProvideCountryRegionRepositoryFactory.create(directLoaderRepositoryModule));
            // The device info repository combines the database with the DirectLoader API, so it
            // depends on the step that assigns provideDirectLoaderApiProvider.
            provideDeviceInfoRepositoryProvider = DoubleCheck.provider(DirectLoaderRepositoryModule_ProvideDeviceInfoRepositoryFactory.create(directLoaderRepositoryModule,
                    provideDatabaseProvider, provideDirectLoaderApiProvider));
            provideNewsRepositoryProvider = DoubleCheck.provider(DirectLoaderRepositoryModule_ProvideNewsRepositoryFactory.create(directLoaderRepositoryModule,
                    provideDirectLoaderApiProvider));
            provideSettingsRepositoryProvider = DoubleCheck.provider(DirectLoaderRepositoryModule_ProvideSettingsRepositoryFactory.create(directLoaderRepositoryModule));
            // The command tester, BLE scanner settings and firmware flashing settings repositories
            // read only the database provider.
            provideToolsCommandTesterRepositoryProvider = DoubleCheck.provider(DirectLoaderRepositoryModule_ProvideToolsCommandTesterRepositoryFactory.create(directLoaderRepositoryModule,
                    provideDatabaseProvider));
            provideToolsBleScannerSettingsRepositoryProvider = DoubleCheck.provider(DirectLoaderRepositoryModule_ProvideToolsBleScannerSettingsRepositoryFactory.create(directLoaderRepositoryModule,
                    provideDatabaseProvider));
            // The year, make, model and firmware repositories read only the DirectLoader API
            // provider, and each keeps a single instance through DoubleCheck.
            provideVehicleYearRepositoryProvider = DoubleCheck.provider(DirectLoaderRepositoryModule_ProvideVehicleYearRepositoryFactory.create(directLoaderRepositoryModule,
                    provideDirectLoaderApiProvider));
            provideIVehicleMakeRepositoryProvider = DoubleCheck.provider(DirectLoaderRepositoryModule_ProvideIVehicleMakeRepositoryFactory.create(directLoaderRepositoryModule,
                    provideDirectLoaderApiProvider));
            provideIVehicleModelRepositoryProvider = DoubleCheck.provider(DirectLoaderRepositoryModule_ProvideIVehicleModelRepositoryFactory.create(directLoaderRepositoryModule,
                    provideDirectLoaderApiProvider));
            provideVehicleFirmwareRepositoryProvider = DoubleCheck.provider(DirectLoaderRepositoryModule_ProvideVehicleFirmwareRepositoryFactory.create(directLoaderRepositoryModule,
                    provideDirectLoaderApiProvider));
            provideToolsSystemFirmwareFlashingSettingsRepositoryProvider = DoubleCheck.provider(DirectLoaderRepositoryModule_ProvideToolsSystemFirmwareFlashingSettingsRepositoryFactory.create(directLoaderRepositoryModule,
                    provideDatabaseProvider));
            // The BLE logger provider is created and stored in its field inside this argument
            // list, so it is assigned here rather than before. The firmware writing use case and
            // any later reader of the field share that one logger instance.
            provideWriteSystemFirmwareUseCaseProvider = DoubleCheck.provider(VoxxBleSdkDigitalInstallerModule_ProvideWriteSystemFirmwareUseCaseFactory.create(voxxBleSdkDigitalInstallerModule,
                    provideIVoxxBleLoggerProvider = DoubleCheck.provider(VoxxBleSdkDigitalInstallerModule_ProvideIVoxxBleLoggerFactory.create(voxxBleSdkDigitalInstallerModule))));
        }
    }
}
