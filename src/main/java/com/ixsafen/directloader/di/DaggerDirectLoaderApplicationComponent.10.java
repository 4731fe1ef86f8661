package com.ixsafen.directloader.di;

import com.ixsafen.directloaderapi.IDirectLoaderApi;
import com.ixsafen.directloaderapi.di.DirectLoaderJsonApiModule;
import com.ixsafen.directloaderapi.di.DirectLoaderJsonAuthApiModule;
import com.ixsafen.directloaderapi.di.DirectLoaderJsonSharedApiModule;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideBitwriterInstallationDataModelProviderFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideDbFamilyFlashDigitalSystemInputModelProviderFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideGetDashboardItemsForBitwriterMainFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideGetDashboardItemsForDirectWireMainFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideGetDbFamilyD2dTypesUseCaseFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideGetModuleConfigurationTypeUseCaseFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideRefreshLoginUseCaseFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideUpdateBitwriterInstallationUseCaseFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideUpdateDigitalInstallationUseCaseDbFamilyFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideUpdateDigitalInstallationUseCaseDirectWireFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideUpdateFlashingDbFamilyVehicleFirmwareUseCaseFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideUpdateMandatoryFirmwareFeatureUseCaseFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideValidateKey2GoLogAndInstallationUseCaseFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideValidateNewInstallationCreationUseCaseFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_UpdatePasswordUseCaseFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_UpdateUserInfoUseCaseFactory;
import com.ixsafen.directloaderdomain.factory.flashdigitalsysteminputmodel.DbFamilyFlashDigitalSystemInputModelFactory;
import com.ixsafen.directloaderdomain.provider.BitwriterInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.GetModuleConfigurationTypeUseCase;
import com.ixsafen.directloaderdomain.usecase.ILoginUseCase;
import com.ixsafen.directloaderdomain.usecase.RefreshLoginUseCase;
import com.ixsafen.directloaderdomain.usecase.UpdateMandatoryFirmwareFeatureUseCase;
import com.ixsafen.directloaderdomain.usecase.UpdatePasswordUseCase;
import com.ixsafen.directloaderdomain.usecase.UpdateUserInfoUseCase;
import com.ixsafen.directloaderdomain.usecase.ValidateKey2GoLogAndInstallationUseCase;
import com.ixsafen.directloaderdomain.usecase.ValidateNewBitwriterConfigurationCreationUseCase;
import com.ixsafen.directloaderdomain.usecase.flashing.GetFlashingMainDashboardItemsUseCase;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateBitwriterInstallationUseCase;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDbFamily;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDirectWire;
import com.ixsafen.directloaderdomain.usecase.flashing.dbfamily.GetDbFamilyD2dTypesUseCase;
import com.ixsafen.directloaderdomain.usecase.flashing.dbfamily.UpdateFlashingDbFamilyVehicleFirmwareUseCase;
import com.ixsafen.directloaderpersistence.di.DirectLoaderPersistenceModule;
import com.ixsafen.directloaderrepository.AcknowledgementsRepository;
import com.ixsafen.directloaderrepository.AppInfoRepository;
import com.ixsafen.directloaderrepository.BitwriterConfigurationGroupRepository;
import com.ixsafen.directloaderrepository.BitwriterConfigurationRepository;
import com.ixsafen.directloaderrepository.D2dFunctionsRepository;
import com.ixsafen.directloaderrepository.DirectWireRepository;
import com.ixsafen.directloaderrepository.Ds4WhitelistRepository;
import com.ixsafen.directloaderrepository.FirmwareFeatureRepository;
import com.ixsafen.directloaderrepository.IAuthRepository;
import com.ixsafen.directloaderrepository.Key2GoKeyTypeRepository;
import com.ixsafen.directloaderrepository.ToolsDeviceAdvancedMainRepository;
import com.ixsafen.directloaderrepository.UserRepository;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule_ProvideBitwriterConfigurationGroupRepositoryFactory;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule_ProvideDbFamilyDigitalSystemFlashingResultModelFactoryFactory;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule_ProvideDirectWireRepositoryFactory;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule_ProvideDs4WhitelistRepositoryFactory;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule_ProvideToolsConnectedMainItemsRepositoryFactory;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule_ProvidesAcknowledgementsRepositoryFactory;
import com.ixsafen.directloaderrepository.factory.NvfsDumpToApiDataFactory;
import com.ixsafen.directloaderrepository.factory.digitalsystemflashingresultdbmodel.DbFamilyDigitalSystemFlashingResultModelFactory;
import com.ixsafen.voxxblesdk.digital.di.VoxxBleSdkDigitalModule;
import com.ixsafen.voxxblesdk.digital.di.VoxxBleSdkDigitalModule_ProvideDs4WhitelistDeleteTrustedDeviceUseCaseFactory;
import com.ixsafen.voxxblesdk.digital.di.VoxxBleSdkDigitalModule_ProvideDs4WhitelistRenameTrustedDeviceUseCaseFactory;
import com.ixsafen.voxxblesdk.digital.installer.di.VoxxBleSdkDigitalInstallerModule;
import com.ixsafen.voxxblesdk.digital.installer.usecase.ChangeDigitalDeviceOsStateUseCase;
import com.ixsafen.voxxblesdk.digital.usecase.ds4.whitelist.Ds4WhitelistDeleteTrustedDeviceUseCase;
import com.ixsafen.voxxblesdk.digital.usecase.ds4.whitelist.Ds4WhitelistRenameTrustedDeviceUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Generated component whose private implementation wires the repository, use case
 * and API providers together from the modules.
 */
