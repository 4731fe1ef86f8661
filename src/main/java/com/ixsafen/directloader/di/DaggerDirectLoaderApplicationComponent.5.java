package com.ixsafen.directloader.di;

import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideBitwriterRefreshCurrentInstallationDataUseCaseFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideFlashBitwriterInstallationUseCaseFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideGetBitwriterModifiedFirmwareFeaturesUseCaseFactory;
import com.ixsafen.directloaderdomain.factory.flashdigitalsysteminputmodel.DbFamilyFlashDigitalSystemInputModelFactory;
import com.ixsafen.directloaderdomain.provider.BitwriterInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.provider.DirectWireInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.BitwriterRefreshCurrentInstallationDataUseCase;
import com.ixsafen.directloaderdomain.usecase.EraseKey2GoLogsUseCase;
import com.ixsafen.directloaderdomain.usecase.FlashBitwriterInstallationUseCase;
import com.ixsafen.directloaderdomain.usecase.FlashDigitalSystemInstallationUseCase;
import com.ixsafen.directloaderdomain.usecase.GetInstallationFirmwareFeaturesUseCase;
import com.ixsafen.directloaderdomain.usecase.InitializeKey2GoUseCase;
import com.ixsafen.directloaderdomain.usecase.Key2GoProcessingUseCase;
import com.ixsafen.directloaderdomain.usecase.ValidateKey2GoLogAndInstallationUseCase;
import com.ixsafen.directloaderdomain.usecase.ValidateNewBitwriterConfigurationCreationUseCase;
import com.ixsafen.directloaderdomain.usecase.flashing.GetFlashingMainDashboardItemsUseCase;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateBitwriterInstallationUseCase;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDbFamily;
import com.ixsafen.directloaderdomain.usecase.flashing.dbfamily.GetDbFamilyD2dTypesUseCase;
import com.ixsafen.directloaderrepository.BitwriterConfigurationGroupRepository;
import com.ixsafen.directloaderrepository.DeviceInfoRepository;
import com.ixsafen.directloaderrepository.FeatureCategoryConfigurationRepository;
import com.ixsafen.directloaderrepository.NewsRepository;
import com.ixsafen.directloaderrepository.ProductDocumentsRepository;
import com.ixsafen.directloaderrepository.ProductFirmwareRepository;
import com.ixsafen.directloaderrepository.factory.digitalsystemflashingresultdbmodel.DbFamilyDigitalSystemFlashingResultModelFactory;
import com.ixsafen.directloaderviewmodel.NewsDetailViewModel;
import com.ixsafen.directloaderviewmodel.flashing.bitwriter.FlashingBitwriterConfigurationGroupFeatureOptionsViewModel;
import com.ixsafen.directloaderviewmodel.flashing.bitwriter.FlashingBitwriterConfigurationGroupFeaturesViewModel;
import com.ixsafen.directloaderviewmodel.flashing.bitwriter.FlashingBitwriterConfigurationGroupListViewModel;
import com.ixsafen.directloaderviewmodel.flashing.bitwriter.FlashingBitwriterFlashingProgressViewModel;
import com.ixsafen.directloaderviewmodel.flashing.bitwriter.FlashingBitwriterFlashingSuccessViewModel;
import com.ixsafen.directloaderviewmodel.flashing.bitwriter.FlashingBitwriterInstallationOverviewViewModel;
import com.ixsafen.directloaderviewmodel.flashing.bitwriter.FlashingBitwriterMainViewModel;
import com.ixsafen.directloaderviewmodel.flashing.bitwriter.FlashingBitwriterSeeAllChangesViewModel;
import com.ixsafen.directloaderviewmodel.flashing.bitwriter.FlashingBitwriterTransmitterSelectionViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyCodeEntryViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyD2dOptionsConfigurationViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyD2dTypeSelectionViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyFeatureConfigurationFeatureValuesViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyFeatureConfigurationViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyFlashingProgressViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyFlashingSuccessViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyInstallationOverviewViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyKey2GoInitialViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyKey2GoManualLogValidationViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyKey2GoPendingViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyKey2GoProcessingViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilySeeAllChangesViewModel;
import com.ixsafen.directloaderviewmodel.flashing.device.DeviceBleFirmwareUpdateViewModel;
import com.ixsafen.directloaderviewmodel.flashing.device.DeviceInfoViewModel;
import com.ixsafen.directloaderviewmodel.flashing.device.Ds4BleFirmwareUpdateViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyKey2GoManualLogValidationViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyKey2GoPendingViewModel;
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilySeeAllChangesViewModel;
import com.ixsafen.directloaderviewmodel.tools.firmwareupdate.ToolsFirmwareUpdateProductFirmwareListViewModel;
import com.ixsafen.voxxblesdk.digital.installer.di.VoxxBleSdkDigitalInstallerModule;
import com.ixsafen.voxxblesdk.digital.installer.di.VoxxBleSdkDigitalInstallerModule_ProvideBitwriterEraseAllUseCaseFactory;
import dagger.internal.Provider;

