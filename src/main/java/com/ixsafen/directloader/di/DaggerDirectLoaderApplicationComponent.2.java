package com.ixsafen.directloader.di;

import com.polidea.rxandroidble3.RxBleClient;
import com.ixsafen.directloaderapi.IDirectLoaderApi;
import com.ixsafen.directloaderapi.IDirectLoaderAuthApi;
import com.ixsafen.directloaderapi.di.DirectLoaderJsonApiModule;
import com.ixsafen.directloaderapi.di.DirectLoaderJsonAuthApiModule;
import com.ixsafen.directloaderapi.di.DirectLoaderJsonSharedApiModule;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideForgotPasswordUseCaseFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideGetDigitalRootDashboardItemsFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideGetSettingsMenuItemsUseCaseFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideGetToolsRootDashboardItemsFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideLoginUseCaseFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideLogoutUseCaseFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideStartupUseCaseFactory;
import com.ixsafen.directloaderdomain.provider.VehicleSolutionsInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.ForgotPasswordUseCase;
import com.ixsafen.directloaderdomain.usecase.GetHomeFlashingRootDashboardItemsUseCase;
import com.ixsafen.directloaderdomain.usecase.GlobalSettingsUseCase;
import com.ixsafen.directloaderdomain.usecase.IGetSettingsMenuItemsUseCase;
import com.ixsafen.directloaderdomain.usecase.IGetToolsRootDashboardItemsUseCase;
import com.ixsafen.directloaderdomain.usecase.ILoginUseCase;
import com.ixsafen.directloaderdomain.usecase.ILogoutUseCase;
import com.ixsafen.directloaderdomain.usecase.StartupUseCase;
import com.ixsafen.directloaderdomain.usecase.UpdateMandatoryFirmwareFeatureUseCase;
import com.ixsafen.directloaderdomain.usecase.UpdatePasswordUseCase;
import com.ixsafen.directloaderdomain.usecase.UpdateUserInfoUseCase;
import com.ixsafen.directloaderdomain.usecase.ValidateKey2GoLogAndInstallationUseCase;
import com.ixsafen.directloaderdomain.usecase.ValidateNewBitwriterConfigurationCreationUseCase;
import com.ixsafen.directloaderdomain.usecase.flashing.dbfamily.UpdateFlashingDbFamilyVehicleFirmwareUseCase;
import com.ixsafen.directloaderdomain.usecase.flashing.dsfamily.UpdateFlashingDsFamilyPortsUseCase;
import com.ixsafen.directloaderpersistence.di.DirectLoaderPersistenceModule;
import com.ixsafen.directloaderpersistence.secure.IVoxxSecurePersistence;
import com.ixsafen.directloaderrepository.AcknowledgementsRepository;
import com.ixsafen.directloaderrepository.AppInfoRepository;
import com.ixsafen.directloaderrepository.AppSettingsRepository;
import com.ixsafen.directloaderrepository.CountryRegionRepository;
import com.ixsafen.directloaderrepository.DashboardRootRepository;
import com.ixsafen.directloaderrepository.DatabaseRepository;
import com.ixsafen.directloaderrepository.DeviceInfoRepository;
import com.ixsafen.directloaderrepository.IAuthRepository;
import com.ixsafen.directloaderrepository.IBleScannerRepository;
import com.ixsafen.directloaderrepository.ISettingsMenuRepository;
import com.ixsafen.directloaderrepository.IToolsBleScannerSettingsRepository;
import com.ixsafen.directloaderrepository.IToolsCommandTesterRepository;
import com.ixsafen.directloaderrepository.NewsRepository;
import com.ixsafen.directloaderrepository.ToolsSystemFirmwareFlashingSettingsRepository;
import com.ixsafen.directloaderrepository.UserRepository;
import com.ixsafen.directloaderrepository.VehicleFirmwareRepository;
import com.ixsafen.directloaderrepository.VehicleMakeRepository;
import com.ixsafen.directloaderrepository.VehicleModelRepository;
import com.ixsafen.directloaderrepository.VehicleSolutionsRepository;
import com.ixsafen.directloaderrepository.VehicleYearRepository;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule_ProvideBleScannerRepositoryFactory;
import com.ixsafen.directloaderviewmodel.ForgotPasswordViewModel;
import com.ixsafen.directloaderviewmodel.HomeFlashingRootViewModel;
import com.ixsafen.directloaderviewmodel.LoginViewModel;
import com.ixsafen.directloaderviewmodel.MainViewModel;
import com.ixsafen.directloaderviewmodel.NewsRootViewModel;
import com.ixsafen.directloaderviewmodel.SettingsViewModel;
import com.ixsafen.directloaderviewmodel.StartupViewModel;
import com.ixsafen.directloaderviewmodel.ToolsBleScannerViewModel;
import com.ixsafen.directloaderviewmodel.ToolsCommandTesterViewModel;
import com.ixsafen.directloaderviewmodel.ToolsRootViewModel;
import com.ixsafen.directloaderviewmodel.ToolsSystemFirmwareFlashingMainViewModel;
import com.ixsafen.voxxblesdk.digital.di.VoxxBleSdkDigitalModule;
import com.ixsafen.voxxblesdk.digital.installer.di.VoxxBleSdkDigitalInstallerModule;
import com.ixsafen.voxxblesdk.digital.installer.usecase.WriteNvfsUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.WriteSystemFirmwareUseCase;
import com.ixsafen.voxxblesdk.digital.usecase.sensor8504d.UpdateSensor8504dReportUseCase;
import com.ixsafen.voxxblesdk.digital.usecase.sensor8504d.UpdateSensor8504dSensitivityUseCase;
import com.ixsafen.voxxblesdk.digital.usecase.sensor8504d.UpdateSensor8504dTestModeUseCase;
import com.ixsafen.voxxcore.IVoxxKeyStore;
import com.ixsafen.voxxcoreapi.IVoxxApiLogger;
import com.ixsafen.voxxcoreapi.interceptor.VoxxLoggerInterceptor;
import dagger.internal.Provider;

