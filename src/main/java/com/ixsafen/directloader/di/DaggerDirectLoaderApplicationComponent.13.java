package com.ixsafen.directloader.di;
import com.ixsafen.directloader.ui.flashing.FlashingConnectionHostNavigationFragment;
import com.ixsafen.directloader.ui.flashing.FlashingRootNavigationFragment;
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyConnectedRootNavigationFragment;
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyMainFragment;
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyThreeLockStartFragment;
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyVehicleFirmwareSelectionFragment;
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyVehicleMakeSelectionFragment;
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyVehicleModelSelectionFragment;
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyVehicleNotesFragment;
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyVehicleYearSelectionFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyConnectFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyConnectedRootNavigationFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyFeatureConfigurationCategoryFeatureOptionsFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyFeatureConfigurationCategoryFeaturesFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyFeatureConfigurationCategoryFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyFlashingProgressFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyFlashingSuccessFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyKey2GoAutomaticLogValidationFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyKey2GoInitialFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyKey2GoProcessingFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyPortConfigurationSmartStartFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyRemoteBrandSelectionFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyRemoteSelectionFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilySystemTypeSelectionFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyTemperatureSensorSelectionFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyThreeLockStartFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyTransmissionSelectionFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyVehicleMakeSelectionFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyVehicleModelSelectionFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyVehicleNotesFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyVehicleYearSelectionFragment;
import com.ixsafen.directloader.ui.settings.debug.SettingsDebugRootFragment;
import com.ixsafen.directloader.ui.tools.connected.ToolsConnectToDeviceFragment;
import com.ixsafen.directloader.ui.tools.connected.ToolsConnectedRootNavigationFragment;
import com.ixsafen.directloader.ui.tools.connected.ToolsConnectionHostFragment;
import com.ixsafen.directloader.ui.tools.connected.ToolsDeviceScanFragment;
import com.ixsafen.directloader.ui.tools.connected.ToolsRootNavigationFragment;
import com.ixsafen.directloader.ui.tools.connected.ds4.ToolsDs4WhitelistFragment;
import com.ixsafen.directloader.ui.tools.connected.nvfsexplorer.NvfsEntryDetailFragment;
import com.ixsafen.directloader.ui.tools.connected.nvfsexplorer.NvfsExplorerFragment;
import com.ixsafen.directloader.ui.tools.firmwareupdate.ToolsFirmwareUpdateDeviceScanFragment;
import com.ixsafen.directloader.ui.tools.firmwareupdate.ToolsFirmwareUpdateDeviceSelectedRootNavigationFragment;
import com.ixsafen.directloader.ui.tools.firmwareupdate.ToolsFirmwareUpdateDirectLoaderNordicFragment;
import com.ixsafen.directloader.ui.tools.firmwareupdate.ToolsFirmwareUpdateDirectLoaderNpxFragment;
import com.ixsafen.directloader.ui.tools.firmwareupdate.ToolsFirmwareUpdateDs4EkFragment;
import com.ixsafen.directloader.ui.tools.firmwareupdate.ToolsFirmwareUpdateDs4NordicFragment;
import com.ixsafen.directloaderviewmodel.tools.firmwareupdate.ToolsFirmwareUpdateDirectLoaderNpxViewModel;
import com.ixsafen.directloaderviewmodel.tools.firmwareupdate.ToolsFirmwareUpdateDs4EkViewModel;
import com.ixsafen.voxxuishared.fragment.BaseViewModelFragment_MembersInjector;
import com.ixsafen.voxxviewmodel.EmptyViewModel;

/**
 * Entry point type for the application's dependency graph. Each fragment screen gets its view
 * model only through the matching inject method in the nested implementation.
 */
public final class DaggerDirectLoaderApplicationComponent {
  /**
   * Every inject method here follows one rule. It passes the fragment and a view model to
   * BaseViewModelFragment_MembersInjector.injectViewModel, then returns the same fragment, so a
   * caller can inject and keep using the object in one expression. Swapping a fragment's view
   * model means changing the provider call in its own method only.
   */
  private static final class DirectLoaderApplicationComponentImpl implements DirectLoaderApplicationComponent {

    /**
     * The progress and success screens each take their view model from their own provider method.
     * Changing one does not affect the other.
     */
    private FlashingDsFamilyFlashingProgressFragment injectFlashingDsFamilyFlashingProgressFragment(FlashingDsFamilyFlashingProgressFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDsFamilyFlashingProgressViewModel());
      return instance;
    }

