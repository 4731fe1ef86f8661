/*
 * Wires the repository layer into a Dagger graph. Each provider method binds an interface type to
 * one concrete implementation and hands it what it needs: the database, the remote API client, the
 * BLE client, the logger, a Context or a Moshi instance, all of which the graph must already
 * supply. Some bindings feed others declared here, so Dagger builds them in dependency order. The
 * NVFS signature provider wraps the signature repository, the firmware data provider wraps the
 * vehicle firmware repository, the D2D port repository reads the user repository, and both BLE
 * repositories read the device info repository. Every binding except the BLE scanner repository is
 * a singleton shared by all consumers of the component.
 */
package com.ixsafen.directloaderrepository.di

import android.content.Context

import com.polidea.rxandroidble3.RxBleClient
import com.squareup.moshi.Moshi
import com.ixsafen.directloaderapi.IDirectLoaderApi
import com.ixsafen.directloaderpersistence.database.DirectLoaderDatabase
import com.ixsafen.directloaderrepository.AcknowledgementsRepository
import com.ixsafen.directloaderrepository.AcknowledgementsRepositoryImpl
import com.ixsafen.directloaderrepository.ApiCallHistoryRepositoryImpl
import com.ixsafen.directloaderrepository.AppSettingsRepository
import com.ixsafen.directloaderrepository.AppSettingsRepositoryImpl
import com.ixsafen.directloaderrepository.AuthRepositoryImpl
import com.ixsafen.directloaderrepository.BitwriterConfigurationGroupRepository
import com.ixsafen.directloaderrepository.BitwriterConfigurationGroupRepositoryImpl
import com.ixsafen.directloaderrepository.BitwriterConfigurationRepository
import com.ixsafen.directloaderrepository.BitwriterConfigurationRepositoryImpl
import com.ixsafen.directloaderrepository.BleScannerRepository
import com.ixsafen.directloaderrepository.CountryRegionRepository
import com.ixsafen.directloaderrepository.CountryRegionRepositoryImpl
import com.ixsafen.directloaderrepository.D2dFunctionsRepository
import com.ixsafen.directloaderrepository.D2dFunctionsRepositoryImpl
import com.ixsafen.directloaderrepository.D2dPortRepository
import com.ixsafen.directloaderrepository.D2dPortRepositoryImpl
import com.ixsafen.directloaderrepository.DashboardRootRepository
import com.ixsafen.directloaderrepository.DashboardRootRepositoryImpl
import com.ixsafen.directloaderrepository.DatabaseRepository
import com.ixsafen.directloaderrepository.DatabaseRepositoryImpl
import com.ixsafen.directloaderrepository.DeviceInfoRepository
import com.ixsafen.directloaderrepository.DeviceInfoRepositoryImpl
import com.ixsafen.directloaderrepository.DigitalSystemFlashingResultRepository
import com.ixsafen.directloaderrepository.DigitalSystemFlashingResultRepositoryImpl
import com.ixsafen.directloaderrepository.DigitalSystemTypeRepository
import com.ixsafen.directloaderrepository.DigitalSystemTypeRepositoryImpl
import com.ixsafen.directloaderrepository.DirectWireRepository
import com.ixsafen.directloaderrepository.DirectWireRepositoryImpl
import com.ixsafen.directloaderrepository.Ds4WhitelistRepository
import com.ixsafen.directloaderrepository.Ds4WhitelistRepositoryImpl
import com.ixsafen.directloaderrepository.FeatureCategoryConfigurationRepository
import com.ixsafen.directloaderrepository.FeatureCategoryConfigurationRepositoryImpl
import com.ixsafen.directloaderrepository.FirmwareFeatureRepository
import com.ixsafen.directloaderrepository.FirmwareFeatureRepositoryImpl
import com.ixsafen.directloaderrepository.IApiCallHistoryRepository
import com.ixsafen.directloaderrepository.IAuthRepository
import com.ixsafen.directloaderrepository.IBleScannerRepository
import com.ixsafen.directloaderrepository.ISettingsMenuRepository
import com.ixsafen.directloaderrepository.IToolsBleScannerSettingsRepository
import com.ixsafen.directloaderrepository.IToolsCommandTesterRepository
import com.ixsafen.directloaderrepository.InstallationRepository
import com.ixsafen.directloaderrepository.InstallationRepositoryImpl
import com.ixsafen.directloaderrepository.Key2GoKeyTypeRepository
import com.ixsafen.directloaderrepository.Key2GoKeyTypeRepositoryImpl
import com.ixsafen.directloaderrepository.NewsRepository
import com.ixsafen.directloaderrepository.NewsRepositoryImpl
import com.ixsafen.directloaderrepository.NvfsSignatureRepository
import com.ixsafen.directloaderrepository.NvfsSignatureRepositoryImpl
import com.ixsafen.directloaderrepository.NvfsVariableOptionsRepository
import com.ixsafen.directloaderrepository.NvfsVariableOptionsRepositoryImpl
import com.ixsafen.directloaderrepository.ProductDocumentsRepository
import com.ixsafen.directloaderrepository.ProductDocumentsRepositoryImpl
import com.ixsafen.directloaderrepository.ProductFirmwareRepository
import com.ixsafen.directloaderrepository.ProductFirmwareRepositoryImpl
import com.ixsafen.directloaderrepository.RemoteBrandRepository
import com.ixsafen.directloaderrepository.RemoteBrandRepositoryImpl
import com.ixsafen.directloaderrepository.RemoteRepository
import com.ixsafen.directloaderrepository.RemoteRepositoryImpl
import com.ixsafen.directloaderrepository.SettingsMenuRepository
import com.ixsafen.directloaderrepository.ToolsBleScannerSettingsRepository
import com.ixsafen.directloaderrepository.ToolsCommandTesterRepository
import com.ixsafen.directloaderrepository.ToolsDeviceAdvancedMainRepository
import com.ixsafen.directloaderrepository.ToolsDeviceAdvancedMainRepositoryImpl
import com.ixsafen.directloaderrepository.ToolsSystemFirmwareFlashingSettingsRepository
import com.ixsafen.directloaderrepository.ToolsSystemFirmwareFlashingSettingsRepositoryImpl
import com.ixsafen.directloaderrepository.UserRepository
import com.ixsafen.directloaderrepository.UserRepositoryImpl
import com.ixsafen.directloaderrepository.VehicleFirmwareRepository
import com.ixsafen.directloaderrepository.VehicleFirmwareRepositoryImpl
import com.ixsafen.directloaderrepository.VehicleMakeRepository
import com.ixsafen.directloaderrepository.VehicleMakeRepositoryImpl
import com.ixsafen.directloaderrepository.VehicleModelRepository
import com.ixsafen.directloaderrepository.VehicleModelRepositoryImpl
import com.ixsafen.directloaderrepository.VehicleSolutionsRepository
import com.ixsafen.directloaderrepository.VehicleSolutionsRepositoryImpl
import com.ixsafen.directloaderrepository.VehicleYearRepository
import com.ixsafen.directloaderrepository.VehicleYearRepositoryImpl
import com.ixsafen.directloaderrepository.factory.DefaultNvfsDumpToApiDataFactory
import com.ixsafen.directloaderrepository.factory.NvfsDumpToApiDataFactory
import com.ixsafen.directloaderrepository.factory.digitalsystemflashingresultdbmodel.Cm800FamilyDigitalSystemFlashingResultModelFactory
import com.ixsafen.directloaderrepository.factory.digitalsystemflashingresultdbmodel.DbFamilyDigitalSystemFlashingResultModelFactory
import com.ixsafen.directloaderrepository.factory.digitalsystemflashingresultdbmodel.DsFamilyDigitalSystemFlashingResultModelFactory
import com.ixsafen.directloaderrepository.implementation.BleSettingsRepositoryImpl
import com.ixsafen.directloaderrepository.implementation.DefaultFirmwareDataDataProvider
import com.ixsafen.directloaderrepository.implementation.DefaultNvfsSignatureProvider
import com.ixsafen.voxxblesdk.digital.installer.provider.IFirmwareDataProvider
import com.ixsafen.voxxblesdk.digital.installer.provider.NvfsSignatureProvider
import com.ixsafen.voxxblesdk.digital.installer.repository.BleSettingsRepository
import com.ixsafen.voxxcoreapi.IVoxxApiLogger

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class DirectLoaderRepositoryModule {

    /**
     * Settings storage takes the logger as well as the database. Both must be bound somewhere in
     * the same component, or the graph does not compile.
     */
    @Provides
    @Singleton
    fun provideAppSettingsRepository(database: DirectLoaderDatabase, voxxApiLogger: IVoxxApiLogger): AppSettingsRepository =
        AppSettingsRepositoryImpl(database, voxxApiLogger)

    /**
     * One AuthRepositoryImpl instance backs every IAuthRepository injection, so any in-memory
     * state it holds is shared by all its consumers.
     */
    @Provides
    @Singleton
    fun provideAuthRepository(database: DirectLoaderDatabase): IAuthRepository =
        AuthRepositoryImpl(database)

    /**
     * This singleton is also the input to the D2D port repository below, so both see the same user
     * repository instance.
     */
    @Provides
    @Singleton
    fun provideUserRepository(database: DirectLoaderDatabase): UserRepository =
        UserRepositoryImpl(database)

    /**
     * Built with no arguments, so nothing from the graph reaches this implementation.
     */
    @Provides
    @Singleton
    fun provideDashboardRootRepository(): DashboardRootRepository =
        DashboardRootRepositoryImpl()

    /**
     * Consumers must ask for ISettingsMenuRepository; the method name has no part in lookup.
     */
    @Provides
    @Singleton
    fun provideSettingsRepository(): ISettingsMenuRepository =
        SettingsMenuRepository()

    /**
     * Takes only the remote API client and no database handle, like the make and model bindings
     * that follow.
     */
    @Provides
    @Singleton
    fun provideVehicleYearRepository(directloaderApi: IDirectLoaderApi): VehicleYearRepository =
        VehicleYearRepositoryImpl(directloaderApi)

    /**
     * Same shape as the year binding: one shared instance built from the API client alone.
     */
    @Provides
    @Singleton
    fun provideIVehicleMakeRepository(directloaderApi: IDirectLoaderApi): VehicleMakeRepository =
        VehicleMakeRepositoryImpl(directloaderApi)

    /**
     * Same shape as the year and make bindings: one shared instance built from the API client
     * alone.
     */
    @Provides
    @Singleton
    fun provideIVehicleModelRepository(directloaderApi: IDirectLoaderApi): VehicleModelRepository =
        VehicleModelRepositoryImpl(directloaderApi)

    @Provides
    fun provideBleScannerRepository(
        rxBleClient: RxBleClient,
        deviceInfoRepository: DeviceInfoRepository
    ): IBleScannerRepository =
        BleScannerRepository(rxBleClient, deviceInfoRepository)

    /**
     * Scanner settings come from the local database, so they persist across app restarts, unlike
     * the API-backed bindings.
     */
    @Provides
    @Singleton
    fun provideToolsBleScannerSettingsRepository(database: DirectLoaderDatabase): IToolsBleScannerSettingsRepository =
        ToolsBleScannerSettingsRepository(database)

    /**
     * Database-backed, like the other tools repositories; one instance serves every command tester
     * screen.
     */
    @Provides
    @Singleton
    fun provideToolsCommandTesterRepository(database: DirectLoaderDatabase): IToolsCommandTesterRepository =
        ToolsCommandTesterRepository(database)

    /**
     * The call history is kept in the local database rather than fetched through the API client.
     */
    @Provides
    @Singleton
    fun provideApiCallHistoryRepository(database: DirectLoaderDatabase): IApiCallHistoryRepository =
        ApiCallHistoryRepositoryImpl(database)

    /**
     * The NvfsSignatureProvider binding further down wraps this same singleton instance.
     */
    @Provides
    @Singleton
    fun provideNvfsSignatureRepository(directloaderApi: IDirectLoaderApi): NvfsSignatureRepository =
        NvfsSignatureRepositoryImpl(directloaderApi)

    /**
     * Flashing settings are read from and stored in the database passed here.
     */
    @Provides
    @Singleton
    fun provideToolsSystemFirmwareFlashingSettingsRepository(database: DirectLoaderDatabase): ToolsSystemFirmwareFlashingSettingsRepository =
        ToolsSystemFirmwareFlashingSettingsRepositoryImpl(database)

    /**
     * DefaultFirmwareDataDataProvider wraps this same instance. Installer code going through the
     * provider and code injecting this repository directly therefore share one object.
     */
    @Provides
    @Singleton
    fun provideVehicleFirmwareRepository(directloaderApi: IDirectLoaderApi): VehicleFirmwareRepository =
        VehicleFirmwareRepositoryImpl(directloaderApi)

    /**
     * This is the only repository here built from both the database and the API client besides the
     * flashing result one. The BLE scanner and BLE settings bindings request it, so Dagger
     * constructs it before either of them.
     */
    @Provides
    @Singleton
    fun provideDeviceInfoRepository(database: DirectLoaderDatabase, directloaderApi: IDirectLoaderApi): DeviceInfoRepository =
        DeviceInfoRepositoryImpl(database, directloaderApi)

    /**
     * Built from the API client alone.
     */
    @Provides
    @Singleton
    fun provideInstallationRepository(directloaderApi: IDirectLoaderApi): InstallationRepository =
        InstallationRepositoryImpl(directloaderApi)

    /**
     * Built from the API client alone; shared by all feature lookups.
     */
    @Provides
    @Singleton
    fun provideFirmwareFeatureRepository(directloaderApi: IDirectLoaderApi): FirmwareFeatureRepository =
        FirmwareFeatureRepositoryImpl(directloaderApi)

    /**
     * Built from the API client alone.
     */
    @Provides
    @Singleton
    fun provideNvfsVariableOptionsRepository(directloaderApi: IDirectLoaderApi): NvfsVariableOptionsRepository =
        NvfsVariableOptionsRepositoryImpl(directloaderApi)

    /**
     * Built from the API client alone.
     */
    @Provides
    @Singleton
    fun provideRemoteBrandRepository(directloaderApi: IDirectLoaderApi): RemoteBrandRepository =
        RemoteBrandRepositoryImpl(directloaderApi)

    /**
     * Built from the API client alone; separate from the brand repository above, though both use
     * the same client.
     */
    @Provides
    @Singleton
    fun provideRemoteRepository(directloaderApi: IDirectLoaderApi): RemoteRepository =
        RemoteRepositoryImpl(directloaderApi)

    /**
     * Adapts the repository to the NvfsSignatureProvider type from the BLE SDK package. SDK
     * installer code can then obtain signatures while depending only on that provider type.
     */
    @Provides
    @Singleton
    fun provideNvfsSignatureProvider(repository: NvfsSignatureRepository): NvfsSignatureProvider =
        DefaultNvfsSignatureProvider(repository)

    /**
     * Dagger resolves this binding by the ToolsDeviceAdvancedMainRepository return type, whatever
     * the method is called.
     */
    @Provides
    @Singleton
    fun provideToolsConnectedMainItemsRepository(): ToolsDeviceAdvancedMainRepository =
        ToolsDeviceAdvancedMainRepositoryImpl()

    /**
     * No dependencies; Dagger constructs it directly.
     */
    @Provides
    @Singleton
    fun provideDs4WhitelistRepository(): Ds4WhitelistRepository =
        Ds4WhitelistRepositoryImpl()

    /**
     * Depends on the UserRepository singleton bound above, so it is built after it.
     */
    @Provides
    @Singleton
    fun provideD2dPortRepository(userRepository: UserRepository): D2dPortRepository =
        D2dPortRepositoryImpl(userRepository)

    /**
     * No dependencies; one shared instance.
     */
    @Provides
    @Singleton
    fun provideDigitalSystemTypeRepository(): DigitalSystemTypeRepository =
        DigitalSystemTypeRepositoryImpl()

    /**
     * Built from the API client alone.
     */
    @Provides
    @Singleton
    fun provideD2dFunctionsRepository(directloaderApi: IDirectLoaderApi): D2dFunctionsRepository =
        D2dFunctionsRepositoryImpl(directloaderApi)

    /**
     * No dependencies; one shared instance.
     */
    @Provides
    @Singleton
    fun provideFeatureCategoryConfigurationRepository(): FeatureCategoryConfigurationRepository =
        FeatureCategoryConfigurationRepositoryImpl()

    /**
     * Built from the API client alone.
     */
    @Provides
    @Singleton
    fun provideProductFirmwareRepository(api: IDirectLoaderApi): ProductFirmwareRepository =
        ProductFirmwareRepositoryImpl(api)

    /**
     * Built from the API client alone.
     */
    @Provides
    @Singleton
    fun provideNewsRepository(api: IDirectLoaderApi): NewsRepository =
        NewsRepositoryImpl(api)

    /**
     * Built from the API client alone.
     */
    @Provides
    @Singleton
    fun provideKey2GoKeyTypeRepository(api: IDirectLoaderApi): Key2GoKeyTypeRepository =
        Key2GoKeyTypeRepositoryImpl(api)

    /**
     * Exposes the vehicle firmware repository under the SDK's IFirmwareDataProvider type.
     * Installer code gets firmware data through that interface.
     */
    @Provides
    @Singleton
    fun provideFirmwareDataProvider(vehicleFirmwareRepository: VehicleFirmwareRepository): IFirmwareDataProvider =
        DefaultFirmwareDataDataProvider(vehicleFirmwareRepository)

    /**
     * A single instance is shared by the DB-family and DS-family result model factories below.
     */
    @Provides
    @Singleton
    fun provideNvfsDumpToApiDataFactory(): NvfsDumpToApiDataFactory =
        DefaultNvfsDumpToApiDataFactory()

    /**
     * Takes both the API client and the database. It can therefore work with flashing results both
     * remotely and locally.
     */
    @Provides
    @Singleton
    fun provideDigitalSystemFlashingResultRepository(
        api: IDirectLoaderApi,
        database: DirectLoaderDatabase
    ): DigitalSystemFlashingResultRepository =
        DigitalSystemFlashingResultRepositoryImpl(api, database)

    /**
     * Receives the shared dump-to-API factory singleton bound above.
     */
    @Provides
    @Singleton
    fun provideDbFamilyDigitalSystemFlashingResultModelFactory(nvfsDumpToApiDataFactory: NvfsDumpToApiDataFactory): DbFamilyDigitalSystemFlashingResultModelFactory =
        DbFamilyDigitalSystemFlashingResultModelFactory(nvfsDumpToApiDataFactory)

    /**
     * Receives the same dump-to-API factory instance as the DB-family factory.
     */
    @Provides
    @Singleton
    fun provideDsFamilyDigitalSystemFlashingResultModelFactory(nvfsDumpToApiDataFactory: NvfsDumpToApiDataFactory): DsFamilyDigitalSystemFlashingResultModelFactory =
        DsFamilyDigitalSystemFlashingResultModelFactory(nvfsDumpToApiDataFactory)

    /**
     * Unlike the DB and DS family factories, this one takes no dump-to-API factory.
     */
    @Provides
    @Singleton
    fun provideCm800FamilyDigitalSystemFlashingResultModelFactory(): Cm800FamilyDigitalSystemFlashingResultModelFactory =
        Cm800FamilyDigitalSystemFlashingResultModelFactory()

    /**
     * No dependencies; one shared instance.
     */
    @Provides
    @Singleton
    fun provideCountryRegionRepository(): CountryRegionRepository =
        CountryRegionRepositoryImpl()

    /**
     * Context and Moshi must both be bound elsewhere in the component, because nothing in this
     * module provides either.
     */
    @Provides
    @Singleton
    fun provideBitwriterConfigurationRepository(context: Context, moshi: Moshi): BitwriterConfigurationRepository =
        BitwriterConfigurationRepositoryImpl(context, moshi)


    /**
     * No dependencies, unlike the Bitwriter configuration repository above, which needs Context
     * and Moshi.
     */
    @Provides
    @Singleton
    fun provideBitwriterConfigurationGroupRepository(): BitwriterConfigurationGroupRepository =
        BitwriterConfigurationGroupRepositoryImpl()

    /**
     * Built from the API client alone.
     */
    @Provides
    @Singleton
    fun provideDirectWireRepository(directLoaderApi: IDirectLoaderApi): DirectWireRepository =
        DirectWireRepositoryImpl(directLoaderApi)

    /**
     * Gets the same DirectLoaderDatabase instance that the other database-backed repositories here
     * receive.
     */
    @Provides
    @Singleton
    fun provideDatabaseRepository(database: DirectLoaderDatabase): DatabaseRepository =
        DatabaseRepositoryImpl(database)

    /**
     * Built from the API client alone.
     */
    @Provides
    @Singleton
    fun provideProductDocumentsRepository(api: IDirectLoaderApi): ProductDocumentsRepository =
        ProductDocumentsRepositoryImpl(api)

    /**
     * Binds the SDK's BleSettingsRepository type to the implementation in this package. It reads
     * from the same DeviceInfoRepository singleton that each BLE scanner repository uses.
     */
    @Provides
    @Singleton
    fun provideBleSettingsRepositoryImpl(deviceInfoRepository: DeviceInfoRepository): BleSettingsRepository =
        BleSettingsRepositoryImpl(deviceInfoRepository)

    /**
     * Built from the API client alone.
     */
    @Provides
    @Singleton
    fun provideVehicleSolutionsRepository(directLoaderApi: IDirectLoaderApi): VehicleSolutionsRepository =
        VehicleSolutionsRepositoryImpl(directLoaderApi)

    /**
     * No dependencies; one shared instance for every consumer.
     */
    @Provides
    @Singleton
    fun providesAcknowledgementsRepository(): AcknowledgementsRepository =
        AcknowledgementsRepositoryImpl()

}
