/*
 * Builds the app's Dagger object graph. At compile time Dagger generates an implementation of the
 * interface below that merges the bindings of the listed modules. For each inject overload, it
 * assigns the injectable members of the object passed in. Code holding the component calls inject
 * with a target, and Dagger resolves each requested dependency from the modules, creating unscoped
 * objects anew and reusing @Singleton ones for the life of that component instance. Every method
 * is a members-injection overload and none returns a dependency, so inject is the only path from
 * these targets into the graph, and it must run before a target reads any injected member.
 */
package com.ixsafen.directloader.di

import com.ixsafen.directloader.ApplicationInit
import com.ixsafen.directloader.ui.MainActivity
import com.ixsafen.directloader.ui.WebViewHostNavigationFragment
import com.ixsafen.directloader.ui.countryregion.SelectCountryRegionAnonymousFragment
import com.ixsafen.directloader.ui.countryregion.SelectCountryRegionFragment
import com.ixsafen.directloader.ui.device.DeviceBleFirmwareUpdateConfirmationFragment
import com.ixsafen.directloader.ui.device.DeviceBleFirmwareUpdateFragment
import com.ixsafen.directloader.ui.device.DeviceInfoFragment
import com.ixsafen.directloader.ui.device.DeviceMandatoryBleFirmwareUpdateInfoFragment
import com.ixsafen.directloader.ui.device.Ds4BleFirmwareUpdateFragment
import com.ixsafen.directloader.ui.directwire.DirectWireCountrySelectionFragment
import com.ixsafen.directloader.ui.directwire.DirectWireHostNavigationFragment
import com.ixsafen.directloader.ui.directwire.DirectWireMainFragment
import com.ixsafen.directloader.ui.directwire.DirectWireVehicleMakeSelectionFragment
import com.ixsafen.directloader.ui.directwire.DirectWireVehicleModelSelectionFragment
import com.ixsafen.directloader.ui.directwire.DirectWireVehicleWireInfoFragment
import com.ixsafen.directloader.ui.directwire.DirectWireVehicleYearSelectionFragment
import com.ixsafen.directloader.ui.directwire.DirectWireVinSearchFragment
import com.ixsafen.directloader.ui.flashing.FlashingConnectionHostNavigationFragment
import com.ixsafen.directloader.ui.flashing.FlashingRootNavigationFragment
import com.ixsafen.directloader.ui.flashing.bitwriter.FlashingBitwriterConfigurationGroupFeatureOptionsFragment
import com.ixsafen.directloader.ui.flashing.bitwriter.FlashingBitwriterConfigurationGroupFeaturesFragment
import com.ixsafen.directloader.ui.flashing.bitwriter.FlashingBitwriterConfigurationGroupListFragment
import com.ixsafen.directloader.ui.flashing.bitwriter.FlashingBitwriterConnectedRootNavigationFragment
import com.ixsafen.directloader.ui.flashing.bitwriter.FlashingBitwriterFlashingErrorFragment
import com.ixsafen.directloader.ui.flashing.bitwriter.FlashingBitwriterFlashingProgressFragment
import com.ixsafen.directloader.ui.flashing.bitwriter.FlashingBitwriterFlashingSuccessFragment
import com.ixsafen.directloader.ui.flashing.bitwriter.FlashingBitwriterInstallationOverviewFragment
import com.ixsafen.directloader.ui.flashing.bitwriter.FlashingBitwriterMainFragment
import com.ixsafen.directloader.ui.flashing.bitwriter.FlashingBitwriterSeeAllChangesFragment
import com.ixsafen.directloader.ui.flashing.bitwriter.FlashingBitwriterTransmitterSelectionFragment
import com.ixsafen.directloader.ui.flashing.cm800family.FlashingCm800FamilyFinalizeInstallationFragment
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyCodeEntryFragment
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyConnectedRootNavigationFragment
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyD2dOptionsConfigurationFragment
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyD2dTypeSelectionFragment
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyFeatureConfigurationFeatureValuesFragment
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyFeatureConfigurationFragment
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyFinalizeInstallationFragment
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyFlashingErrorFragment
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyFlashingProgressFragment
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyFlashingSuccessFragment
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyInstallationOverviewFragment
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyInstallationTypeFragment
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyKey2GoInitialFragment
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyKey2GoManualLogValidationFragment
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyKey2GoPendingFragment
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyKey2GoProcessingFragment
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyMainFragment
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyMandatoryFirmwareFeatureConfigurationFragment
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyRemoteBrandSelectionFragment
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyRemoteSelectionFragment
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilySeeAllChangesFragment
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyThreeLockStartFragment
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyVehicleFirmwareSelectionFragment
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyVehicleMakeSelectionFragment
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyVehicleModelSelectionFragment
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyVehicleNotesFragment
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyVehicleYearSelectionFragment
import com.ixsafen.directloader.ui.flashing.directloader.FlashingDirectLoaderConnectFragment
import com.ixsafen.directloader.ui.flashing.directloader.FlashingDirectLoaderDeviceScannerFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyBusScannerFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyConfigurationTypeFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyConnectFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyConnectedRootNavigationFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyDeviceScannerFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyDirectLoaderSwitchToMaintenancePortFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyFeatureConfigurationCategoryFeatureOptionsFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyFeatureConfigurationCategoryFeaturesFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyFeatureConfigurationCategoryFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyFinalizeInstallationFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyFlashingErrorFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyFlashingProgressFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyFlashingSuccessFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyInstallationOverviewFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyKey2GoAutomaticLogValidationFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyKey2GoInitialFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyKey2GoManualLogValidationFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyKey2GoPendingFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyKey2GoProcedureSelectionFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyKey2GoProcessingFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyMainFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyMandatoryFirmwareFeatureConfigurationFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyPortConfigurationAnalogBlackFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyPortConfigurationAnalogWhiteFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyPortConfigurationSmartStartFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyRemoteBrandSelectionFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyRemoteSelectionFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilySeeAllChangesFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilySensor8504dConfigurationFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilySystemTypeSelectionFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyTemperatureSensorSelectionFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyThreeLockStartFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyTransmissionSelectionFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyVehicleFirmwareSelectionFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyVehicleMakeSelectionFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyVehicleModelSelectionFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyVehicleNotesFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyVehicleYearSelectionFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyWhitelistFragment
import com.ixsafen.directloader.ui.forgotpassword.ForgotPasswordFragment
import com.ixsafen.directloader.ui.homeflashing.HomeFlashingRootFragment
import com.ixsafen.directloader.ui.login.LoginFragment
import com.ixsafen.directloader.ui.news.NewsDetailFragment
import com.ixsafen.directloader.ui.news.NewsRootFragment
import com.ixsafen.directloader.ui.settings.SettingsAcknowledgementsFragment
import com.ixsafen.directloader.ui.settings.SettingsRootFragment
import com.ixsafen.directloader.ui.settings.SettingsTermsAndConditionsFragment
import com.ixsafen.directloader.ui.settings.account.SettingsAccountRootFragment
import com.ixsafen.directloader.ui.settings.account.SettingsUpdatePasswordFragment
import com.ixsafen.directloader.ui.settings.account.SettingsUpdateUserInfoFragment
import com.ixsafen.directloader.ui.settings.appsettings.AppSettingsFragment
import com.ixsafen.directloader.ui.settings.debug.SettingsDebugRootFragment
import com.ixsafen.directloader.ui.settings.knowndevices.KnownDevicesFragment
import com.ixsafen.directloader.ui.startup.StartupFragment
import com.ixsafen.directloader.ui.tools.ToolsRootFragment
import com.ixsafen.directloader.ui.tools.blescanner.ToolsBleScannerDeviceDetailsFragment
import com.ixsafen.directloader.ui.tools.blescanner.ToolsBleScannerFragment
import com.ixsafen.directloader.ui.tools.commandtester.ToolsCommandTesterFragment
import com.ixsafen.directloader.ui.tools.connected.ToolsConnectToDeviceFragment
import com.ixsafen.directloader.ui.tools.connected.ToolsConnectedRootNavigationFragment
import com.ixsafen.directloader.ui.tools.connected.ToolsConnectionHostFragment
import com.ixsafen.directloader.ui.tools.connected.ToolsDeviceRootNavigationFragment
import com.ixsafen.directloader.ui.tools.connected.ToolsDeviceScanFragment
import com.ixsafen.directloader.ui.tools.connected.ToolsRootNavigationFragment
import com.ixsafen.directloader.ui.tools.connected.device.ToolsDeviceMainFragment
import com.ixsafen.directloader.ui.tools.connected.deviceadvanced.ToolsDeviceAdvancedMainFragment
import com.ixsafen.directloader.ui.tools.connected.deviceadvanced.ToolsDeviceAdvancedSensor8504dFragment
import com.ixsafen.directloader.ui.tools.connected.deviceadvanced.ToolsDeviceAdvancedSensorsFragment
import com.ixsafen.directloader.ui.tools.connected.ds4.ToolsDs4WhitelistFragment
import com.ixsafen.directloader.ui.tools.connected.nvfsexplorer.NvfsEntryDetailFragment
import com.ixsafen.directloader.ui.tools.connected.nvfsexplorer.NvfsExplorerFragment
import com.ixsafen.directloader.ui.tools.connected.nvfsexplorer.ToolsNvfsExplorerNewEntryFragment
import com.ixsafen.directloader.ui.tools.firmware.ToolsDs4BleCardFirmwareUpdateFragment
import com.ixsafen.directloader.ui.tools.firmware.ToolsSystemFirmwareFlashingConfirmDeviceFragment
import com.ixsafen.directloader.ui.tools.firmware.ToolsSystemFirmwareFlashingConnectFragment
import com.ixsafen.directloader.ui.tools.firmware.ToolsSystemFirmwareFlashingDeviceScannerFragment
import com.ixsafen.directloader.ui.tools.firmware.ToolsSystemFirmwareFlashingMainFragment
import com.ixsafen.directloader.ui.tools.firmware.ToolsSystemFirmwareFlashingRootNavigationFragment
import com.ixsafen.directloader.ui.tools.firmwareupdate.ToolsFirmwareUpdateDeviceScanFragment
import com.ixsafen.directloader.ui.tools.firmwareupdate.ToolsFirmwareUpdateDeviceSelectedRootNavigationFragment
import com.ixsafen.directloader.ui.tools.firmwareupdate.ToolsFirmwareUpdateDirectLoaderNordicFragment
import com.ixsafen.directloader.ui.tools.firmwareupdate.ToolsFirmwareUpdateDirectLoaderNpxFragment
import com.ixsafen.directloader.ui.tools.firmwareupdate.ToolsFirmwareUpdateDs4EkFragment
import com.ixsafen.directloader.ui.tools.firmwareupdate.ToolsFirmwareUpdateDs4NordicFragment
import com.ixsafen.directloader.ui.tools.firmwareupdate.ToolsFirmwareUpdateProductFirmwareListFragment
import com.ixsafen.directloader.ui.vehiclesolutions.VehicleSolutionsHostNavigationFragment
import com.ixsafen.directloader.ui.vehiclesolutions.VehicleSolutionsSearchFragment
import com.ixsafen.directloader.ui.vehiclesolutions.VehicleSolutionsVehicleMakeSelectionFragment
import com.ixsafen.directloader.ui.vehiclesolutions.VehicleSolutionsVehicleModelSelectionFragment
import com.ixsafen.directloader.ui.vehiclesolutions.VehicleSolutionsVehicleYearSelectionFragment
import com.ixsafen.directloader.ui.webview.GuidesWebViewFragment
import com.ixsafen.directloader.ui.webview.PdfViewFragment
import com.ixsafen.directloader.ui.webview.SmartStartActivationWebViewFragment
import com.ixsafen.directloader.ui.webview.VehicleApplicationsWebViewFragment
import com.ixsafen.directloaderapi.di.DirectLoaderJsonApiModule
import com.ixsafen.directloaderapi.di.DirectLoaderJsonAuthApiModule
import com.ixsafen.directloaderapi.di.DirectLoaderJsonSharedApiModule
import com.ixsafen.directloadercore.di.DirectLoaderCoreModule
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule
import com.ixsafen.directloaderpersistence.di.DirectLoaderPersistenceModule
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule
import com.ixsafen.voxxblesdk.digital.di.VoxxBleSdkDigitalModule
import com.ixsafen.voxxblesdk.digital.installer.di.VoxxBleSdkDigitalInstallerModule
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        DirectLoaderCoreModule::class,
        DirectLoaderDomainModule::class,
        DirectLoaderRepositoryModule::class,
        DirectLoaderPersistenceModule::class,
        DirectLoaderLocalModule::class,
        DirectLoaderBluetoothModule::class,
        DirectLoaderJsonApiModule::class,
        DirectLoaderJsonSharedApiModule::class,
        DirectLoaderJsonAuthApiModule::class,
        VoxxBleSdkDigitalInstallerModule::class,
        VoxxBleSdkDigitalModule::class
    ]
)
interface DirectLoaderApplicationComponent {