/**
 * Holds the app's object graph: every dependency below is obtained either from a Dagger Provider
 * field or from one of the module factory calls.
 */
public final class DaggerDirectLoaderApplicationComponent {

    /**
     * Only four of the nine modules are kept as fields, because the accessor methods below call
     * factories on just these four. The persistence, JSON API and BLE SDK digital modules are
     * passed only to the initialize steps and are not referenced after construction.
     */
    private static final class DirectLoaderApplicationComponentImpl implements DirectLoaderApplicationComponent {
        private final DirectLoaderApplicationComponentImpl directLoaderApplicationComponentImpl = this;

        private final DirectLoaderDomainModule directLoaderDomainModule;

        private final VoxxBleSdkDigitalInstallerModule voxxBleSdkDigitalInstallerModule;

        private final DirectLoaderRepositoryModule directLoaderRepositoryModule;

        private final DirectLoaderLocalModule directLoaderLocalModule;

        /**
         * None of the Provider fields are final, and none has an initializer, so each starts out
         * null. Every accessor below calls get() on them, so no accessor may run before the
         * constructor has finished all initialize steps.
         */
        private Provider<AppInfoRepository> provideAppInfoRepositoryProvider;

        private Provider<AppSettingsRepository> provideAppSettingsRepositoryProvider;

        private Provider<IAuthRepository> provideAuthRepositoryProvider;

        private Provider<CountryRegionRepository> provideCountryRegionRepositoryProvider;

        private Provider<DashboardRootRepository> provideDashboardRootRepositoryProvider;

        private Provider<DatabaseRepository> provideDatabaseRepositoryProvider;

        private Provider<DeviceInfoRepository> provideDeviceInfoRepositoryProvider;

        private Provider<IDirectLoaderApi> provideDirectLoaderApiProvider;

        private Provider<IDirectLoaderAuthApi> provideDirectLoaderAuthApiProvider;

        private Provider<GlobalSettingsUseCase> provideGlobalSettingsUseCaseProvider;

        private Provider<VehicleMakeRepository> provideIVehicleMakeRepositoryProvider;

        private Provider<VehicleModelRepository> provideIVehicleModelRepositoryProvider;

        private Provider<NewsRepository> provideNewsRepositoryProvider;

        private Provider<RxBleClient> provideRxBleClientProvider;

        private Provider<ISettingsMenuRepository> provideSettingsRepositoryProvider;

        private Provider<IToolsBleScannerSettingsRepository> provideToolsBleScannerSettingsRepositoryProvider;

        private Provider<IToolsCommandTesterRepository> provideToolsCommandTesterRepositoryProvider;

        private Provider<ToolsSystemFirmwareFlashingSettingsRepository> provideToolsSystemFirmwareFlashingSettingsRepositoryProvider;

        private Provider<UpdateFlashingDbFamilyVehicleFirmwareUseCase> provideUpdateFlashingDbFamilyVehicleFirmwareUseCaseProvider;