/*
 * Generated component. The factory methods below build the view models for the
 * flashing, device firmware update and news screens, and the use cases they
 * depend on, wiring them to their providers.
 */
public final class DaggerDirectLoaderApplicationComponent {

    /**
     * Holds one Provider per binding that several screens draw on, plus the two modules whose
     * factory methods build the use cases that are not held here. The Provider fields are not
     * final, so every one must be assigned before any view model method runs. A method called
     * earlier fails with a NullPointerException on its first get().
     */
    private static final class DirectLoaderApplicationComponentImpl implements DirectLoaderApplicationComponent {
        private Provider<BitwriterConfigurationGroupRepository> provideBitwriterConfigurationGroupRepositoryProvider;
        private Provider<BitwriterInstallationDataModelProvider> provideBitwriterInstallationDataModelProvider;
        private Provider<DbFamilyDigitalSystemFlashingResultModelFactory> provideDbFamilyDigitalSystemFlashingResultModelFactoryProvider;
        private Provider<DbFamilyFlashDigitalSystemInputModelFactory> provideDbFamilyFlashDigitalSystemInputModelProvider;
        private Provider<DeviceInfoRepository> provideDeviceInfoRepositoryProvider;
        private Provider<DbFamilyInstallationDataModelProvider> provideDigitalInstallationProviderDbFamilyProvider;
        private Provider<DsFamilyInstallationDataModelProvider> provideDigitalInstallationProviderDsFamilyProvider;
        private Provider<DirectWireInstallationDataModelProvider> provideDirectWireInstallationDataModelProvider;
        /**
         * The DS family and DB family Key2Go pending screens both read this through get() when
         * they are constructed.
         */
        private Provider<EraseKey2GoLogsUseCase> provideEraseKey2LogsGoUseCaseProvider;
        private Provider<FeatureCategoryConfigurationRepository> provideFeatureCategoryConfigurationRepositoryProvider;
        private Provider<FlashDigitalSystemInstallationUseCase> provideFlashDigitalSystemInstallationUseCaseProvider;
        /**
         * Go by the type parameter, not the field name. This supplies the
         * GetFlashingMainDashboardItemsUseCase, passed as the first argument to
         * FlashingBitwriterMainViewModel.
         */
        private Provider<GetFlashingMainDashboardItemsUseCase> provideGetDashboardItemsForBitwriterMainProvider;
        private Provider<GetDbFamilyD2dTypesUseCase> provideGetDbFamilyD2dTypesUseCaseProvider;
        private Provider<GetInstallationFirmwareFeaturesUseCase> provideGetInstallationFirmwareFeaturesUseCaseProvider;
        private Provider<InitializeKey2GoUseCase> provideInitializeKey2GoUseCaseProvider;
        private Provider<Key2GoProcessingUseCase> provideKey2GoProcessingUseCaseProvider;
        private Provider<NewsRepository> provideNewsRepositoryProvider;
        private Provider<ProductDocumentsRepository> provideProductDocumentsRepositoryProvider;
        private Provider<ProductFirmwareRepository> provideProductFirmwareRepositoryProvider;
        private Provider<UpdateBitwriterInstallationUseCase> provideUpdateBitwriterInstallationUseCaseProvider;
        private Provider<UpdateDigitalInstallationUseCaseDbFamily> provideUpdateDigitalInstallationUseCaseDbFamilyProvider;
        /**
         * The DB family and DS family manual log validation screens share this binding. Each reads
         * it through get() at construction.
         */
        private Provider<ValidateKey2GoLogAndInstallationUseCase> provideValidateKey2GoLogAndInstallationUseCaseProvider;
        /**
         * Go by the type parameter, not the field name. This supplies the
         * ValidateNewBitwriterConfigurationCreationUseCase for the bitwriter main screen.
         */
        private Provider<ValidateNewBitwriterConfigurationCreationUseCase> provideValidateNewInstallationCreationUseCaseProvider;
        private final DirectLoaderDomainModule directLoaderDomainModule;
        private final VoxxBleSdkDigitalInstallerModule voxxBleSdkDigitalInstallerModule;