    fun inject(activity: MainActivity)

    /**
     * Like every overload here, the generated body only assigns members of the passed object and
     * returns nothing, so the ApplicationInit object stays owned by its caller; an injected member
     * read before this call is still unset.
     */
    fun inject(applicationInit: ApplicationInit)

    /**
     * All overloads share the name inject, and Kotlin picks one by the argument's static type at
     * compile time, so a DirectWire class calling inject(this) binds to its own line. Deleting a
     * line makes that call fail to compile, or, when an overload for one of its supertypes
     * remains, quietly bind there and skip the members the class itself declares.
     */
    fun inject(fragment: DirectWireMainFragment)
    fun inject(fragment: DirectWireCountrySelectionFragment)
    fun inject(fragment: DirectWireVehicleMakeSelectionFragment)
    fun inject(fragment: DirectWireVehicleModelSelectionFragment)
    fun inject(fragment: DirectWireVehicleYearSelectionFragment)
    fun inject(fragment: DirectWireVehicleWireInfoFragment)
    fun inject(fragment: DirectWireVinSearchFragment)
    /**
     * The host navigation class needs its own overload even though the other DirectWire classes
     * are listed above: injecting one object fills nothing in any other object. Placement in this
     * interface is for reading only, since neither Kotlin nor Dagger gives declaration order any
     * meaning.
     */
    fun inject(fragment: DirectWireHostNavigationFragment)