        private Provider<UpdateFlashingDsFamilyPortsUseCase> provideUpdateFlashingDsFamilySystemTypeUseCaseProvider;

        private Provider<UpdateMandatoryFirmwareFeatureUseCase> provideUpdateMandatoryFirmwareFeatureUseCaseProvider;

        private Provider<UpdateSensor8504dReportUseCase> provideUpdateSensor8504dReportUseCaseProvider;

        private Provider<UpdateSensor8504dSensitivityUseCase> provideUpdateSensor8504dSensitivityUseCaseProvider;

        private Provider<UpdateSensor8504dTestModeUseCase> provideUpdateSensor8504dTestModeUseCaseProvider;

        private Provider<UserRepository> provideUserRepositoryProvider;

        private Provider<ValidateKey2GoLogAndInstallationUseCase> provideValidateKey2GoLogAndInstallationUseCaseProvider;

        private Provider<ValidateNewBitwriterConfigurationCreationUseCase> provideValidateNewInstallationCreationUseCaseProvider;

        private Provider<VehicleFirmwareRepository> provideVehicleFirmwareRepositoryProvider;

        private Provider<VehicleSolutionsInstallationDataModelProvider> provideVehicleSolutionsInstallationDataModelProvider;

        private Provider<VehicleSolutionsRepository> provideVehicleSolutionsRepositoryProvider;

        private Provider<VehicleYearRepository> provideVehicleYearRepositoryProvider;

        private Provider<IVoxxApiLogger> provideVoxxApiLoggerProvider;

        /**
         * The database key is exposed as raw bytes. The Provider decides where those bytes come
         * from; this class never reads or changes them.
         */
        private Provider<byte[]> provideVoxxDatabaseKeyProvider;

        private Provider<IVoxxKeyStore> provideVoxxKeyStoreProvider;

        private Provider<VoxxLoggerInterceptor> provideVoxxLoggerInterceptorProvider;

        private Provider<IVoxxSecurePersistence> provideVoxxSecurePersistenceProvider;

        private Provider<WriteNvfsUseCase> provideWriteNvfsEntryUseCaseProvider;

        private Provider<WriteSystemFirmwareUseCase> provideWriteSystemFirmwareUseCaseProvider;

        private Provider<AcknowledgementsRepository> providesAcknowledgementsRepositoryProvider;

        private Provider<UpdatePasswordUseCase> updatePasswordUseCaseProvider;

        private Provider<UpdateUserInfoUseCase> updateUserInfoUseCaseProvider;

        /**
         * Parameter order matters because all nine modules are passed positionally to each
         * initialize step. Reordering them here without changing every call would hand the wrong
         * module to a step whose parameter has the same type only by chance.
         */
        private DirectLoaderApplicationComponentImpl(
                DirectLoaderDomainModule directLoaderDomainModuleParam,
                DirectLoaderRepositoryModule directLoaderRepositoryModuleParam,
                DirectLoaderPersistenceModule directLoaderPersistenceModuleParam,
                DirectLoaderLocalModule directLoaderLocalModuleParam,
                DirectLoaderJsonApiModule directLoaderJsonApiModuleParam,
                DirectLoaderJsonSharedApiModule directLoaderJsonSharedApiModuleParam,
                DirectLoaderJsonAuthApiModule directLoaderJsonAuthApiModuleParam,
                VoxxBleSdkDigitalInstallerModule voxxBleSdkDigitalInstallerModuleParam,
                VoxxBleSdkDigitalModule voxxBleSdkDigitalModuleParam) {

            // These assignments must happen before the initialize calls so that the module fields
            // are set if any step reads them.
            this.directLoaderDomainModule = directLoaderDomainModuleParam;
            this.directLoaderRepositoryModule = directLoaderRepositoryModuleParam;
            this.voxxBleSdkDigitalInstallerModule = voxxBleSdkDigitalInstallerModuleParam;
            this.directLoaderLocalModule = directLoaderLocalModuleParam;
            // The provider setup is split across six sequential steps that each receive the full
            // module set. They run in a fixed order, so a Provider built in a later step can rely
            // on any Provider assigned in an earlier one.
            initialize(directLoaderDomainModuleParam, directLoaderRepositoryModuleParam, directLoaderPersistenceModuleParam, directLoaderLocalModuleParam, directLoaderJsonApiModuleParam, directLoaderJsonSharedApiModuleParam, directLoaderJsonAuthApiModuleParam, voxxBleSdkDigitalInstallerModuleParam, voxxBleSdkDigitalModuleParam);
            initialize2(directLoaderDomainModuleParam, directLoaderRepositoryModuleParam, directLoaderPersistenceModuleParam, directLoaderLocalModuleParam, directLoaderJsonApiModuleParam, directLoaderJsonSharedApiModuleParam, directLoaderJsonAuthApiModuleParam, voxxBleSdkDigitalInstallerModuleParam, voxxBleSdkDigitalModuleParam);
            initialize3(directLoaderDomainModuleParam, directLoaderRepositoryModuleParam, directLoaderPersistenceModuleParam, directLoaderLocalModuleParam, directLoaderJsonApiModuleParam, directLoaderJsonSharedApiModuleParam, directLoaderJsonAuthApiModuleParam, voxxBleSdkDigitalInstallerModuleParam, voxxBleSdkDigitalModuleParam);
            initialize4(directLoaderDomainModuleParam, directLoaderRepositoryModuleParam, directLoaderPersistenceModuleParam, directLoaderLocalModuleParam, directLoaderJsonApiModuleParam, directLoaderJsonSharedApiModuleParam, directLoaderJsonAuthApiModuleParam, voxxBleSdkDigitalInstallerModuleParam, voxxBleSdkDigitalModuleParam);
            initialize5(directLoaderDomainModuleParam, directLoaderRepositoryModuleParam, directLoaderPersistenceModuleParam, directLoaderLocalModuleParam, directLoaderJsonApiModuleParam, directLoaderJsonSharedApiModuleParam, directLoaderJsonAuthApiModuleParam, voxxBleSdkDigitalInstallerModuleParam, voxxBleSdkDigitalModuleParam);
            initialize6(directLoaderDomainModuleParam, directLoaderRepositoryModuleParam, directLoaderPersistenceModuleParam, directLoaderLocalModuleParam, directLoaderJsonApiModuleParam, directLoaderJsonSharedApiModuleParam, directLoaderJsonAuthApiModuleParam, voxxBleSdkDigitalInstallerModuleParam, voxxBleSdkDigitalModuleParam);
        }

