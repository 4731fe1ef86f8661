/*
 * Wires the domain layer's use cases, installation data model providers and per-family factories
 * into a Dagger graph. Repositories, API clients and device SDK use cases come in from elsewhere
 * in the graph, and each comes out bound to an interface or concrete type. When a class asks for
 * one of these types, Dagger runs the matching provide method, fills its parameters from the graph
 * and calls the concrete constructor. Several bindings feed on each other here: login feeds
 * refresh-login, which feeds the password and country updates, and the Bitwriter device-info
 * reader feeds connection, refresh and flashing. Bindings marked Singleton share one instance
 * across the component, while unmarked ones are rebuilt for each injection point. Bindings that
 * return the same type are told apart only by @Named strings, which every consumer must repeat
 * exactly.
 */
package com.ixsafen.directloaderdomain.di

import android.content.Context

import com.ixsafen.directloaderapi.IDirectLoaderApi
import com.ixsafen.directloaderapi.IDirectLoaderAuthApi
import com.ixsafen.directloaderapi.provider.IDirectLoaderSessionProvider
import com.ixsafen.directloaderdomain.factory.InitializeBitwriterInstallationFactory
import com.ixsafen.directloaderdomain.factory.InitializeDigitalDeviceInstallationFactoryCm800Family
import com.ixsafen.directloaderdomain.factory.InitializeDigitalDeviceInstallationFactoryDbFamily
import com.ixsafen.directloaderdomain.factory.InitializeDigitalDeviceInstallationFactoryDsFamily
import com.ixsafen.directloaderdomain.factory.InitializeInstallationDataModelFactory
import com.ixsafen.directloaderdomain.factory.flashdigitalsysteminputmodel.Cm800FamilyFlashDigitalSystemInputModelFactory
import com.ixsafen.directloaderdomain.factory.flashdigitalsysteminputmodel.DbFamilyFlashDigitalSystemInputModelFactory
import com.ixsafen.directloaderdomain.factory.flashdigitalsysteminputmodel.DsFamilyFlashDigitalSystemInputModelFactory
import com.ixsafen.directloaderdomain.implementation.DirectechsJsonSessionProviderImpl
import com.ixsafen.directloaderdomain.provider.BitwriterInstallationDataModelProvider
import com.ixsafen.directloaderdomain.provider.Cm800FamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.provider.DirectWireInstallationDataModelProvider
import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.provider.VehicleSolutionsInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.AutomaticConnectAndIdentifyDeviceUseCase
import com.ixsafen.directloaderdomain.usecase.BitwriterConnectAndIdentifyDeviceUseCase
import com.ixsafen.directloaderdomain.usecase.BitwriterReadDeviceInfoUseCase
import com.ixsafen.directloaderdomain.usecase.BitwriterReadDeviceInfoUseCaseImpl
import com.ixsafen.directloaderdomain.usecase.BitwriterRefreshCurrentInstallationDataUseCase
import com.ixsafen.directloaderdomain.usecase.BitwriterRefreshCurrentInstallationDataUseCaseImpl
import com.ixsafen.directloaderdomain.usecase.DigitalDeviceConnectAndIdentifyDeviceUseCase
import com.ixsafen.directloaderdomain.usecase.EraseKey2GoLogsUseCase
import com.ixsafen.directloaderdomain.usecase.EraseKey2GoLogsUseCaseImpl
import com.ixsafen.directloaderdomain.usecase.FinalizeDigitalInstallationUseCase
import com.ixsafen.directloaderdomain.usecase.FinalizeDigitalInstallationUseCaseImpl
import com.ixsafen.directloaderdomain.usecase.FlashBitwriterInstallationUseCase
import com.ixsafen.directloaderdomain.usecase.FlashBitwriterInstallationUseCaseImpl
import com.ixsafen.directloaderdomain.usecase.FlashDigitalSystemInstallationUseCase
import com.ixsafen.directloaderdomain.usecase.FlashDigitalSystemInstallationUseCaseImpl
import com.ixsafen.directloaderdomain.usecase.ForgotPasswordUseCase
import com.ixsafen.directloaderdomain.usecase.ForgotPasswordUseCaseImpl
import com.ixsafen.directloaderdomain.usecase.GetDirectechsMobileWebViewUrlUseCase
import com.ixsafen.directloaderdomain.usecase.GetDirectechsMobileWebViewUrlUseCaseImpl
import com.ixsafen.directloaderdomain.usecase.GetHomeFlashingRootDashboardItemsUseCase
import com.ixsafen.directloaderdomain.usecase.GetHomeFlashingRootDashboardItemsUseCaseImpl
import com.ixsafen.directloaderdomain.usecase.GetInstallationFirmwareFeaturesUseCase
import com.ixsafen.directloaderdomain.usecase.GetInstallationFirmwareFeaturesUseCaseImpl
import com.ixsafen.directloaderdomain.usecase.GetModuleConfigurationTypeUseCase
import com.ixsafen.directloaderdomain.usecase.GetModuleConfigurationTypeUseCaseImpl
import com.ixsafen.directloaderdomain.usecase.GetSettingsMenuItemsUseCase
import com.ixsafen.directloaderdomain.usecase.GetToolsRootDashboardItemsUseCase
import com.ixsafen.directloaderdomain.usecase.GlobalSettingsUseCase
import com.ixsafen.directloaderdomain.usecase.GlobalSettingsUseCaseImpl
import com.ixsafen.directloaderdomain.usecase.HeartbeatUseCase
import com.ixsafen.directloaderdomain.usecase.HeartbeatUseCaseImpl
import com.ixsafen.directloaderdomain.usecase.IGetSettingsMenuItemsUseCase
import com.ixsafen.directloaderdomain.usecase.IGetToolsRootDashboardItemsUseCase
import com.ixsafen.directloaderdomain.usecase.ILoginUseCase
import com.ixsafen.directloaderdomain.usecase.ILogoutUseCase
import com.ixsafen.directloaderdomain.usecase.InitializeKey2GoUseCase
import com.ixsafen.directloaderdomain.usecase.InitializeKey2GoUseCaseImpl
import com.ixsafen.directloaderdomain.usecase.Key2GoProcessingUseCase
import com.ixsafen.directloaderdomain.usecase.Key2GoProcessingUseCaseImpl
import com.ixsafen.directloaderdomain.usecase.Key2GoReadyUseCase
import com.ixsafen.directloaderdomain.usecase.Key2GoReadyUseCaseImpl
import com.ixsafen.directloaderdomain.usecase.LoginUseCaseImpl
import com.ixsafen.directloaderdomain.usecase.LogoutUseCaseImpl
import com.ixsafen.directloaderdomain.usecase.RefreshLoginUseCase
import com.ixsafen.directloaderdomain.usecase.RefreshLoginUseCaseImpl
import com.ixsafen.directloaderdomain.usecase.StartupUseCase
import com.ixsafen.directloaderdomain.usecase.StartupUseCaseImpl
import com.ixsafen.directloaderdomain.usecase.UpdateCountryRegionUseCase
import com.ixsafen.directloaderdomain.usecase.UpdateCountryRegionUseCaseImpl
import com.ixsafen.directloaderdomain.usecase.UpdateMandatoryFirmwareFeatureUseCase
import com.ixsafen.directloaderdomain.usecase.UpdateMandatoryFirmwareFeatureUseCaseImpl
import com.ixsafen.directloaderdomain.usecase.UpdatePasswordUseCase
import com.ixsafen.directloaderdomain.usecase.UpdatePasswordUseCaseImpl
import com.ixsafen.directloaderdomain.usecase.UpdateUserInfoUseCase
import com.ixsafen.directloaderdomain.usecase.UpdateUserInfoUseCaseImpl
import com.ixsafen.directloaderdomain.usecase.ValidateKey2GoLogAndInstallationUseCase
import com.ixsafen.directloaderdomain.usecase.ValidateKey2GoLogAndInstallationUseCaseImpl
import com.ixsafen.directloaderdomain.usecase.ValidateNewBitwriterConfigurationCreationUseCase
import com.ixsafen.directloaderdomain.usecase.ValidateNewBitwriterConfigurationCreationUseCaseImpl
import com.ixsafen.directloaderdomain.usecase.flashing.GetDashboardItemsForBitwriterMainUseCase
import com.ixsafen.directloaderdomain.usecase.flashing.GetDashboardItemsForDigitalDeviceMainUseCase
import com.ixsafen.directloaderdomain.usecase.flashing.GetDashboardItemsForDirectWireMainUseCase
import com.ixsafen.directloaderdomain.usecase.flashing.GetFlashingMainDashboardItemsUseCase
import com.ixsafen.directloaderdomain.usecase.flashing.GetModifiedFirmwareFeaturesUseCase
import com.ixsafen.directloaderdomain.usecase.flashing.GetModifiedFirmwareFeaturesUseCaseImpl
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateBitwriterInstallationUseCase
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateBitwriterInstallationUseCaseImpl
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseCm800Family
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseCm800FamilyImpl
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDbFamily
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDbFamilyImpl
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDirectWire
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDirectWireImpl
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDsFamily
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDsFamilyImpl
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseVehicleSolutions
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseVehicleSolutionsImpl
import com.ixsafen.directloaderdomain.usecase.flashing.dbfamily.GetDbFamilyD2DTypesUseCaseImpl
import com.ixsafen.directloaderdomain.usecase.flashing.dbfamily.GetDbFamilyD2dTypesUseCase
import com.ixsafen.directloaderdomain.usecase.flashing.dbfamily.UpdateFlashingDbFamilyVehicleFirmwareUseCase
import com.ixsafen.directloaderdomain.usecase.flashing.dbfamily.UpdateFlashingDbFamilyVehicleFirmwareUseCaseImpl
import com.ixsafen.directloaderdomain.usecase.flashing.dsfamily.UpdateFlashingDsFamilyPortsUseCase
import com.ixsafen.directloaderdomain.usecase.flashing.dsfamily.UpdateFlashingDsFamilyPortsUseCaseImpl
import com.ixsafen.directloaderrepository.AppInfoRepository
import com.ixsafen.directloaderrepository.AppSettingsRepository
import com.ixsafen.directloaderrepository.BitwriterConfigurationRepository
import com.ixsafen.directloaderrepository.CountryRegionRepository
import com.ixsafen.directloaderrepository.D2dFunctionsRepository
import com.ixsafen.directloaderrepository.DashboardRootRepository
import com.ixsafen.directloaderrepository.DatabaseRepository
import com.ixsafen.directloaderrepository.DeviceInfoRepository
import com.ixsafen.directloaderrepository.DigitalSystemFlashingResultRepository
import com.ixsafen.directloaderrepository.FirmwareFeatureRepository
import com.ixsafen.directloaderrepository.IAuthRepository
import com.ixsafen.directloaderrepository.IBleScannerRepository
import com.ixsafen.directloaderrepository.ISettingsMenuRepository
import com.ixsafen.directloaderrepository.InstallationRepository
import com.ixsafen.directloaderrepository.Key2GoKeyTypeRepository
import com.ixsafen.directloaderrepository.NvfsVariableOptionsRepository
import com.ixsafen.directloaderrepository.ProductFirmwareRepository
import com.ixsafen.directloaderrepository.RemoteBrandRepository
import com.ixsafen.directloaderrepository.RemoteRepository
import com.ixsafen.directloaderrepository.UserRepository
import com.ixsafen.directloaderrepository.VehicleFirmwareRepository
import com.ixsafen.directloaderrepository.VehicleModelRepository
import com.ixsafen.voxxblesdk.digital.installer.provider.IFirmwareDataProvider
import com.ixsafen.voxxblesdk.digital.installer.usecase.ChangeDigitalDeviceOsStateUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.ConnectUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.DeleteNvfsEntryUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.DsFamilyPortConfigurationUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.FlashDigitalSystemUseCase
import com.ixsafen.voxxcore.provider.INetworkInfo

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
class DirectLoaderDomainModule {