    /**
     * Flashing targets from the bitwriter, dbfamily, dsfamily, cm800family and directloader
     * packages follow, partly interleaved rather than grouped per package, so search by class name
     * before adding one; a second overload with the same parameter type is a conflicting-overloads
     * compile error.
     */
    fun inject(fragment: FlashingRootNavigationFragment)
    fun inject(fragment: FlashingConnectionHostNavigationFragment)
    /**
     * Only the Bitwriter main and transmitter selection classes sit at the top; the rest of the
     * Bitwriter classes, from installation overview to flashing error, close the flashing block.
     */
    fun inject(fragment: FlashingBitwriterMainFragment)
    fun inject(fragment: FlashingBitwriterTransmitterSelectionFragment)
    /**
     * The DB family classes from main through flashing error run contiguously here, but its Key2Go
     * classes follow the DS block, and its mandatory firmware feature configuration class appears
     * among the tools entries near the end.
     */
    fun inject(fragment: FlashingDbFamilyMainFragment)
    fun inject(fragment: FlashingDbFamilyVehicleMakeSelectionFragment)
    fun inject(fragment: FlashingDbFamilyVehicleModelSelectionFragment)
    fun inject(fragment: FlashingDbFamilyVehicleYearSelectionFragment)
    fun inject(fragment: FlashingDbFamilyVehicleFirmwareSelectionFragment)
    fun inject(fragment: FlashingDbFamilyVehicleNotesFragment)
    fun inject(fragment: FlashingDbFamilyInstallationTypeFragment)
    fun inject(fragment: FlashingDbFamilyInstallationOverviewFragment)
    fun inject(fragment: FlashingDbFamilySeeAllChangesFragment)
    fun inject(fragment: FlashingDbFamilyRemoteBrandSelectionFragment)
    fun inject(fragment: FlashingDbFamilyRemoteSelectionFragment)
    fun inject(fragment: FlashingDbFamilyD2dTypeSelectionFragment)
    fun inject(fragment: FlashingDbFamilyD2dOptionsConfigurationFragment)
    fun inject(fragment: FlashingDbFamilyCodeEntryFragment)
    fun inject(fragment: FlashingDbFamilyFeatureConfigurationFragment)
    fun inject(fragment: FlashingDbFamilyFeatureConfigurationFeatureValuesFragment)
    fun inject(fragment: FlashingDbFamilyFinalizeInstallationFragment)
    fun inject(fragment: FlashingDbFamilyThreeLockStartFragment)
    fun inject(fragment: FlashingDbFamilyFlashingProgressFragment)
    fun inject(fragment: FlashingDbFamilyFlashingSuccessFragment)
    fun inject(fragment: FlashingDbFamilyFlashingErrorFragment)
    /**
     * FlashingCm800FamilyFinalizeInstallationFragment is the only class from the cm800family
     * package with an overload; any other class from that package has to be added here before it
     * can call inject.
     */
    fun inject(fragment: FlashingCm800FamilyFinalizeInstallationFragment)
    /**
     * Bitwriter, DB and DS each have a separate connected root navigation overload; even if these
     * classes shared a supertype, one overload on that supertype would fill only the supertype's
     * members.
     */
    fun inject(fragment: FlashingBitwriterConnectedRootNavigationFragment)
    fun inject(fragment: FlashingDbFamilyConnectedRootNavigationFragment)
    fun inject(fragment: FlashingDsFamilyConnectedRootNavigationFragment)
    /**
     * The DirectLoader scanner and connect classes are distinct types from the DS family's scanner
     * and connect classes listed further down, so each pair keeps its own overloads.
     */
    fun inject(fragment: FlashingDirectLoaderDeviceScannerFragment)
    fun inject(fragment: FlashingDirectLoaderConnectFragment)
    /**
     * The DS family block runs from here to the maintenance-port class, with its Key2Go, port
     * configuration and sensor classes interleaved among the vehicle and installation steps.
     */
    fun inject(fragment: FlashingDsFamilyMainFragment)
    fun inject(fragment: FlashingDsFamilyVehicleMakeSelectionFragment)
    fun inject(fragment: FlashingDsFamilyVehicleModelSelectionFragment)
    fun inject(fragment: FlashingDsFamilyVehicleYearSelectionFragment)
    fun inject(fragment: FlashingDsFamilyVehicleFirmwareSelectionFragment)
    fun inject(fragment: FlashingDsFamilyVehicleNotesFragment)
    fun inject(fragment: FlashingDsFamilySystemTypeSelectionFragment)
    fun inject(fragment: FlashingDsFamilyTransmissionSelectionFragment)
    fun inject(fragment: FlashingDsFamilyConfigurationTypeFragment)
    fun inject(fragment: FlashingDsFamilyTemperatureSensorSelectionFragment)
    /**
     * ToolsDeviceAdvancedSensor8504dFragment in the tools package has its own overload below; the
     * two classes can see the same objects only through scoped bindings.
     */
    fun inject(fragment: FlashingDsFamilySensor8504dConfigurationFragment)
    fun inject(fragment: FlashingDsFamilyMandatoryFirmwareFeatureConfigurationFragment)
    fun inject(fragment: FlashingDsFamilyRemoteBrandSelectionFragment)
    fun inject(fragment: FlashingDsFamilyRemoteSelectionFragment)
    fun inject(fragment: FlashingDsFamilyPortConfigurationSmartStartFragment)
    fun inject(fragment: FlashingDsFamilyFeatureConfigurationCategoryFragment)
    fun inject(fragment: FlashingDsFamilyFeatureConfigurationCategoryFeaturesFragment)
    fun inject(fragment: FlashingDsFamilyFeatureConfigurationCategoryFeatureOptionsFragment)
    fun inject(fragment: FlashingDsFamilyPortConfigurationAnalogWhiteFragment)
    fun inject(fragment: FlashingDsFamilyPortConfigurationAnalogBlackFragment)
    fun inject(fragment: FlashingDsFamilyFinalizeInstallationFragment)
    fun inject(fragment: FlashingDsFamilyThreeLockStartFragment)
    fun inject(fragment: FlashingDsFamilySeeAllChangesFragment)
    fun inject(fragment: FlashingDsFamilyWhitelistFragment)
    fun inject(fragment: FlashingDsFamilyFlashingProgressFragment)
    fun inject(fragment: FlashingDsFamilyInstallationOverviewFragment)
    fun inject(fragment: FlashingDsFamilyFlashingSuccessFragment)
    fun inject(fragment: FlashingDsFamilyFlashingErrorFragment)
    /**
     * The DS family lists Key2Go procedure selection and automatic log validation classes, which
     * have no counterparts among the DB family's Key2Go overloads further down.
     */
    fun inject(fragment: FlashingDsFamilyKey2GoInitialFragment)
    fun inject(fragment: FlashingDsFamilyKey2GoProcedureSelectionFragment)
    fun inject(fragment: FlashingDsFamilyKey2GoProcessingFragment)
    fun inject(fragment: FlashingDsFamilyKey2GoPendingFragment)
    fun inject(fragment: FlashingDsFamilyKey2GoManualLogValidationFragment)
    fun inject(fragment: FlashingDsFamilyKey2GoAutomaticLogValidationFragment)
    fun inject(fragment: FlashingDsFamilyConnectFragment)
    fun inject(fragment: FlashingDsFamilyDeviceScannerFragment)
    fun inject(fragment: FlashingDsFamilyBusScannerFragment)
    fun inject(fragment: FlashingDsFamilyDirectLoaderSwitchToMaintenancePortFragment)
    fun inject(fragment: FlashingDbFamilyKey2GoInitialFragment)
    fun inject(fragment: FlashingDbFamilyKey2GoProcessingFragment)
    fun inject(fragment: FlashingDbFamilyKey2GoPendingFragment)
    fun inject(fragment: FlashingDbFamilyKey2GoManualLogValidationFragment)
    fun inject(fragment: FlashingBitwriterInstallationOverviewFragment)
    fun inject(fragment: FlashingBitwriterConfigurationGroupListFragment)
    fun inject(fragment: FlashingBitwriterConfigurationGroupFeatureOptionsFragment)
    fun inject(fragment: FlashingBitwriterConfigurationGroupFeaturesFragment)
    fun inject(fragment: FlashingBitwriterFlashingProgressFragment)
    fun inject(fragment: FlashingBitwriterSeeAllChangesFragment)
    fun inject(fragment: FlashingBitwriterFlashingSuccessFragment)
    fun inject(fragment: FlashingBitwriterFlashingErrorFragment)