        /**
         * Every DB family screen reads its installation data through this same Provider. Whether
         * those screens see one shared model depends on how the Provider is bound, not on these
         * methods.
         */
        private FlashingDbFamilyD2dOptionsConfigurationViewModel flashingDbFamilyD2dOptionsConfigurationViewModel() {
            return new FlashingDbFamilyD2dOptionsConfigurationViewModel(this.provideDigitalInstallationProviderDbFamilyProvider.get(), this.provideUpdateDigitalInstallationUseCaseDbFamilyProvider.get(), this.provideFeatureCategoryConfigurationRepositoryProvider.get());
        }

        private FlashingDbFamilyFeatureConfigurationViewModel flashingDbFamilyFeatureConfigurationViewModel() {
            return new FlashingDbFamilyFeatureConfigurationViewModel(this.provideDigitalInstallationProviderDbFamilyProvider.get(), this.provideFeatureCategoryConfigurationRepositoryProvider.get(), this.provideGetInstallationFirmwareFeaturesUseCaseProvider.get());
        }

        private FlashingDbFamilyFeatureConfigurationFeatureValuesViewModel flashingDbFamilyFeatureConfigurationFeatureValuesViewModel() {
            return new FlashingDbFamilyFeatureConfigurationFeatureValuesViewModel(this.provideDigitalInstallationProviderDbFamilyProvider.get());
        }

        private FlashingDbFamilyInstallationOverviewViewModel flashingDbFamilyInstallationOverviewViewModel() {
            return new FlashingDbFamilyInstallationOverviewViewModel(this.provideDigitalInstallationProviderDbFamilyProvider.get());
        }

        private FlashingDbFamilyCodeEntryViewModel flashingDbFamilyCodeEntryViewModel() {
            return new FlashingDbFamilyCodeEntryViewModel(this.provideDigitalInstallationProviderDbFamilyProvider.get(), this.provideUpdateDigitalInstallationUseCaseDbFamilyProvider.get());
        }

        private FlashingDbFamilyFlashingProgressViewModel flashingDbFamilyFlashingProgressViewModel() {
            // This view model takes four dependencies, the most of any DB family screen. Their
            // order must match the constructor: installation data, input model factory, flash use
            // case, then result model factory.
            return new FlashingDbFamilyFlashingProgressViewModel(this.provideDigitalInstallationProviderDbFamilyProvider.get(), this.provideDbFamilyFlashDigitalSystemInputModelProvider.get(), this.provideFlashDigitalSystemInstallationUseCaseProvider.get(), this.provideDbFamilyDigitalSystemFlashingResultModelFactoryProvider.get());
        }

        private FlashingDbFamilyD2dTypeSelectionViewModel flashingDbFamilyD2dTypeSelectionViewModel() {
            return new FlashingDbFamilyD2dTypeSelectionViewModel(this.provideDigitalInstallationProviderDbFamilyProvider.get(), this.provideGetDbFamilyD2dTypesUseCaseProvider.get(), this.provideUpdateDigitalInstallationUseCaseDbFamilyProvider.get());
        }

        private FlashingDbFamilyFlashingSuccessViewModel flashingDbFamilyFlashingSuccessViewModel() {
            // This is the only DB family screen that also takes the product documents repository
            // and the direct wire installation data provider.
            return new FlashingDbFamilyFlashingSuccessViewModel(this.provideDigitalInstallationProviderDbFamilyProvider.get(), this.provideProductDocumentsRepositoryProvider.get(), this.provideDirectWireInstallationDataModelProvider.get());
        }

        private ToolsFirmwareUpdateProductFirmwareListViewModel toolsFirmwareUpdateProductFirmwareListViewModel() {
            return new ToolsFirmwareUpdateProductFirmwareListViewModel(this.provideProductFirmwareRepositoryProvider.get());
        }

        private DeviceInfoViewModel deviceInfoViewModel() {
            return new DeviceInfoViewModel(this.provideDeviceInfoRepositoryProvider.get());
        }

        private DeviceBleFirmwareUpdateViewModel deviceBleFirmwareUpdateViewModel() {
            // nordicDfuUpdateUseCase() is called again on every construction. Only the device info
            // repository comes from a Provider.
            return new DeviceBleFirmwareUpdateViewModel(nordicDfuUpdateUseCase(), this.provideDeviceInfoRepositoryProvider.get());
        }