    /**
     * Unscoped, so each injection site gets its own LoginUseCaseImpl. For example, the singleton
     * RefreshLoginUseCase and the singleton session provider below each keep their own separate
     * instance for the life of the component.
     */
    @Provides
    fun provideLoginUseCase(
        api: IDirectLoaderAuthApi,
        appInfoRepository: AppInfoRepository,
        authRepository: IAuthRepository,
        userRepository: UserRepository,
    ): ILoginUseCase {
        return LoginUseCaseImpl(api, appInfoRepository, authRepository, userRepository)
    }

    /**
     * Unscoped logout binding that needs only the database repository. Each request builds a fresh
     * LogoutUseCaseImpl.
     */
    @Provides
    fun provideLogoutUseCase(databaseRepository: DatabaseRepository): ILogoutUseCase {
        return LogoutUseCaseImpl(databaseRepository)
    }

    /**
     * Startup depends on GlobalSettingsUseCase, which is bound as a singleton at the end of this
     * module. Startup therefore sees the same settings instance as every other consumer, even
     * though Startup itself is rebuilt on each injection.
     */
    @Provides
    fun provideStartupUseCase(
        authRepository: IAuthRepository,
        deviceInfoRepository: DeviceInfoRepository,
        api: IDirectLoaderApi,
        bleScannerRepository: IBleScannerRepository,
        globalSettingsUseCase: GlobalSettingsUseCase,
    ): StartupUseCase {
        // The arguments are positional, so their order must match the StartupUseCaseImpl
        // constructor. Reordering parameters of the same type would still compile but would pass
        // the wrong dependency.
        return StartupUseCaseImpl(authRepository, deviceInfoRepository, api, bleScannerRepository, globalSettingsUseCase)
    }