public final class DaggerDirectLoaderApplicationComponent {

    /**
     * Component implementation. Each field holds a provider whose get() supplies one dependency.
     * Fields are assigned once while the component is initialized and are only read after that.
     */
    private static final class DirectLoaderApplicationComponentImpl implements DirectLoaderApplicationComponent {
        private Provider<AppInfoRepository> provideAppInfoRepositoryProvider;
        private Provider<IAuthRepository> provideAuthRepositoryProvider;
        private Provider<BitwriterConfigurationGroupRepository> provideBitwriterConfigurationGroupRepositoryProvider;
        private Provider<BitwriterConfigurationRepository> provideBitwriterConfigurationRepositoryProvider;
        private Provider<BitwriterInstallationDataModelProvider> provideBitwriterInstallationDataModelProvider;
        private Provider<ChangeDigitalDeviceOsStateUseCase> provideChangeDs4StateUseCaseProvider;
        private Provider<D2dFunctionsRepository> provideD2dFunctionsRepositoryProvider;
        private Provider<DbFamilyDigitalSystemFlashingResultModelFactory> provideDbFamilyDigitalSystemFlashingResultModelFactoryProvider;
        private Provider<DbFamilyFlashDigitalSystemInputModelFactory> provideDbFamilyFlashDigitalSystemInputModelProvider;
        private Provider<IDirectLoaderApi> provideDirectLoaderApiProvider;
        private Provider<DirectWireRepository> provideDirectWireRepositoryProvider;
        /**
         * This provider yields a plain String, so only the field name tells it apart from any
         * other String binding. Its value comes from DirectLoaderLocalModule.
         */
        private Provider<String> provideDirectechsMobileWebviewUrlProvider;
        private Provider<Ds4WhitelistDeleteTrustedDeviceUseCase> provideDs4WhitelistDeleteTrustedDeviceUseCaseProvider;
        private Provider<Ds4WhitelistRenameTrustedDeviceUseCase> provideDs4WhitelistRenameTrustedDeviceUseCaseProvider;
        private Provider<Ds4WhitelistRepository> provideDs4WhitelistRepositoryProvider;
        private Provider<FirmwareFeatureRepository> provideFirmwareFeatureRepositoryProvider;
        /**
         * This field and the next one have the same type, GetFlashingMainDashboardItemsUseCase,
         * but are built by different module methods (Bitwriter main and DirectWire main). Each
         * caches its own instance, so a consumer wired to the wrong field silently gets the other
         * method's result.
         */
        private Provider<GetFlashingMainDashboardItemsUseCase> provideGetDashboardItemsForBitwriterMainProvider;
        private Provider<GetFlashingMainDashboardItemsUseCase> provideGetDashboardItemsForDirectWireMainProvider;
        private Provider<GetDbFamilyD2dTypesUseCase> provideGetDbFamilyD2dTypesUseCaseProvider;
        private Provider<GetModuleConfigurationTypeUseCase> provideGetModuleConfigurationTypeUseCaseProvider;
        private Provider<Key2GoKeyTypeRepository> provideKey2GoKeyTypeRepositoryProvider;
        private Provider<ILoginUseCase> provideLoginUseCaseProvider;
        private Provider<NvfsDumpToApiDataFactory> provideNvfsDumpToApiDataFactoryProvider;
        private Provider<RefreshLoginUseCase> provideRefreshLoginUseCaseProvider;
        private Provider<ToolsDeviceAdvancedMainRepository> provideToolsConnectedMainItemsRepositoryProvider;
        private Provider<UpdateBitwriterInstallationUseCase> provideUpdateBitwriterInstallationUseCaseProvider;
        private Provider<UpdateDigitalInstallationUseCaseDbFamily> provideUpdateDigitalInstallationUseCaseDbFamilyProvider;
        private Provider<UpdateDigitalInstallationUseCaseDirectWire> provideUpdateDigitalInstallationUseCaseDirectWireProvider;
        private Provider<UpdateFlashingDbFamilyVehicleFirmwareUseCase> provideUpdateFlashingDbFamilyVehicleFirmwareUseCaseProvider;
        private Provider<UpdateMandatoryFirmwareFeatureUseCase> provideUpdateMandatoryFirmwareFeatureUseCaseProvider;
        private Provider<UserRepository> provideUserRepositoryProvider;
        private Provider<ValidateKey2GoLogAndInstallationUseCase> provideValidateKey2GoLogAndInstallationUseCaseProvider;
        private Provider<ValidateNewBitwriterConfigurationCreationUseCase> provideValidateNewInstallationCreationUseCaseProvider;
        private Provider<AcknowledgementsRepository> providesAcknowledgementsRepositoryProvider;
        private Provider<UpdatePasswordUseCase> updatePasswordUseCaseProvider;
        private Provider<UpdateUserInfoUseCase> updateUserInfoUseCaseProvider;