    private FlashingDsFamilyFlashingSuccessFragment injectFlashingDsFamilyFlashingSuccessFragment(FlashingDsFamilyFlashingSuccessFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDsFamilyFlashingSuccessViewModel());
      return instance;
    }

    /**
     * The flashing root, the flashing connection host and the tools connection host all call
     * baseConnectionHostRootNavigationViewModel(). Whether they share one instance depends on that
     * provider method, not on these callers. A change to that provider reaches all three screens.
     */
    private FlashingRootNavigationFragment injectFlashingRootNavigationFragment(FlashingRootNavigationFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, baseConnectionHostRootNavigationViewModel());
      return instance;
    }

    private FlashingDsFamilyConnectFragment injectFlashingDsFamilyConnectFragment(FlashingDsFamilyConnectFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDsFamilyConnectViewModel());
      return instance;
    }

    /**
     * The DS-family and DB-family connected roots, the tools connected root and the
     * firmware-update device-selected root all take their view model from
     * deviceConnectedNavigationRootViewModel(). A change there reaches all four navigation roots.
     */
    private FlashingDsFamilyConnectedRootNavigationFragment injectFlashingDsFamilyConnectedRootNavigationFragment(FlashingDsFamilyConnectedRootNavigationFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, deviceConnectedNavigationRootViewModel());
      return instance;
    }

    /**
     * Uses the same provider as the flashing root navigation fragment above, so both hosts get the
     * same kind of view model.
     */
    private FlashingConnectionHostNavigationFragment injectFlashingConnectionHostNavigationFragment(FlashingConnectionHostNavigationFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, baseConnectionHostRootNavigationViewModel());
      return instance;
    }

    private FlashingDsFamilyVehicleNotesFragment injectFlashingDsFamilyVehicleNotesFragment(FlashingDsFamilyVehicleNotesFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDsFamilyVehicleNotesViewModel());
      return instance;
    }

    private FlashingDsFamilySystemTypeSelectionFragment injectFlashingDsFamilySystemTypeSelectionFragment(FlashingDsFamilySystemTypeSelectionFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDsFamilySystemTypeSelectionViewModel());
      return instance;
    }

    private FlashingDsFamilyVehicleYearSelectionFragment injectFlashingDsFamilyVehicleYearSelectionFragment(FlashingDsFamilyVehicleYearSelectionFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDsFamilyVehicleYearSelectionViewModel());
      return instance;
    }

    private FlashingDsFamilyRemoteBrandSelectionFragment injectFlashingDsFamilyRemoteBrandSelectionFragment(FlashingDsFamilyRemoteBrandSelectionFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDsFamilyRemoteBrandSelectionViewModel());
      return instance;
    }

    private FlashingDsFamilyRemoteSelectionFragment injectFlashingDsFamilyRemoteSelectionFragment(FlashingDsFamilyRemoteSelectionFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDsFamilyRemoteSelectionViewModel());
      return instance;
    }

    private FlashingDsFamilyTemperatureSensorSelectionFragment injectFlashingDsFamilyTemperatureSensorSelectionFragment(FlashingDsFamilyTemperatureSensorSelectionFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDsFamilyTemperatureSensorSelectionViewModel());
      return instance;
    }

    private FlashingDsFamilyTransmissionSelectionFragment injectFlashingDsFamilyTransmissionSelectionFragment(FlashingDsFamilyTransmissionSelectionFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDsFamilyTransmissionSelectionViewModel());
      return instance;
    }

    private FlashingDsFamilyVehicleMakeSelectionFragment injectFlashingDsFamilyVehicleMakeSelectionFragment(FlashingDsFamilyVehicleMakeSelectionFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDsFamilyVehicleMakeSelectionViewModel());
      return instance;
    }

    private FlashingDsFamilyVehicleModelSelectionFragment injectFlashingDsFamilyVehicleModelSelectionFragment(FlashingDsFamilyVehicleModelSelectionFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDsFamilyVehicleModelSelectionViewModel());
      return instance;
    }

    private FlashingDsFamilyPortConfigurationSmartStartFragment injectFlashingDsFamilyPortConfigurationSmartStartFragment(FlashingDsFamilyPortConfigurationSmartStartFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDsFamilyPortConfigurationSmartStartViewModel());
      return instance;
    }

    private FlashingDsFamilyThreeLockStartFragment injectFlashingDsFamilyThreeLockStartFragment(FlashingDsFamilyThreeLockStartFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDsFamilyThreeLockStartViewModel());
      return instance;
    }

    private FlashingDsFamilyFeatureConfigurationCategoryFragment injectFlashingDsFamilyFeatureConfigurationCategoryFragment(FlashingDsFamilyFeatureConfigurationCategoryFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDsFamilyFeatureConfigurationCategoryViewModel());
      return instance;
    }

    private FlashingDsFamilyFeatureConfigurationCategoryFeaturesFragment injectFlashingDsFamilyFeatureConfigurationCategoryFeaturesFragment(FlashingDsFamilyFeatureConfigurationCategoryFeaturesFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDsFamilyFeatureConfigurationCategoryFeaturesViewModel());
      return instance;
    }

    /**
     * The scan screen and the connect screen take separate providers,
     * toolsConnectedToolsDeviceScanViewModel() and toolsConnectionHostConnectToDeviceViewModel().
     * Scan state and connection state are not tied to each other through this wiring.
     */
    private ToolsDeviceScanFragment injectToolsDeviceScanFragment(ToolsDeviceScanFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, toolsConnectedToolsDeviceScanViewModel());
      return instance;
    }

    private ToolsConnectToDeviceFragment injectToolsConnectToDeviceFragment(ToolsConnectToDeviceFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, toolsConnectionHostConnectToDeviceViewModel());
      return instance;
    }

    /**
     * The DB-family connected root shares its provider with the DS-family connected root rather
     * than having one of its own.
     */
    private FlashingDbFamilyConnectedRootNavigationFragment injectFlashingDbFamilyConnectedRootNavigationFragment(FlashingDbFamilyConnectedRootNavigationFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, deviceConnectedNavigationRootViewModel());
      return instance;
    }

    /**
     * The feature-options screen takes
     * flashingDsFamilyFeatureConfigurationCategoryFeaturesValuesViewModel(), not a provider named
     * after options. Keep this pairing in mind when searching for the view model that drives this
     * screen.
     */
    private FlashingDsFamilyFeatureConfigurationCategoryFeatureOptionsFragment injectFlashingDsFamilyFeatureConfigurationCategoryFeatureOptionsFragment(FlashingDsFamilyFeatureConfigurationCategoryFeatureOptionsFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDsFamilyFeatureConfigurationCategoryFeaturesValuesViewModel());
      return instance;
    }

    /**
     * The tools connected root uses the same navigation-root provider as both flashing-family
     * connected roots.
     */
    private ToolsConnectedRootNavigationFragment injectToolsConnectedRootNavigationFragment(ToolsConnectedRootNavigationFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, deviceConnectedNavigationRootViewModel());
      return instance;
    }

    private NvfsExplorerFragment injectNvfsExplorerFragment(NvfsExplorerFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, nvfsExplorerViewModel());
      return instance;
    }

    private SettingsDebugRootFragment injectSettingsDebugRootFragment(SettingsDebugRootFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, settingsDebugRootViewModel());
      return instance;
    }

    private FlashingDsFamilyKey2GoAutomaticLogValidationFragment injectFlashingDsFamilyKey2GoAutomaticLogValidationFragment(FlashingDsFamilyKey2GoAutomaticLogValidationFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDsFamilyKey2GoAutomaticLogValidationViewModel());
      return instance;
    }

    private FlashingDsFamilyKey2GoProcessingFragment injectFlashingDsFamilyKey2GoProcessingFragment(FlashingDsFamilyKey2GoProcessingFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDsFamilyKey2GoProcessingViewModel());
      return instance;
    }

    private FlashingDsFamilyKey2GoInitialFragment injectFlashingDsFamilyKey2GoInitialFragment(FlashingDsFamilyKey2GoInitialFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDsFamilyKey2GoInitialViewModel());
      return instance;
    }

    private ToolsDs4WhitelistFragment injectToolsDs4WhitelistFragment(ToolsDs4WhitelistFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, toolsConnectedDs4WhitelistViewModel());
      return instance;
    }

    /**
     * The tools connection host reuses the flashing host's provider. Tools and flashing hosts
     * differ only in the fragment class, not in the view model source.
     */
    private ToolsConnectionHostFragment injectToolsConnectionHostFragment(ToolsConnectionHostFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, baseConnectionHostRootNavigationViewModel());
      return instance;
    }

    /**
     * The Nordic direct-loader screen takes toolsFirmwareUpdateDirectLoaderViewModel(), a provider
     * without "Nordic" in its name. The NPX direct-loader screen below does not share it.
     */
    private ToolsFirmwareUpdateDirectLoaderNordicFragment injectToolsFirmwareUpdateDirectLoaderNordicFragment(ToolsFirmwareUpdateDirectLoaderNordicFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, toolsFirmwareUpdateDirectLoaderViewModel());
      return instance;
    }

    private ToolsFirmwareUpdateDeviceScanFragment injectToolsFirmwareUpdateDeviceScanFragment(ToolsFirmwareUpdateDeviceScanFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, toolsFirmwareUpdateDeviceScanViewModel());
      return instance;
    }

    /**
     * The firmware-update device-selected root also uses the connected navigation-root provider,
     * like the other connected roots.
     */
    private ToolsFirmwareUpdateDeviceSelectedRootNavigationFragment injectToolsFirmwareUpdateDeviceSelectedRootNavigationFragment(ToolsFirmwareUpdateDeviceSelectedRootNavigationFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, deviceConnectedNavigationRootViewModel());
      return instance;
    }

    /**
     * Builds a new NPX view model with its no-argument constructor on every call. Each injection
     * therefore gets its own instance, shared with no other fragment and given no dependencies.
     * Adding constructor parameters means changing this line.
     */
    private ToolsFirmwareUpdateDirectLoaderNpxFragment injectToolsFirmwareUpdateDirectLoaderNpxFragment(ToolsFirmwareUpdateDirectLoaderNpxFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, new ToolsFirmwareUpdateDirectLoaderNpxViewModel());
      return instance;
    }

    /**
     * Like the NPX screen, this builds a fresh view model with no dependencies on each injection.
     * It is not shared with the Nordic DS4 screen, which uses its own provider.
     */
    private ToolsFirmwareUpdateDs4EkFragment injectToolsFirmwareUpdateDs4EkFragment(ToolsFirmwareUpdateDs4EkFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, new ToolsFirmwareUpdateDs4EkViewModel());
      return instance;
    }

    /**
     * The DS4 Nordic screen comes from a provider method, unlike the DS4 EK screen, which
     * constructs its view model inline.
     */
    private ToolsFirmwareUpdateDs4NordicFragment injectToolsFirmwareUpdateDs4NordicFragment(ToolsFirmwareUpdateDs4NordicFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, toolsFirmwareUpdateDs4NordicViewModel());
      return instance;
    }

    private FlashingDbFamilyVehicleYearSelectionFragment injectFlashingDbFamilyVehicleYearSelectionFragment(FlashingDbFamilyVehicleYearSelectionFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDbFamilyVehicleYearSelectionViewModel());
      return instance;
    }

    /**
     * The tools root still goes through the same injectViewModel path as every other fragment
     * here, but receives a new EmptyViewModel each time. Its view model field is set even though
     * this screen takes no data from a view model.
     */
    private ToolsRootNavigationFragment injectToolsRootNavigationFragment(ToolsRootNavigationFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, new EmptyViewModel());
      return instance;
    }

    private NvfsEntryDetailFragment injectNvfsEntryDetailFragment(NvfsEntryDetailFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, nvfsEntryDetailViewModel());
      return instance;
    }

    private FlashingDbFamilyVehicleNotesFragment injectFlashingDbFamilyVehicleNotesFragment(FlashingDbFamilyVehicleNotesFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDbFamilyVehicleNotesViewModel());
      return instance;
    }

    private FlashingDbFamilyVehicleModelSelectionFragment injectFlashingDbFamilyVehicleModelSelectionFragment(FlashingDbFamilyVehicleModelSelectionFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDbFamilyVehicleModelSelectionViewModel());
      return instance;
    }

    private FlashingDbFamilyVehicleMakeSelectionFragment injectFlashingDbFamilyVehicleMakeSelectionFragment(FlashingDbFamilyVehicleMakeSelectionFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDbFamilyVehicleMakeSelectionViewModel());
      return instance;
    }

    private FlashingDbFamilyVehicleFirmwareSelectionFragment injectFlashingDbFamilyVehicleFirmwareSelectionFragment(FlashingDbFamilyVehicleFirmwareSelectionFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDbFamilyVehicleFirmwareSelectionViewModel());
      return instance;
    }

    /**
     * The DB-family main screen is fed by flashingDbFamilyDigitalDeviceMainViewModel(). The
     * provider name carries "DigitalDevice", which the fragment name does not.
     */
    private FlashingDbFamilyMainFragment injectFlashingDbFamilyMainFragment(FlashingDbFamilyMainFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDbFamilyDigitalDeviceMainViewModel());
      return instance;
    }

    private FlashingDbFamilyThreeLockStartFragment injectFlashingDbFamilyThreeLockStartFragment(FlashingDbFamilyThreeLockStartFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDbFamilyThreeLockStartViewModel());
      return instance;
    }
  }
}