    /**
     * Uses the auth API rather than the general IDirectLoaderApi, in the same way as the login
     * binding.
     */
    @Provides
    fun provideForgotPasswordUseCase(api: IDirectLoaderAuthApi): ForgotPasswordUseCase {
        return ForgotPasswordUseCaseImpl(api)
    }

    /**
     * The parameter order here differs from the argument order. userRepository is passed first,
     * even though DashboardRootRepository is declared first.
     */
    @Provides
    fun provideGetDigitalRootDashboardItems(
        repository: DashboardRootRepository,
        userRepository: UserRepository,
    ): GetHomeFlashingRootDashboardItemsUseCase {
        // Dagger only decides which objects exist. The order of the constructor arguments is set
        // by these positional calls, so any edit to the Impl's signature must be mirrored here.
        return GetHomeFlashingRootDashboardItemsUseCaseImpl(
            userRepository,
            repository,
        )
    }

    /**
     * Binds the interface to a class whose name has no Impl suffix. Injection sites must ask for
     * IGetToolsRootDashboardItemsUseCase, not the concrete class.
     */
    @Provides
    fun provideGetToolsRootDashboardItems(
        userRepository: UserRepository,
        repository: DashboardRootRepository,
    ): IGetToolsRootDashboardItemsUseCase {
        // Same repository pair as the home flashing dashboard binding, in user-then-dashboard
        // order. The two bindings are unscoped and build separate instances.
        return GetToolsRootDashboardItemsUseCase(userRepository, repository)
    }

    @Provides
    fun provideGetSettingsMenuItemsUseCase(
        settingsMenuRepository: ISettingsMenuRepository
    ): IGetSettingsMenuItemsUseCase {
        return GetSettingsMenuItemsUseCase(settingsMenuRepository)
    }

    /**
     * Provided as a concrete class with no interface. The singleton scope means every consumer
     * shares one connect-and-identify object for digital devices. Its dependencies are connection,
     * device info, product firmware and DS family port configuration.
     */
    @Provides
    @Singleton
    fun provideDigitalDeviceConnectAndIdentifyDeviceUseCase(
        connectUseCase: ConnectUseCase,
        deviceInfoRepository: DeviceInfoRepository,
        productFirmwareRepository: ProductFirmwareRepository,
        dsFamilyPortConfigurationUseCase: DsFamilyPortConfigurationUseCase,
    ): DigitalDeviceConnectAndIdentifyDeviceUseCase {
        // The four dependencies are passed by position. ConnectUseCase and
        // DsFamilyPortConfigurationUseCase come from the device SDK package and must be bound
        // elsewhere in the same component.
        return DigitalDeviceConnectAndIdentifyDeviceUseCase(
            connectUseCase,
            deviceInfoRepository,
            productFirmwareRepository,
            dsFamilyPortConfigurationUseCase
        )
    }