        private Ds4BleFirmwareUpdateViewModel ds4BleFirmwareUpdateViewModel() {
            // This has the same shape as the generic BLE update screen but is built with
            // ds4NordicDfuUpdateUseCase(), called again on every construction.
            return new Ds4BleFirmwareUpdateViewModel(ds4NordicDfuUpdateUseCase(), this.provideDeviceInfoRepositoryProvider.get());
        }

        private FlashingDbFamilyKey2GoInitialViewModel flashingDbFamilyKey2GoInitialViewModel() {
            // The initial Key2Go screen takes only the DB family installation data and the
            // initialize use case. Processing, pending and validation each get their own screen
            // and use case below.
            return new FlashingDbFamilyKey2GoInitialViewModel(this.provideDigitalInstallationProviderDbFamilyProvider.get(), this.provideInitializeKey2GoUseCaseProvider.get());
        }

        private FlashingDbFamilyKey2GoProcessingViewModel flashingDbFamilyKey2GoProcessingViewModel() {
            return new FlashingDbFamilyKey2GoProcessingViewModel(this.provideDigitalInstallationProviderDbFamilyProvider.get(), this.provideKey2GoProcessingUseCaseProvider.get());
        }

        private NewsDetailViewModel newsDetailViewModel() {
            return new NewsDetailViewModel(this.provideNewsRepositoryProvider.get());
        }

        private FlashingDsFamilyKey2GoPendingViewModel flashingDsFamilyKey2GoPendingViewModel() {
            // The DS family screen pairs the DS family installation data with the same erase use
            // case binding as the DB family pending screen.
            return new FlashingDsFamilyKey2GoPendingViewModel(this.provideDigitalInstallationProviderDsFamilyProvider.get(), this.provideEraseKey2LogsGoUseCaseProvider.get());
        }

        private FlashingDbFamilyKey2GoPendingViewModel flashingDbFamilyKey2GoPendingViewModel() {
            return new FlashingDbFamilyKey2GoPendingViewModel(this.provideDigitalInstallationProviderDbFamilyProvider.get(), this.provideEraseKey2LogsGoUseCaseProvider.get());
        }

        private FlashingDbFamilyKey2GoManualLogValidationViewModel flashingDbFamilyKey2GoManualLogValidationViewModel() {
            return new FlashingDbFamilyKey2GoManualLogValidationViewModel(this.provideDigitalInstallationProviderDbFamilyProvider.get(), this.provideValidateKey2GoLogAndInstallationUseCaseProvider.get());
        }

        private FlashingDsFamilyKey2GoManualLogValidationViewModel flashingDsFamilyKey2GoManualLogValidationViewModel() {
            return new FlashingDsFamilyKey2GoManualLogValidationViewModel(this.provideDigitalInstallationProviderDsFamilyProvider.get(), this.provideValidateKey2GoLogAndInstallationUseCaseProvider.get());
        }

        private BitwriterRefreshCurrentInstallationDataUseCase bitwriterRefreshCurrentInstallationDataUseCase() {
            // This use case is not held in a Provider field. Every call runs the module's factory
            // method again and calls bitwriterReadDeviceInfoUseCase() once for it, so each
            // FlashingBitwriterMainViewModel goes through both on its own.
            return DirectLoaderDomainModule_ProvideBitwriterRefreshCurrentInstallationDataUseCaseFactory.provideBitwriterRefreshCurrentInstallationDataUseCase(this.directLoaderDomainModule, this.provideBitwriterInstallationDataModelProvider.get(), bitwriterReadDeviceInfoUseCase());
        }

        private FlashingBitwriterMainViewModel flashingBitwriterMainViewModel() {
            // Of the five arguments, the erase-all and refresh use cases are built per call
            // through module factory methods, not taken from a Provider. The argument order
            // follows the view model's constructor parameters, so reordering them here means
            // changing that constructor too.
            return new FlashingBitwriterMainViewModel(this.provideGetDashboardItemsForBitwriterMainProvider.get(), this.provideBitwriterInstallationDataModelProvider.get(), this.provideValidateNewInstallationCreationUseCaseProvider.get(), VoxxBleSdkDigitalInstallerModule_ProvideBitwriterEraseAllUseCaseFactory.provideBitwriterEraseAllUseCase(this.voxxBleSdkDigitalInstallerModule), bitwriterRefreshCurrentInstallationDataUseCase());
        }