    /**
     * Account, settings, news, web view, tools, device, vehicle-solutions and country-region
     * targets follow in mixed order. Several features are split; for example, the settings account
     * classes appear both here and at the end.
     */
    fun inject(fragment: ForgotPasswordFragment)
    fun inject(fragment: HomeFlashingRootFragment)
    fun inject(fragment: LoginFragment)
    fun inject(fragment: StartupFragment)
    fun inject(fragment: GuidesWebViewFragment)
    fun inject(fragment: SmartStartActivationWebViewFragment)
    fun inject(fragment: PdfViewFragment)
    /**
     * KnownDevicesFragment and SettingsDebugRootFragment sit among the settings classes, though
     * they come from the knowndevices and debug subpackages.
     */
    fun inject(fragment: AppSettingsFragment)
    fun inject(fragment: KnownDevicesFragment)
    fun inject(fragment: SettingsDebugRootFragment)
    fun inject(fragment: SettingsRootFragment)
    fun inject(fragment: SettingsUpdateUserInfoFragment)
    fun inject(fragment: NewsDetailFragment)
    fun inject(fragment: NewsRootFragment)
    fun inject(fragment: VehicleApplicationsWebViewFragment)
    fun inject(fragment: WebViewHostNavigationFragment)
    fun inject(fragment: ToolsRootFragment)
    fun inject(fragment: ToolsCommandTesterFragment)
    /**
     * The NVFS explorer's new-entry class is listed here, while the explorer list and entry detail
     * classes appear further down; all three are in the nvfsexplorer package.
     */
    fun inject(fragment: ToolsNvfsExplorerNewEntryFragment)
    fun inject(fragment: ToolsDeviceAdvancedMainFragment)
    fun inject(fragment: ToolsDeviceScanFragment)
    fun inject(fragment: ToolsDeviceRootNavigationFragment)
    fun inject(fragment: ToolsConnectToDeviceFragment)
    fun inject(fragment: ToolsDeviceMainFragment)
    fun inject(fragment: ToolsConnectedRootNavigationFragment)
    fun inject(fragment: ToolsRootNavigationFragment)
    fun inject(fragment: ToolsConnectionHostFragment)
    fun inject(fragment: ToolsDs4WhitelistFragment)
    fun inject(fragment: ToolsDeviceAdvancedSensorsFragment)
    /**
     * The system firmware flashing classes are spread over the next few lines, with the advanced
     * sensor and firmware update classes between them.
     */
    fun inject(fragment: ToolsSystemFirmwareFlashingDeviceScannerFragment)
    fun inject(fragment: ToolsSystemFirmwareFlashingConnectFragment)
    fun inject(fragment: ToolsSystemFirmwareFlashingConfirmDeviceFragment)
    fun inject(fragment: ToolsDeviceAdvancedSensor8504dFragment)
    fun inject(fragment: ToolsSystemFirmwareFlashingMainFragment)
    fun inject(fragment: ToolsFirmwareUpdateDeviceScanFragment)
    fun inject(fragment: ToolsSystemFirmwareFlashingRootNavigationFragment)
    /**
     * The firmwareupdate package contributes separate overloads for the DirectLoaderNordic,
     * DirectLoaderNpx, Ds4Nordic and Ds4Ek classes, plus its scan, selected-root and product
     * firmware list classes; a new class there needs its own line.
     */
    fun inject(fragment: ToolsFirmwareUpdateDeviceSelectedRootNavigationFragment)
    fun inject(fragment: ToolsFirmwareUpdateDirectLoaderNordicFragment)
    fun inject(fragment: ToolsFirmwareUpdateDirectLoaderNpxFragment)
    fun inject(fragment: ToolsFirmwareUpdateDs4NordicFragment)
    fun inject(fragment: ToolsFirmwareUpdateDs4EkFragment)
    fun inject(fragment: ToolsFirmwareUpdateProductFirmwareListFragment)
    fun inject(fragment: DeviceInfoFragment)
    /**
     * The DB family's mandatory firmware feature configuration class is declared here, away from
     * the other DB overloads; its DS counterpart is in the DS block above.
     */
    fun inject(fragment: FlashingDbFamilyMandatoryFirmwareFeatureConfigurationFragment)
    fun inject(fragment: NvfsEntryDetailFragment)
    fun inject(fragment: NvfsExplorerFragment)
    fun inject(fragment: ToolsBleScannerFragment)
    fun inject(fragment: ToolsBleScannerDeviceDetailsFragment)
    /**
     * BLE firmware update targets come from two packages: the device package classes here and
     * ToolsDs4BleCardFirmwareUpdateFragment from tools.firmware. Each is a separate type with its
     * own overload.
     */
    fun inject(fragment: DeviceMandatoryBleFirmwareUpdateInfoFragment)
    fun inject(fragment: ToolsDs4BleCardFirmwareUpdateFragment)
    fun inject(fragment: Ds4BleFirmwareUpdateFragment)
    fun inject(fragment: DeviceBleFirmwareUpdateFragment)
    fun inject(fragment: DeviceBleFirmwareUpdateConfirmationFragment)
    /**
     * The vehicle solutions make, model and year selection classes are separate types from the
     * DirectWire and flashing family selection classes with similar names, so each still needs one
     * overload per class.
     */
    fun inject(fragment: VehicleSolutionsVehicleMakeSelectionFragment)
    fun inject(fragment: VehicleSolutionsVehicleModelSelectionFragment)
    fun inject(fragment: VehicleSolutionsVehicleYearSelectionFragment)
    fun inject(fragment: VehicleSolutionsSearchFragment)
    fun inject(fragment: VehicleSolutionsHostNavigationFragment)
    /**
     * The anonymous and the regular country-region selection classes each get an overload; Dagger
     * relates overloads only by parameter type, never by name.
     */
    fun inject(fragment: SelectCountryRegionFragment)
    fun inject(fragment: SelectCountryRegionAnonymousFragment)
    fun inject(fragment: SettingsAcknowledgementsFragment)
    fun inject(fragment: SettingsTermsAndConditionsFragment)
    fun inject(fragment: SettingsUpdatePasswordFragment)
    fun inject(fragment: SettingsAccountRootFragment)
}