    /**
     * The singleton captures the BitwriterReadDeviceInfoUseCase it receives. That binding is
     * unscoped, so this object keeps its own reader instance for the life of the component,
     * separate from the ones other consumers get.
     */
    @Provides
    @Singleton
    fun provideBitwriterConnectAndIdentifyDeviceUseCase(
        connectUseCase: ConnectUseCase,
        deviceInfoRepository: DeviceInfoRepository,
        productFirmwareRepository: ProductFirmwareRepository,
        bitwriterReadDeviceInfoUseCase: BitwriterReadDeviceInfoUseCase,
    ): BitwriterConnectAndIdentifyDeviceUseCase {
        return BitwriterConnectAndIdentifyDeviceUseCase(
            connectUseCase,
            deviceInfoRepository,
            productFirmwareRepository,
            bitwriterReadDeviceInfoUseCase
        )
    }

    /**
     * The automatic variant takes the Bitwriter connect-and-identify singleton as a dependency.
     * Dagger must therefore build that binding first. Both instances then share one ConnectUseCase
     * instance only if that type is itself scoped.
     */
    @Provides
    @Singleton
    fun provideAutomaticConnectAndIdentifyDeviceUseCase(
        connectUseCase: ConnectUseCase,
        deviceInfoRepository: DeviceInfoRepository,
        productFirmwareRepository: ProductFirmwareRepository,
        bitwriterConnectAndIdentifyDeviceUseCase: BitwriterConnectAndIdentifyDeviceUseCase,
        dsFamilyPortConfigurationUseCase: DsFamilyPortConfigurationUseCase,
    ): AutomaticConnectAndIdentifyDeviceUseCase {
        // Passes the Bitwriter use case fourth and the DS family port configuration fifth. The
        // constructor must keep that positional order.
        return AutomaticConnectAndIdentifyDeviceUseCase(
            connectUseCase,
            deviceInfoRepository,
            productFirmwareRepository,
            bitwriterConnectAndIdentifyDeviceUseCase,
            dsFamilyPortConfigurationUseCase
        )
    }

    /**
     * The method name mentions system type, but the binding is keyed by its return type,
     * UpdateFlashingDsFamilyPortsUseCase. It is consumed by the DS family digital installation
     * update binding below.
     */
    @Provides
    @Singleton
    fun provideUpdateFlashingDsFamilySystemTypeUseCase(
        repository: FirmwareFeatureRepository
    ): UpdateFlashingDsFamilyPortsUseCase {
        return UpdateFlashingDsFamilyPortsUseCaseImpl(repository)
    }

    @Named("DS_FAMILY")
    @Provides
    @Singleton
    fun provideDsFamilyInitializeDigitalDeviceInstallation(
        installationProvider: DsFamilyInstallationDataModelProvider,
        remoteBrandRepository: RemoteBrandRepository,
        remoteRepository: RemoteRepository,
        nvfsVariableOptionsRepository: NvfsVariableOptionsRepository,
        vehicleFirmwareRepository: VehicleFirmwareRepository,
        vehicleModelRepository: VehicleModelRepository,
        installationRepository: InstallationRepository,
        firmwareFeatureRepository: FirmwareFeatureRepository,
        key2GoKeyTypeRepository: Key2GoKeyTypeRepository,
    ): InitializeInstallationDataModelFactory {

        // Only the DS family factory receives NvfsVariableOptionsRepository, passed fourth, ahead
        // of the vehicle firmware and model repositories. The CM800 and DB factories take no NVFS
        // repository.
        return InitializeDigitalDeviceInstallationFactoryDsFamily(
            installationProvider,
            remoteBrandRepository,
            remoteRepository,
            nvfsVariableOptionsRepository,
            vehicleFirmwareRepository,
            vehicleModelRepository,
            installationRepository,
            firmwareFeatureRepository,
            key2GoKeyTypeRepository
        )
    }

    /**
     * CM800 factory with eight dependencies. Apart from the installation provider, they are the
     * same repositories as the DS family factory minus the NVFS options repository.
     */
    @Named("CM800_FAMILY")
    @Provides
    @Singleton
    fun provideInitializeDigitalDeviceInstallationFactoryCm800Family(
        installationProvider: Cm800FamilyInstallationDataModelProvider,
        remoteBrandRepository: RemoteBrandRepository,
        remoteRepository: RemoteRepository,
        vehicleFirmwareRepository: VehicleFirmwareRepository,
        vehicleModelRepository: VehicleModelRepository,
        installationRepository: InstallationRepository,
        firmwareFeatureRepository: FirmwareFeatureRepository,
        key2GoKeyTypeRepository: Key2GoKeyTypeRepository,
    ): InitializeInstallationDataModelFactory {

        return InitializeDigitalDeviceInstallationFactoryCm800Family(
            installationProvider,
            remoteBrandRepository,
            remoteRepository,
            vehicleFirmwareRepository,
            vehicleModelRepository,
            installationRepository,
            firmwareFeatureRepository,
            key2GoKeyTypeRepository
        )
    }