        /**
         * There is no cached instance here. Each call asks the domain module's factory again, so
         * MainViewModel and SettingsViewModel each make their own request for a logout use case.
         */
        private ILogoutUseCase iLogoutUseCase() {
            return DirectLoaderDomainModule_ProvideLogoutUseCaseFactory.provideLogoutUseCase(directLoaderDomainModule, provideDatabaseRepositoryProvider.get());
        }

        /**
         * A view model is built fresh on every call. Its dependencies come from the Providers plus
         * a logout use case obtained through iLogoutUseCase().
         */
        private MainViewModel mainViewModel() {
            return new MainViewModel(provideUserRepositoryProvider.get(), iLogoutUseCase());
        }

        /**
         * Arguments are positional and follow the factory's signature: dashboard repository first,
         * then user repository. The tools variant further down takes them in the opposite order,
         * so the two calls cannot be copied into each other unchanged.
         */
        private GetHomeFlashingRootDashboardItemsUseCase getHomeFlashingRootDashboardItemsUseCase() {
            return DirectLoaderDomainModule_ProvideGetDigitalRootDashboardItemsFactory.provideGetDigitalRootDashboardItems(directLoaderDomainModule, provideDashboardRootRepositoryProvider.get(), provideUserRepositoryProvider.get());
        }

        private HomeFlashingRootViewModel homeFlashingRootViewModel() {
            return new HomeFlashingRootViewModel(provideAppSettingsRepositoryProvider.get(), getHomeFlashingRootDashboardItemsUseCase());
        }

        /**
         * Password recovery needs only the auth API, not the user or auth repositories.
         */
        private ForgotPasswordUseCase forgotPasswordUseCase() {
            return DirectLoaderDomainModule_ProvideForgotPasswordUseCaseFactory.provideForgotPasswordUseCase(directLoaderDomainModule, provideDirectLoaderAuthApiProvider.get());
        }

        private ForgotPasswordViewModel forgotPasswordViewModel() {
            return new ForgotPasswordViewModel(forgotPasswordUseCase());
        }

        /**
         * Login combines the auth API with app info, auth and user repositories. The argument
         * order must match the factory's parameter list, because two of them are repositories
         * passed side by side.
         */
        private ILoginUseCase iLoginUseCase() {
            return DirectLoaderDomainModule_ProvideLoginUseCaseFactory.provideLoginUseCase(directLoaderDomainModule, provideDirectLoaderAuthApiProvider.get(), provideAppInfoRepositoryProvider.get(), provideAuthRepositoryProvider.get(), provideUserRepositoryProvider.get());
        }