        private FlashingBitwriterConfigurationGroupListViewModel flashingBitwriterConfigurationGroupListViewModel() {
            return new FlashingBitwriterConfigurationGroupListViewModel(this.provideBitwriterInstallationDataModelProvider.get(), this.provideBitwriterConfigurationGroupRepositoryProvider.get());
        }

        private FlashingBitwriterConfigurationGroupFeaturesViewModel flashingBitwriterConfigurationGroupFeaturesViewModel() {
            // The bitwriter and DB family feature screens share the firmware features use case
            // binding.
            return new FlashingBitwriterConfigurationGroupFeaturesViewModel(this.provideBitwriterInstallationDataModelProvider.get(), this.provideGetInstallationFirmwareFeaturesUseCaseProvider.get());
        }

        private FlashingBitwriterConfigurationGroupFeatureOptionsViewModel flashingBitwriterConfigurationGroupFeatureOptionsViewModel() {
            return new FlashingBitwriterConfigurationGroupFeatureOptionsViewModel(this.provideBitwriterInstallationDataModelProvider.get());
        }

        private FlashingBitwriterInstallationOverviewViewModel flashingBitwriterInstallationOverviewViewModel() {
            return new FlashingBitwriterInstallationOverviewViewModel(this.provideBitwriterInstallationDataModelProvider.get());
        }

        private FlashBitwriterInstallationUseCase flashBitwriterInstallationUseCase() {
            // This calls bitwriterReadDeviceInfoUseCase() separately, as the refresh use case
            // does. The flashing use case and the refresh use case therefore each get the result
            // of their own call, never one shared result.
            return DirectLoaderDomainModule_ProvideFlashBitwriterInstallationUseCaseFactory.provideFlashBitwriterInstallationUseCase(this.directLoaderDomainModule, bitwriterReadDeviceInfoUseCase());
        }

        private FlashingBitwriterFlashingProgressViewModel flashingBitwriterFlashingProgressViewModel() {
            // Each progress view model gets its own flash use case from
            // flashBitwriterInstallationUseCase(), built fresh for this construction.
            return new FlashingBitwriterFlashingProgressViewModel(this.provideBitwriterInstallationDataModelProvider.get(), flashBitwriterInstallationUseCase());
        }

        private FlashingBitwriterFlashingSuccessViewModel flashingBitwriterFlashingSuccessViewModel() {
            return new FlashingBitwriterFlashingSuccessViewModel(this.provideBitwriterInstallationDataModelProvider.get());
        }

        private FlashingBitwriterTransmitterSelectionViewModel flashingBitwriterTransmitterSelectionViewModel() {
            return new FlashingBitwriterTransmitterSelectionViewModel(this.provideBitwriterInstallationDataModelProvider.get(), this.provideUpdateBitwriterInstallationUseCaseProvider.get());
        }

        private FlashingBitwriterSeeAllChangesViewModel flashingBitwriterSeeAllChangesViewModel() {
            // The modified-features use case comes straight from the module's factory method on
            // each call, with no Provider in between. The DS family and DB family see-all-changes
            // screens below obtain theirs the same way, each with its own call.
            return new FlashingBitwriterSeeAllChangesViewModel(this.provideBitwriterInstallationDataModelProvider.get(), DirectLoaderDomainModule_ProvideGetBitwriterModifiedFirmwareFeaturesUseCaseFactory.provideGetBitwriterModifiedFirmwareFeaturesUseCase(this.directLoaderDomainModule));
        }

        private FlashingDsFamilySeeAllChangesViewModel flashingDsFamilySeeAllChangesViewModel() {
            return new FlashingDsFamilySeeAllChangesViewModel(this.provideDigitalInstallationProviderDsFamilyProvider.get(), DirectLoaderDomainModule_ProvideGetBitwriterModifiedFirmwareFeaturesUseCaseFactory.provideGetBitwriterModifiedFirmwareFeaturesUseCase(this.directLoaderDomainModule));
        }

        private FlashingDbFamilySeeAllChangesViewModel flashingDbFamilySeeAllChangesViewModel() {
            return new FlashingDbFamilySeeAllChangesViewModel(this.provideDigitalInstallationProviderDbFamilyProvider.get(), DirectLoaderDomainModule_ProvideGetBitwriterModifiedFirmwareFeaturesUseCaseFactory.provideGetBitwriterModifiedFirmwareFeaturesUseCase(this.directLoaderDomainModule));
        }
    }
}