    /**
     * The DB family factory adds D2dFunctionsRepository as its last argument. That repository is
     * also used by the DB family vehicle firmware update binding.
     */
    @Named("DB_FAMILY")
    @Provides
    @Singleton
    fun provideInitializeDigitalDeviceInstallationFactoryDbFamily(
        installationProvider: DbFamilyInstallationDataModelProvider,
        remoteBrandRepository: RemoteBrandRepository,
        remoteRepository: RemoteRepository,
        vehicleFirmwareRepository: VehicleFirmwareRepository,
        vehicleModelRepository: VehicleModelRepository,
        installationRepository: InstallationRepository,
        firmwareFeatureRepository: FirmwareFeatureRepository,
        key2GoKeyTypeRepository: Key2GoKeyTypeRepository,
        d2dFunctionsRepository: D2dFunctionsRepository,
    ): InitializeInstallationDataModelFactory {

        return InitializeDigitalDeviceInstallationFactoryDbFamily(
            installationProvider,
            remoteBrandRepository,
            remoteRepository,
            vehicleFirmwareRepository,
            vehicleModelRepository,
            installationRepository,
            firmwareFeatureRepository,
            key2GoKeyTypeRepository,
            d2dFunctionsRepository
        )
    }

    /**
     * Shares the BITWRITER name with the Bitwriter dashboard binding further down. This causes no
     * conflict because the return types differ and Dagger keys bindings on the qualifier and type
     * together.
     */
    @Named("BITWRITER")
    @Provides
    @Singleton
    fun provideInitializeBitwriterInstallationFactory(
        bitwriterConfigurationRepository: BitwriterConfigurationRepository
    ): InitializeInstallationDataModelFactory {
        return InitializeBitwriterInstallationFactory(bitwriterConfigurationRepository)
    }

    /**
     * Wraps the SDK's device OS state change use case. The same ChangeDigitalDeviceOsStateUseCase
     * type also feeds the Key2Go processing, log validation, DS family input model and finalize
     * bindings.
     */
    @Provides
    @Singleton
    fun provideKey2GoReadyUseCase(
        changeDigitalDeviceOsStateUseCase: ChangeDigitalDeviceOsStateUseCase,
    ): Key2GoReadyUseCase {
        return Key2GoReadyUseCaseImpl(changeDigitalDeviceOsStateUseCase)
    }

    /**
     * Key2Go processing is the only Key2Go binding here that also takes the network API together
     * with the device OS state use case.
     */
    @Provides
    @Singleton
    fun provideKey2GoProcessingUseCase(
        api: IDirectLoaderApi,
        changeDigitalDeviceOsStateUseCase: ChangeDigitalDeviceOsStateUseCase,
    ): Key2GoProcessingUseCase {
        return Key2GoProcessingUseCaseImpl(api, changeDigitalDeviceOsStateUseCase)
    }

    /**
     * Built from the DS family ports singleton above plus the API and key type repository. Dagger
     * therefore creates the ports use case before this object.
     */
    @Provides
    @Singleton
    fun provideUpdateDigitalInstallationUseCaseDsFamily(
        api: IDirectLoaderApi,
        updateFlashingDsFamilyPortsUseCase: UpdateFlashingDsFamilyPortsUseCase,
        key2GoKeyTypeRepository: Key2GoKeyTypeRepository,
    ): UpdateDigitalInstallationUseCaseDsFamily {
        return UpdateDigitalInstallationUseCaseDsFamilyImpl(
            api,
            updateFlashingDsFamilyPortsUseCase,
            key2GoKeyTypeRepository
        )
    }

    /**
     * The DirectWire update takes only the API and the Key2Go key type repository, the same pair
     * used by the CM800 and vehicle solutions variants.
     */
    @Provides
    @Singleton
    fun provideUpdateDigitalInstallationUseCaseDirectWire(
        api: IDirectLoaderApi,
        key2GoKeyTypeRepository: Key2GoKeyTypeRepository,
    ): UpdateDigitalInstallationUseCaseDirectWire {
        return UpdateDigitalInstallationUseCaseDirectWireImpl(
            api,
            key2GoKeyTypeRepository
        )
    }

    /**
     * Composes the DB family vehicle firmware singleton declared further down. Declaration order
     * in the module does not matter, because Dagger resolves the graph as a whole.
     */
    @Provides
    @Singleton
    fun provideUpdateDigitalInstallationUseCaseDbFamily(
        api: IDirectLoaderApi,
        updateFlashingDbFamilyVehicleFirmwareUseCase: UpdateFlashingDbFamilyVehicleFirmwareUseCase,
        key2GoKeyTypeRepository: Key2GoKeyTypeRepository,
    ): UpdateDigitalInstallationUseCaseDbFamily {
        return UpdateDigitalInstallationUseCaseDbFamilyImpl(
            api,
            updateFlashingDbFamilyVehicleFirmwareUseCase,
            key2GoKeyTypeRepository
        )
    }

    /**
     * CM800 update binding using the same two dependencies as the DirectWire one, passed in the
     * same order.
     */
    @Provides
    @Singleton
    fun provideUpdateDigitalInstallationUseCaseCm800Family(
        api: IDirectLoaderApi,
        key2GoKeyTypeRepository: Key2GoKeyTypeRepository,
    ): UpdateDigitalInstallationUseCaseCm800Family {
        return UpdateDigitalInstallationUseCaseCm800FamilyImpl(
            api,
            key2GoKeyTypeRepository
        )
    }