        private LoginViewModel loginViewModel() {
            return new LoginViewModel(iLoginUseCase(), provideCountryRegionRepositoryProvider.get());
        }

        /**
         * This accessor keeps no instance of its own and goes through the repository module
         * factory on each call. StartupUseCase and ToolsBleScannerViewModel therefore each request
         * a scanner repository separately. Both are built from the same RxBleClient and
         * DeviceInfoRepository Providers.
         */
        private IBleScannerRepository iBleScannerRepository() {
            return DirectLoaderRepositoryModule_ProvideBleScannerRepositoryFactory.provideBleScannerRepository(directLoaderRepositoryModule, provideRxBleClientProvider.get(), provideDeviceInfoRepositoryProvider.get());
        }

        /**
         * Startup draws on six sources: the auth repository, device info, the main API, a BLE
         * scanner repository and the global settings use case. A change to the factory's parameter
         * order has to be mirrored here.
         */
        private StartupUseCase startupUseCase() {
            return DirectLoaderDomainModule_ProvideStartupUseCaseFactory.provideStartupUseCase(directLoaderDomainModule, provideAuthRepositoryProvider.get(), provideDeviceInfoRepositoryProvider.get(), provideDirectLoaderApiProvider.get(), iBleScannerRepository(), provideGlobalSettingsUseCaseProvider.get());
        }

        private StartupViewModel startupViewModel() {
            return new StartupViewModel(startupUseCase());
        }

        private NewsRootViewModel newsRootViewModel() {
            return new NewsRootViewModel(provideNewsRepositoryProvider.get());
        }

        /**
         * The user repository comes before the dashboard repository here, which is the reverse of
         * the home flashing dashboard factory above.
         */
        private IGetToolsRootDashboardItemsUseCase iGetToolsRootDashboardItemsUseCase() {
            return DirectLoaderDomainModule_ProvideGetToolsRootDashboardItemsFactory.provideGetToolsRootDashboardItems(directLoaderDomainModule, provideUserRepositoryProvider.get(), provideDashboardRootRepositoryProvider.get());
        }

        private ToolsRootViewModel toolsRootViewModel() {
            return new ToolsRootViewModel(iGetToolsRootDashboardItemsUseCase());
        }

        /**
         * Settings menu items depend only on the settings repository. App info and logout are
         * added separately by settingsViewModel().
         */
        private IGetSettingsMenuItemsUseCase iGetSettingsMenuItemsUseCase() {
            return DirectLoaderDomainModule_ProvideGetSettingsMenuItemsUseCaseFactory.provideGetSettingsMenuItemsUseCase(directLoaderDomainModule, provideSettingsRepositoryProvider.get());
        }

        /**
         * This view model gets its own logout use case through iLogoutUseCase(), not the one given
         * to MainViewModel.
         */
        private SettingsViewModel settingsViewModel() {
            return new SettingsViewModel(iGetSettingsMenuItemsUseCase(), provideAppInfoRepositoryProvider.get(), iLogoutUseCase());
        }

        private ToolsCommandTesterViewModel toolsCommandTesterViewModel() {
            return new ToolsCommandTesterViewModel(provideToolsCommandTesterRepositoryProvider.get());
        }

        /**
         * The scanner view model takes a scanner repository from iBleScannerRepository() and also
         * takes DeviceInfoRepository directly. Both end up drawing on the same
         * DeviceInfoRepository Provider.
         */
        private ToolsBleScannerViewModel toolsBleScannerViewModel() {
            return new ToolsBleScannerViewModel(iBleScannerRepository(), provideDeviceInfoRepositoryProvider.get(), provideToolsBleScannerSettingsRepositoryProvider.get());
        }

        /**
         * The seven constructor arguments are positional. Year, make and model repositories come
         * first, then firmware, device info and flashing settings, and the system firmware write
         * use case comes last. Swapping two arguments of the same type would still compile.
         */
        private ToolsSystemFirmwareFlashingMainViewModel toolsSystemFirmwareFlashingMainViewModel() {
            return new ToolsSystemFirmwareFlashingMainViewModel(provideVehicleYearRepositoryProvider.get(), provideIVehicleMakeRepositoryProvider.get(), provideIVehicleModelRepositoryProvider.get(), provideVehicleFirmwareRepositoryProvider.get(), provideDeviceInfoRepositoryProvider.get(), provideToolsSystemFirmwareFlashingSettingsRepositoryProvider.get(), provideWriteSystemFirmwareUseCaseProvider.get());
        }
    }

}