        /**
         * Assigns one batch of providers. Java passes each provider field to a factory by its
         * current value. So every field read here, such as the API, auth, firmware feature, D2D
         * functions, Key2Go key type, login, app info, user and NVFS dump providers, must already
         * be non-null when this method runs. A field assigned only later stays null inside the
         * factory that captured it.
         */
        private void initialize5(final DirectLoaderDomainModule directLoaderDomainModuleParam,
                final DirectLoaderRepositoryModule directLoaderRepositoryModuleParam,
                final DirectLoaderPersistenceModule directLoaderPersistenceModuleParam,
                final DirectLoaderLocalModule directLoaderLocalModuleParam,
                final DirectLoaderJsonApiModule directLoaderJsonApiModuleParam,
                final DirectLoaderJsonSharedApiModule directLoaderJsonSharedApiModuleParam,
                final DirectLoaderJsonAuthApiModule directLoaderJsonAuthApiModuleParam,
                final VoxxBleSdkDigitalInstallerModule voxxBleSdkDigitalInstallerModuleParam,
                final VoxxBleSdkDigitalModule voxxBleSdkDigitalModuleParam) {
            // DoubleCheck.provider makes the wrapped factory run its module method at most once,
            // on the first get(). Every later get() on any thread returns that same instance.
            // Without the wrapper, each injection would build a new object.
            this.provideDs4WhitelistRepositoryProvider = DoubleCheck.provider(DirectLoaderRepositoryModule_ProvideDs4WhitelistRepositoryFactory.create(directLoaderRepositoryModuleParam));
            this.provideDs4WhitelistDeleteTrustedDeviceUseCaseProvider = DoubleCheck.provider(VoxxBleSdkDigitalModule_ProvideDs4WhitelistDeleteTrustedDeviceUseCaseFactory.create(voxxBleSdkDigitalModuleParam));
            this.provideDs4WhitelistRenameTrustedDeviceUseCaseProvider = DoubleCheck.provider(VoxxBleSdkDigitalModule_ProvideDs4WhitelistRenameTrustedDeviceUseCaseFactory.create(voxxBleSdkDigitalModuleParam));
            // This provider is kept in a local as well as in the field so the DbFamily
            // installation use case below can take it directly. This assignment must stay ahead of
            // that use.
            Provider<UpdateFlashingDbFamilyVehicleFirmwareUseCase> provider = DoubleCheck.provider(DirectLoaderDomainModule_ProvideUpdateFlashingDbFamilyVehicleFirmwareUseCaseFactory.create(directLoaderDomainModuleParam, this.provideFirmwareFeatureRepositoryProvider, this.provideD2dFunctionsRepositoryProvider));
            this.provideUpdateFlashingDbFamilyVehicleFirmwareUseCaseProvider = provider;
            // Shares the API and Key2Go key type providers with the DirectWire installation use
            // case below. Its own extra dependency is the DbFamily vehicle firmware use case
            // provider from the step above.
            this.provideUpdateDigitalInstallationUseCaseDbFamilyProvider = DoubleCheck.provider(DirectLoaderDomainModule_ProvideUpdateDigitalInstallationUseCaseDbFamilyFactory.create(directLoaderDomainModuleParam, this.provideDirectLoaderApiProvider, provider, this.provideKey2GoKeyTypeRepositoryProvider));
            this.provideDbFamilyFlashDigitalSystemInputModelProvider = DoubleCheck.provider(DirectLoaderDomainModule_ProvideDbFamilyFlashDigitalSystemInputModelProviderFactory.create(directLoaderDomainModuleParam));
            // Reads the NVFS dump factory provider, so that field must already be set. The
            // resulting factory is cached like every other binding in this method.
            this.provideDbFamilyDigitalSystemFlashingResultModelFactoryProvider = DoubleCheck.provider(DirectLoaderRepositoryModule_ProvideDbFamilyDigitalSystemFlashingResultModelFactoryFactory.create(directLoaderRepositoryModuleParam, this.provideNvfsDumpToApiDataFactoryProvider));
            this.provideGetDbFamilyD2dTypesUseCaseProvider = DoubleCheck.provider(DirectLoaderDomainModule_ProvideGetDbFamilyD2dTypesUseCaseFactory.create(directLoaderDomainModuleParam));
            // The dependency is the provider stored in provideChangeDs4StateUseCaseProvider. Its
            // declared type is ChangeDigitalDeviceOsStateUseCase, and the type, not the field
            // name, is what the factory receives.
            this.provideValidateKey2GoLogAndInstallationUseCaseProvider = DoubleCheck.provider(DirectLoaderDomainModule_ProvideValidateKey2GoLogAndInstallationUseCaseFactory.create(directLoaderDomainModuleParam, this.provideChangeDs4StateUseCaseProvider));
            this.provideGetDashboardItemsForBitwriterMainProvider = DoubleCheck.provider(DirectLoaderDomainModule_ProvideGetDashboardItemsForBitwriterMainFactory.create(directLoaderDomainModuleParam));
            // The installation data model provider is built on the Bitwriter configuration
            // repository provider, which must be assigned before this line.
            this.provideBitwriterInstallationDataModelProvider = DoubleCheck.provider(DirectLoaderDomainModule_ProvideBitwriterInstallationDataModelProviderFactory.create(directLoaderDomainModuleParam, this.provideBitwriterConfigurationRepositoryProvider));
            this.provideValidateNewInstallationCreationUseCaseProvider = DoubleCheck.provider(DirectLoaderDomainModule_ProvideValidateNewInstallationCreationUseCaseFactory.create(directLoaderDomainModuleParam));
            this.provideBitwriterConfigurationGroupRepositoryProvider = DoubleCheck.provider(DirectLoaderRepositoryModule_ProvideBitwriterConfigurationGroupRepositoryFactory.create(directLoaderRepositoryModuleParam));
            this.provideUpdateBitwriterInstallationUseCaseProvider = DoubleCheck.provider(DirectLoaderDomainModule_ProvideUpdateBitwriterInstallationUseCaseFactory.create(directLoaderDomainModuleParam));
            this.provideUpdateMandatoryFirmwareFeatureUseCaseProvider = DoubleCheck.provider(DirectLoaderDomainModule_ProvideUpdateMandatoryFirmwareFeatureUseCaseFactory.create(directLoaderDomainModuleParam));
            // This must stay above updatePasswordUseCaseProvider, which takes this provider as a
            // dependency. Moving it below would hand that factory a null field.
            this.provideRefreshLoginUseCaseProvider = DoubleCheck.provider(DirectLoaderDomainModule_ProvideRefreshLoginUseCaseFactory.create(directLoaderDomainModuleParam, this.provideLoginUseCaseProvider, this.provideAppInfoRepositoryProvider, this.provideAuthRepositoryProvider));
            this.provideToolsConnectedMainItemsRepositoryProvider = DoubleCheck.provider(DirectLoaderRepositoryModule_ProvideToolsConnectedMainItemsRepositoryFactory.create(directLoaderRepositoryModuleParam));
            this.provideGetDashboardItemsForDirectWireMainProvider = DoubleCheck.provider(DirectLoaderDomainModule_ProvideGetDashboardItemsForDirectWireMainFactory.create(directLoaderDomainModuleParam));
            // Takes the same API and Key2Go key type providers as the DbFamily variant, but no
            // firmware use case.
            this.provideUpdateDigitalInstallationUseCaseDirectWireProvider = DoubleCheck.provider(DirectLoaderDomainModule_ProvideUpdateDigitalInstallationUseCaseDirectWireFactory.create(directLoaderDomainModuleParam, this.provideDirectLoaderApiProvider, this.provideKey2GoKeyTypeRepositoryProvider));
            this.provideDirectWireRepositoryProvider = DoubleCheck.provider(DirectLoaderRepositoryModule_ProvideDirectWireRepositoryFactory.create(directLoaderRepositoryModuleParam, this.provideDirectLoaderApiProvider));
            // The URL string is produced once on the first get() and cached for the component's
            // lifetime. Later changes to what the module method would return are not seen.
            this.provideDirectechsMobileWebviewUrlProvider = DoubleCheck.provider(DirectLoaderLocalModule_ProvideDirectechsMobileWebviewUrlFactory.create(directLoaderLocalModuleParam));
            // Depends on the refresh login provider assigned earlier in this method, plus the auth
            // and API providers.
            this.updatePasswordUseCaseProvider = DoubleCheck.provider(DirectLoaderDomainModule_UpdatePasswordUseCaseFactory.create(directLoaderDomainModuleParam, this.provideAuthRepositoryProvider, this.provideDirectLoaderApiProvider, this.provideRefreshLoginUseCaseProvider));
            this.updateUserInfoUseCaseProvider = DoubleCheck.provider(DirectLoaderDomainModule_UpdateUserInfoUseCaseFactory.create(directLoaderDomainModuleParam, this.provideUserRepositoryProvider, this.provideDirectLoaderApiProvider));
            this.provideGetModuleConfigurationTypeUseCaseProvider = DoubleCheck.provider(DirectLoaderDomainModule_ProvideGetModuleConfigurationTypeUseCaseFactory.create(directLoaderDomainModuleParam));
            this.providesAcknowledgementsRepositoryProvider = DoubleCheck.provider(DirectLoaderRepositoryModule_ProvidesAcknowledgementsRepositoryFactory.create(directLoaderRepositoryModuleParam));
        }
    }
}