    /**
     * The digital installation data model providers for DS, DB, DirectWire, CM800 and vehicle
     * solutions are created with no arguments. As singletons, each DS, CM800 or DB provider
     * instance is the same one handed to its family's initialization factory.
     */
    @Provides
    @Singleton
    fun provideDigitalInstallationProviderDsFamily(): DsFamilyInstallationDataModelProvider {
        return DsFamilyInstallationDataModelProvider()
    }

    @Provides
    @Singleton
    fun provideDigitalInstallationProviderDbFamily(): DbFamilyInstallationDataModelProvider {
        return DbFamilyInstallationDataModelProvider()
    }

    @Provides
    @Singleton
    fun provideDirectWireInstallationDataModelProvider(): DirectWireInstallationDataModelProvider {
        return DirectWireInstallationDataModelProvider()
    }

    /**
     * Unlike the other data model providers, the Bitwriter provider depends on
     * BitwriterConfigurationRepository. It is the provider given to the Bitwriter refresh binding.
     */
    @Provides
    @Singleton
    fun provideBitwriterInstallationDataModelProvider(
        bitwriterConfigurationRepository: BitwriterConfigurationRepository
    ): BitwriterInstallationDataModelProvider {
        return BitwriterInstallationDataModelProvider(bitwriterConfigurationRepository)
    }

    /**
     * This singleton is the CM800 provider injected into the CM800_FAMILY factory above.
     */
    @Provides
    @Singleton
    fun provideDigitalInstallationProviderCm800Family(): Cm800FamilyInstallationDataModelProvider {
        return Cm800FamilyInstallationDataModelProvider()
    }

    /**
     * Shares FirmwareFeatureRepository and D2dFunctionsRepository with the DB family
     * initialization factory, passed in firmware-then-D2D order.
     */
    @Provides
    @Singleton
    fun provideUpdateFlashingDbFamilyVehicleFirmwareUseCase(
        firmwareFeatureRepository: FirmwareFeatureRepository,
        d2dFunctionsRepository: D2dFunctionsRepository,
    ): UpdateFlashingDbFamilyVehicleFirmwareUseCase {
        return UpdateFlashingDbFamilyVehicleFirmwareUseCaseImpl(firmwareFeatureRepository, d2dFunctionsRepository)
    }

    /**
     * The no-argument singletons here are created once on first request and then reused by every
     * consumer in the component.
     */
    @Provides
    @Singleton
    fun provideGetInstallationFirmwareFeaturesUseCase(): GetInstallationFirmwareFeaturesUseCase {
        return GetInstallationFirmwareFeaturesUseCaseImpl()
    }

    @Provides
    @Singleton
    fun provideGetDbFamilyD2dTypesUseCase(): GetDbFamilyD2dTypesUseCase {
        return GetDbFamilyD2DTypesUseCaseImpl()
    }

    /**
     * The method name orders its words differently from the return type. Only the return type,
     * EraseKey2GoLogsUseCase, matters to injection. The binding delegates to the SDK's NVFS entry
     * deletion use case.
     */
    @Provides
    @Singleton
    fun provideEraseKey2LogsGoUseCase(
        deleteNvfsEntryUseCase: DeleteNvfsEntryUseCase
    ): EraseKey2GoLogsUseCase {
        return EraseKey2GoLogsUseCaseImpl(deleteNvfsEntryUseCase)
    }

    /**
     * Key2Go log and installation validation, built on the device OS state use case.
     */
    @Provides
    @Singleton
    fun provideValidateKey2GoLogAndInstallationUseCase(
        changeDigitalDeviceOsStateUseCase: ChangeDigitalDeviceOsStateUseCase
    ): ValidateKey2GoLogAndInstallationUseCase {
        return ValidateKey2GoLogAndInstallationUseCaseImpl(changeDigitalDeviceOsStateUseCase)
    }

    /**
     * The DB and CM800 input model factories take no dependencies. The DS family factory requires
     * the OS state use case.
     */
    @Provides
    @Singleton
    fun provideDbFamilyFlashDigitalSystemInputModelProvider(
    ): DbFamilyFlashDigitalSystemInputModelFactory {
        return DbFamilyFlashDigitalSystemInputModelFactory()
    }

    /**
     * Uses a named argument, so the call stays correct even if the factory's constructor
     * parameters are reordered.
     */
    @Provides
    @Singleton
    fun provideDsFamilyFlashDigitalSystemInputModelProvider(
        changeDigitalDeviceOsStateUseCase: ChangeDigitalDeviceOsStateUseCase
    ): DsFamilyFlashDigitalSystemInputModelFactory {
        return DsFamilyFlashDigitalSystemInputModelFactory(
            changeDigitalDeviceOsStateUseCase = changeDigitalDeviceOsStateUseCase
        )
    }

    @Provides
    @Singleton
    fun provideCm800FamilyFlashDigitalSystemInputModelProvider(
    ): Cm800FamilyFlashDigitalSystemInputModelFactory {
        return Cm800FamilyFlashDigitalSystemInputModelFactory()
    }

    /**
     * Combines the firmware data provider, the SDK flashing use case and the flashing result
     * repository. The same result repository is also injected into the heartbeat singleton.
     */
    @Provides
    @Singleton
    fun provideFlashDigitalSystemInstallationUseCase(
        firmwareDataProvider: IFirmwareDataProvider,
        flashDigitalSystemUseCase: FlashDigitalSystemUseCase,
        digitalSystemFlashingResultRepository: DigitalSystemFlashingResultRepository,
    ): FlashDigitalSystemInstallationUseCase {
        // Named arguments bind each dependency by parameter name rather than position.
        return FlashDigitalSystemInstallationUseCaseImpl(
            firmwareDataProvider = firmwareDataProvider,
            flashDigitalSystemUseCase = flashDigitalSystemUseCase,
            digitalSystemFlashingResultRepository = digitalSystemFlashingResultRepository,
        )
    }

    /**
     * Needs an android Context binding in the same component. It also takes ILoginUseCase, so this
     * singleton keeps the one login instance it received at creation.
     */
    @Provides
    @Singleton
    fun provideIDirectLoaderSessionProvider(
        appInfoRepository: AppInfoRepository,
        authRepository: IAuthRepository,
        loginUseCase: ILoginUseCase,
        context: Context,
    ): IDirectLoaderSessionProvider {
        // Context goes first here, although it is the last parameter of the provide method. The
        // session provider's constructor order is context, app info, auth, login.
        return DirectechsJsonSessionProviderImpl(
            context,
            appInfoRepository,
            authRepository,
            loginUseCase
        )
    }

    /**
     * The three GetFlashingMainDashboardItemsUseCase bindings are separated by BITWRITER,
     * DIGITAL_DEVICE and DIRECT_WIRE. A consumer picks its dashboard by the qualifier it injects.
     */
    @Named("BITWRITER")
    @Provides
    @Singleton
    fun provideGetDashboardItemsForBitwriterMain(): GetFlashingMainDashboardItemsUseCase {
        return GetDashboardItemsForBitwriterMainUseCase()
    }

    @Named("DIGITAL_DEVICE")
    @Provides
    @Singleton
    fun provideGetDashboardItemsForDigitalDeviceMain(): GetFlashingMainDashboardItemsUseCase {
        return GetDashboardItemsForDigitalDeviceMainUseCase()
    }

    @Named("DIRECT_WIRE")
    @Provides
    @Singleton
    fun provideGetDashboardItemsForDirectWireMain(): GetFlashingMainDashboardItemsUseCase {
        return GetDashboardItemsForDirectWireMainUseCase()
    }

    /**
     * The method name says installation, but the bound type is
     * ValidateNewBitwriterConfigurationCreationUseCase.
     */
    @Provides
    @Singleton
    fun provideValidateNewInstallationCreationUseCase(): ValidateNewBitwriterConfigurationCreationUseCase {
        return ValidateNewBitwriterConfigurationCreationUseCaseImpl()
    }

    /**
     * Unscoped. Each consumer gets a new refresh use case, built from the Bitwriter data model
     * provider singleton and a new unscoped device-info reader.
     */
    @Provides
    fun provideBitwriterRefreshCurrentInstallationDataUseCase(
        installationDataModelDataModelProvider: BitwriterInstallationDataModelProvider,
        bitwriterReadDeviceInfoUseCase: BitwriterReadDeviceInfoUseCase,
    ): BitwriterRefreshCurrentInstallationDataUseCase {
        return BitwriterRefreshCurrentInstallationDataUseCaseImpl(
            installationDataModelDataModelProvider,
            bitwriterReadDeviceInfoUseCase
        )
    }

    /**
     * Unscoped device-info reader. It is injected separately into the Bitwriter connect, refresh
     * and flash bindings, so none of them shares a reader instance.
     */
    @Provides
    fun provideBitwriterReadDeviceInfoUseCase(
        bitwriterConfigurationRepository: BitwriterConfigurationRepository
    ): BitwriterReadDeviceInfoUseCase {
        return BitwriterReadDeviceInfoUseCaseImpl(
            bitwriterConfigurationRepository
        )
    }

    /**
     * Flashing a Bitwriter installation depends only on the device-info reader, which it receives
     * as a fresh instance.
     */
    @Provides
    fun provideFlashBitwriterInstallationUseCase(
        bitwriterReadDeviceInfoUseCase: BitwriterReadDeviceInfoUseCase
    ): FlashBitwriterInstallationUseCase {
        return FlashBitwriterInstallationUseCaseImpl(
            bitwriterReadDeviceInfoUseCase
        )
    }

    /**
     * A singleton with no dependencies, unlike the digital family update use cases, which all take
     * the API.
     */
    @Provides
    @Singleton
    fun provideUpdateBitwriterInstallationUseCase(): UpdateBitwriterInstallationUseCase {
        return UpdateBitwriterInstallationUseCaseImpl()
    }

    /**
     * Unscoped and dependency-free. Each request creates a new
     * GetModifiedFirmwareFeaturesUseCaseImpl.
     */
    @Provides
    fun provideGetBitwriterModifiedFirmwareFeaturesUseCase(): GetModifiedFirmwareFeaturesUseCase {
        return GetModifiedFirmwareFeaturesUseCaseImpl()
    }

    /**
     * Combines the flashing result repository with INetworkInfo from the core provider package,
     * both passed by name.
     */
    @Provides
    @Singleton
    fun provideHeartbeatUseCase(
        digitalSystemFlashingResultRepository: DigitalSystemFlashingResultRepository,
        networkInfo: INetworkInfo
    ): HeartbeatUseCase {
        return HeartbeatUseCaseImpl(
            digitalSystemFlashingResultRepository = digitalSystemFlashingResultRepository,
            networkInfo = networkInfo
        )
    }

    /**
     * Created once with no arguments and shared across the component.
     */
    @Provides
    @Singleton
    fun provideUpdateMandatoryFirmwareFeatureUseCase(): UpdateMandatoryFirmwareFeatureUseCase {
        return UpdateMandatoryFirmwareFeatureUseCaseImpl()
    }

    /**
     * Unscoped, but the RefreshLoginUseCase it receives is a singleton, so every country-region
     * instance shares one refresh object.
     */
    @Provides
    fun provideUpdateCountryRegionUseCase(
        countryRegionRepository: CountryRegionRepository,
        userRepository: UserRepository,
        refreshLoginUseCase: RefreshLoginUseCase
    ): UpdateCountryRegionUseCase {
        return UpdateCountryRegionUseCaseImpl(
            countryRegionRepository,
            userRepository,
            refreshLoginUseCase
        )
    }

    @Provides
    @Singleton
    fun updatePasswordUseCase(
        authRepository: IAuthRepository,
        directloaderApi: IDirectLoaderApi,
        refreshLoginUseCase: RefreshLoginUseCase
    ): UpdatePasswordUseCase {
        return UpdatePasswordUseCaseImpl(
            authRepository,
            directloaderApi,
            refreshLoginUseCase
        )
    }

    /**
     * Depends on ILoginUseCase, so Dagger builds a login instance before creating this singleton.
     * The login use case must not in turn depend on RefreshLoginUseCase, or the graph forms a
     * cycle that fails the build.
     */
    @Provides
    @Singleton
    fun provideRefreshLoginUseCase(
        loginUseCase: ILoginUseCase,
        appInfoRepository: AppInfoRepository,
        authRepository: IAuthRepository,
    ): RefreshLoginUseCase {
        return RefreshLoginUseCaseImpl(
            loginUseCase,
            appInfoRepository,
            authRepository
        )
    }

    @Provides
    @Singleton
    fun updateUserInfoUseCase(
        userRepository: UserRepository,
        directloaderApi: IDirectLoaderApi
    ): UpdateUserInfoUseCase {
        return UpdateUserInfoUseCaseImpl(
            userRepository,
            directloaderApi
        )
    }

    /**
     * Key2Go initialization depends only on the key type repository, which is also handed to every
     * digital update binding and initialization factory.
     */
    @Provides
    @Singleton
    fun provideInitializeKey2GoUseCase(
        key2GoKeyTypeRepository: Key2GoKeyTypeRepository
    ): InitializeKey2GoUseCase {
        return InitializeKey2GoUseCaseImpl(key2GoKeyTypeRepository)
    }

    @Provides
    @Singleton
    fun provideGetModuleConfigurationTypeUseCase(): GetModuleConfigurationTypeUseCase {
        return GetModuleConfigurationTypeUseCaseImpl()
    }

    /**
     * Unscoped finalize step that combines the OS state and DS family port configuration SDK use
     * cases. Each consumer gets its own instance.
     */
    @Provides
    fun provideFinalizeDigitalInstallationUseCaseImpl(
        changeDigitalDeviceOsStateUseCase: ChangeDigitalDeviceOsStateUseCase,
        dsFamilyPortConfigurationUseCase: DsFamilyPortConfigurationUseCase,
    ): FinalizeDigitalInstallationUseCase {
        return FinalizeDigitalInstallationUseCaseImpl(
            changeDigitalDeviceOsStateUseCase,
            dsFamilyPortConfigurationUseCase
        )
    }

    /**
     * The base URL string is resolved by the DIRECTECHS_MOBILE_WEBVIEW_URL qualifier. A String
     * binding with exactly that name must exist in the component, or the build fails.
     */
    @Provides
    fun provideGetDirectechsMobileWebViewUrlUseCase(
        @Named("DIRECTECHS_MOBILE_WEBVIEW_URL") baseUrl: String,
        appInfoRepository: AppInfoRepository,
        authInfoRepository: IAuthRepository
    ): GetDirectechsMobileWebViewUrlUseCase {
        // baseUrl is passed last, even though it is the first parameter of the provide method.
        return GetDirectechsMobileWebViewUrlUseCaseImpl(
            appInfoRepository,
            authInfoRepository,
            baseUrl
        )
    }

    /**
     * This singleton provider is built with no arguments.
     */
    @Provides
    @Singleton
    fun provideVehicleSolutionsInstallationDataModelProvider(
    ): VehicleSolutionsInstallationDataModelProvider {
        return VehicleSolutionsInstallationDataModelProvider()
    }

    /**
     * Vehicle solutions update built from the API and key type repository, in the same order as
     * the CM800 and DirectWire bindings.
     */
    @Provides
    @Singleton
    fun provideUpdateDigitalInstallationUseCaseVehicleSolutions(
        api: IDirectLoaderApi,
        key2GoKeyTypeRepository: Key2GoKeyTypeRepository,
    ): UpdateDigitalInstallationUseCaseVehicleSolutions {
        return UpdateDigitalInstallationUseCaseVehicleSolutionsImpl(
            api,
            key2GoKeyTypeRepository
        )
    }

    /**
     * Global settings is a singleton. The instance Startup receives is the same one any other
     * consumer of GlobalSettingsUseCase gets.
     */
    @Provides
    @Singleton
    fun provideGlobalSettingsUseCase(
        appSettingsRepository: AppSettingsRepository
    ): GlobalSettingsUseCase {
        return GlobalSettingsUseCaseImpl(appSettingsRepository)
    }
}
