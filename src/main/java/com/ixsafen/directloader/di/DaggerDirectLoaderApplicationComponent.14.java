package com.ixsafen.directloader.di;

import com.ixsafen.directloader.ui.countryregion.SelectCountryRegionAnonymousFragment;
import com.ixsafen.directloader.ui.countryregion.SelectCountryRegionFragment;
import com.ixsafen.directloader.ui.device.DeviceBleFirmwareUpdateConfirmationFragment;
import com.ixsafen.directloader.ui.device.DeviceBleFirmwareUpdateFragment;
import com.ixsafen.directloader.ui.device.DeviceInfoFragment;
import com.ixsafen.directloader.ui.device.DeviceMandatoryBleFirmwareUpdateInfoFragment;
import com.ixsafen.directloader.ui.device.Ds4BleFirmwareUpdateFragment;
import com.ixsafen.directloader.ui.directwire.DirectWireHostNavigationFragment;
import com.ixsafen.directloader.ui.directwire.DirectWireMainFragment;
import com.ixsafen.directloader.ui.directwire.DirectWireVehicleMakeSelectionFragment;
import com.ixsafen.directloader.ui.directwire.DirectWireVehicleYearSelectionFragment;
import com.ixsafen.directloader.ui.flashing.bitwriter.FlashingBitwriterConfigurationGroupFeatureOptionsFragment;
import com.ixsafen.directloader.ui.flashing.bitwriter.FlashingBitwriterConfigurationGroupFeaturesFragment;
import com.ixsafen.directloader.ui.flashing.bitwriter.FlashingBitwriterConfigurationGroupListFragment;
import com.ixsafen.directloader.ui.flashing.bitwriter.FlashingBitwriterConnectedRootNavigationFragment;
import com.ixsafen.directloader.ui.flashing.bitwriter.FlashingBitwriterFlashingProgressFragment;
import com.ixsafen.directloader.ui.flashing.bitwriter.FlashingBitwriterFlashingSuccessFragment;
import com.ixsafen.directloader.ui.flashing.bitwriter.FlashingBitwriterInstallationOverviewFragment;
import com.ixsafen.directloader.ui.flashing.bitwriter.FlashingBitwriterMainFragment;
import com.ixsafen.directloader.ui.flashing.bitwriter.FlashingBitwriterSeeAllChangesFragment;
import com.ixsafen.directloader.ui.flashing.bitwriter.FlashingBitwriterTransmitterSelectionFragment;
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyCodeEntryFragment;
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyD2dOptionsConfigurationFragment;
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyD2dTypeSelectionFragment;
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyFeatureConfigurationFeatureValuesFragment;
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyFeatureConfigurationFragment;
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyFlashingProgressFragment;
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyFlashingSuccessFragment;
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyInstallationOverviewFragment;
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyInstallationTypeFragment;
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyKey2GoInitialFragment;
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyKey2GoManualLogValidationFragment;
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyKey2GoPendingFragment;
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyKey2GoProcessingFragment;
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyMandatoryFirmwareFeatureConfigurationFragment;
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyRemoteBrandSelectionFragment;
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyRemoteSelectionFragment;
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilySeeAllChangesFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyKey2GoManualLogValidationFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyKey2GoPendingFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyMandatoryFirmwareFeatureConfigurationFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilySeeAllChangesFragment;
import com.ixsafen.directloader.ui.news.NewsDetailFragment;
import com.ixsafen.directloader.ui.tools.connected.ToolsDeviceRootNavigationFragment;
import com.ixsafen.directloader.ui.tools.connected.device.ToolsDeviceMainFragment;
import com.ixsafen.directloader.ui.tools.connected.deviceadvanced.ToolsDeviceAdvancedMainFragment;
import com.ixsafen.directloader.ui.tools.firmwareupdate.ToolsFirmwareUpdateProductFirmwareListFragment;
import com.ixsafen.directloaderviewmodel.DeviceMandatoryBleFirmwareUpdateInfoViewModel;
import com.ixsafen.voxxuishared.fragment.BaseViewModelFragment_MembersInjector;
import com.ixsafen.voxxviewmodel.EmptyViewModel;

// Private helpers that inject view models into the fragments of the direct loader
// application, one helper per fragment type.
public final class DaggerDirectLoaderApplicationComponent {
  /**
   * Each method below hands one fragment its view model through
   * BaseViewModelFragment_MembersInjector and then returns the same fragment, so a caller can
   * inject and use it in one expression. A fragment type with no method here gets no view model
   * from this component, so a new screen needs its own method.
   */
  private static final class DirectLoaderApplicationComponentImpl implements DirectLoaderApplicationComponent {
    private FlashingDbFamilyRemoteBrandSelectionFragment injectFlashingDbFamilyRemoteBrandSelectionFragment(FlashingDbFamilyRemoteBrandSelectionFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDbFamilyRemoteBrandSelectionViewModel());
      return instance;
    }

    private FlashingDbFamilyRemoteSelectionFragment injectFlashingDbFamilyRemoteSelectionFragment(FlashingDbFamilyRemoteSelectionFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDbFamilyRemoteSelectionViewModel());
      return instance;
    }

    private FlashingDbFamilyInstallationTypeFragment injectFlashingDbFamilyInstallationTypeFragment(FlashingDbFamilyInstallationTypeFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDbFamilyInstallationTypeViewModel());
      return instance;
    }

    private FlashingDbFamilyD2dOptionsConfigurationFragment injectFlashingDbFamilyD2dOptionsConfigurationFragment(FlashingDbFamilyD2dOptionsConfigurationFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDbFamilyD2dOptionsConfigurationViewModel());
      return instance;
    }

    private FlashingDbFamilyFeatureConfigurationFragment injectFlashingDbFamilyFeatureConfigurationFragment(FlashingDbFamilyFeatureConfigurationFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDbFamilyFeatureConfigurationViewModel());
      return instance;
    }

    private FlashingDbFamilyFeatureConfigurationFeatureValuesFragment injectFlashingDbFamilyFeatureConfigurationFeatureValuesFragment(FlashingDbFamilyFeatureConfigurationFeatureValuesFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDbFamilyFeatureConfigurationFeatureValuesViewModel());
      return instance;
    }

    private FlashingDbFamilyInstallationOverviewFragment injectFlashingDbFamilyInstallationOverviewFragment(FlashingDbFamilyInstallationOverviewFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDbFamilyInstallationOverviewViewModel());
      return instance;
    }

    private FlashingDbFamilyCodeEntryFragment injectFlashingDbFamilyCodeEntryFragment(FlashingDbFamilyCodeEntryFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDbFamilyCodeEntryViewModel());
      return instance;
    }

    private FlashingDbFamilyFlashingProgressFragment injectFlashingDbFamilyFlashingProgressFragment(FlashingDbFamilyFlashingProgressFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDbFamilyFlashingProgressViewModel());
      return instance;
    }

    private FlashingDbFamilyD2dTypeSelectionFragment injectFlashingDbFamilyD2dTypeSelectionFragment(FlashingDbFamilyD2dTypeSelectionFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDbFamilyD2dTypeSelectionViewModel());
      return instance;
    }

    private FlashingDbFamilyFlashingSuccessFragment injectFlashingDbFamilyFlashingSuccessFragment(FlashingDbFamilyFlashingSuccessFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDbFamilyFlashingSuccessViewModel());
      return instance;
    }

    private ToolsFirmwareUpdateProductFirmwareListFragment injectToolsFirmwareUpdateProductFirmwareListFragment(ToolsFirmwareUpdateProductFirmwareListFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, toolsFirmwareUpdateProductFirmwareListViewModel());
      return instance;
    }

    /**
     * deviceInfoViewModel() is also used for ToolsDeviceMainFragment further down, so this
     * provider serves two screens.
     */
    private DeviceInfoFragment injectDeviceInfoFragment(DeviceInfoFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, deviceInfoViewModel());
      return instance;
    }

    private DeviceBleFirmwareUpdateFragment injectDeviceBleFirmwareUpdateFragment(DeviceBleFirmwareUpdateFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, deviceBleFirmwareUpdateViewModel());
      return instance;
    }

    /**
     * The Ds4 BLE update screen does not share deviceBleFirmwareUpdateViewModel() with
     * DeviceBleFirmwareUpdateFragment. It has its own provider, so changes to the generic BLE
     * update flow do not reach it.
     */
    private Ds4BleFirmwareUpdateFragment injectDs4BleFirmwareUpdateFragment(Ds4BleFirmwareUpdateFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, ds4BleFirmwareUpdateViewModel());
      return instance;
    }

    private DeviceMandatoryBleFirmwareUpdateInfoFragment injectDeviceMandatoryBleFirmwareUpdateInfoFragment(DeviceMandatoryBleFirmwareUpdateInfoFragment instance) {
      // The view model is built with new, with no arguments, on every injection, so each fragment
      // instance gets its own object and nothing is taken from a provider. If the constructor
      // gains a parameter, this line has to change with it.
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, new DeviceMandatoryBleFirmwareUpdateInfoViewModel());
      return instance;
    }

    private DeviceBleFirmwareUpdateConfirmationFragment injectDeviceBleFirmwareUpdateConfirmationFragment(DeviceBleFirmwareUpdateConfirmationFragment instance) {
      // This confirmation screen still receives a non-null view model through the same injector as
      // every other fragment, but it is an EmptyViewModel. A fresh one is created on each
      // injection, so no state survives from an earlier instance of the screen.
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, new EmptyViewModel());
      return instance;
    }

    /**
     * The Key2Go initial and processing screens each have their own provider. Only the pending and
     * manual log validation steps also exist in a Ds-family form here.
     */
    private FlashingDbFamilyKey2GoInitialFragment injectFlashingDbFamilyKey2GoInitialFragment(FlashingDbFamilyKey2GoInitialFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDbFamilyKey2GoInitialViewModel());
      return instance;
    }

    private FlashingDbFamilyKey2GoProcessingFragment injectFlashingDbFamilyKey2GoProcessingFragment(FlashingDbFamilyKey2GoProcessingFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDbFamilyKey2GoProcessingViewModel());
      return instance;
    }

    private NewsDetailFragment injectNewsDetailFragment(NewsDetailFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, newsDetailViewModel());
      return instance;
    }

    /**
     * The Ds-family pending screen has its own provider, separate from the Db-family one below.
     * Edits to one family's provider leave the other family's screen unchanged.
     */
    private FlashingDsFamilyKey2GoPendingFragment injectFlashingDsFamilyKey2GoPendingFragment(FlashingDsFamilyKey2GoPendingFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDsFamilyKey2GoPendingViewModel());
      return instance;
    }

    /**
     * This is the Db-family counterpart of the pending screen above, and it is kept on its own
     * provider for the same reason.
     */
    private FlashingDbFamilyKey2GoPendingFragment injectFlashingDbFamilyKey2GoPendingFragment(FlashingDbFamilyKey2GoPendingFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDbFamilyKey2GoPendingViewModel());
      return instance;
    }

    /**
     * The Db and Ds manual log validation screens use separate providers, so each family's
     * validation view model can change without touching the other.
     */
    private FlashingDbFamilyKey2GoManualLogValidationFragment injectFlashingDbFamilyKey2GoManualLogValidationFragment(FlashingDbFamilyKey2GoManualLogValidationFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDbFamilyKey2GoManualLogValidationViewModel());
      return instance;
    }

    private FlashingDsFamilyKey2GoManualLogValidationFragment injectFlashingDsFamilyKey2GoManualLogValidationFragment(FlashingDsFamilyKey2GoManualLogValidationFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDsFamilyKey2GoManualLogValidationViewModel());
      return instance;
    }

    private FlashingBitwriterConnectedRootNavigationFragment injectFlashingBitwriterConnectedRootNavigationFragment(FlashingBitwriterConnectedRootNavigationFragment instance) {
      // This is shared with ToolsDeviceRootNavigationFragment, so a change made here for the
      // bitwriter flow also changes what the tools root navigation receives.
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, deviceConnectedNavigationRootViewModel());
      return instance;
    }

    private FlashingBitwriterMainFragment injectFlashingBitwriterMainFragment(FlashingBitwriterMainFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingBitwriterMainViewModel());
      return instance;
    }

    /**
     * The bitwriter configuration group list, its features and its feature options are three
     * separate screens, each with its own provider. None of them receives the view model of the
     * one before it.
     */
    private FlashingBitwriterConfigurationGroupListFragment injectFlashingBitwriterConfigurationGroupListFragment(FlashingBitwriterConfigurationGroupListFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingBitwriterConfigurationGroupListViewModel());
      return instance;
    }

    private FlashingBitwriterConfigurationGroupFeaturesFragment injectFlashingBitwriterConfigurationGroupFeaturesFragment(FlashingBitwriterConfigurationGroupFeaturesFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingBitwriterConfigurationGroupFeaturesViewModel());
      return instance;
    }

    private FlashingBitwriterConfigurationGroupFeatureOptionsFragment injectFlashingBitwriterConfigurationGroupFeatureOptionsFragment(FlashingBitwriterConfigurationGroupFeatureOptionsFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingBitwriterConfigurationGroupFeatureOptionsViewModel());
      return instance;
    }

    private FlashingBitwriterInstallationOverviewFragment injectFlashingBitwriterInstallationOverviewFragment(FlashingBitwriterInstallationOverviewFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingBitwriterInstallationOverviewViewModel());
      return instance;
    }

    private FlashingBitwriterFlashingProgressFragment injectFlashingBitwriterFlashingProgressFragment(FlashingBitwriterFlashingProgressFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingBitwriterFlashingProgressViewModel());
      return instance;
    }

    private FlashingBitwriterFlashingSuccessFragment injectFlashingBitwriterFlashingSuccessFragment(FlashingBitwriterFlashingSuccessFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingBitwriterFlashingSuccessViewModel());
      return instance;
    }

    private FlashingBitwriterTransmitterSelectionFragment injectFlashingBitwriterTransmitterSelectionFragment(FlashingBitwriterTransmitterSelectionFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingBitwriterTransmitterSelectionViewModel());
      return instance;
    }

    private FlashingBitwriterSeeAllChangesFragment injectFlashingBitwriterSeeAllChangesFragment(FlashingBitwriterSeeAllChangesFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingBitwriterSeeAllChangesViewModel());
      return instance;
    }

    /**
     * Ds-family "see all changes" has its own provider. The Db-family and bitwriter versions of
     * this screen use their own providers, so the three are never bound to one another.
     */
    private FlashingDsFamilySeeAllChangesFragment injectFlashingDsFamilySeeAllChangesFragment(FlashingDsFamilySeeAllChangesFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDsFamilySeeAllChangesViewModel());
      return instance;
    }

    private FlashingDbFamilySeeAllChangesFragment injectFlashingDbFamilySeeAllChangesFragment(FlashingDbFamilySeeAllChangesFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDbFamilySeeAllChangesViewModel());
      return instance;
    }

    /**
     * The Ds and Db mandatory firmware feature configuration screens come from separate providers,
     * even though the fragment names run in parallel.
     */
    private FlashingDsFamilyMandatoryFirmwareFeatureConfigurationFragment injectFlashingDsFamilyMandatoryFirmwareFeatureConfigurationFragment(FlashingDsFamilyMandatoryFirmwareFeatureConfigurationFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDsFamilyMandatoryFirmwareFeatureConfigurationViewModel());
      return instance;
    }

    private FlashingDbFamilyMandatoryFirmwareFeatureConfigurationFragment injectFlashingDbFamilyMandatoryFirmwareFeatureConfigurationFragment(FlashingDbFamilyMandatoryFirmwareFeatureConfigurationFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDbFamilyMandatoryFirmwareFeatureConfigurationViewModel());
      return instance;
    }

    private SelectCountryRegionAnonymousFragment injectSelectCountryRegionAnonymousFragment(SelectCountryRegionAnonymousFragment instance) {
      // The anonymous country and region screen and SelectCountryRegionFragment use different
      // providers, anonymousCountryRegionViewModel() and countryRegionViewModel(), so the two
      // variants can hold different dependencies.
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, anonymousCountryRegionViewModel());
      return instance;
    }

    private SelectCountryRegionFragment injectSelectCountryRegionFragment(SelectCountryRegionFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, countryRegionViewModel());
      return instance;
    }

    private ToolsDeviceAdvancedMainFragment injectToolsDeviceAdvancedMainFragment(ToolsDeviceAdvancedMainFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, toolsDeviceAdvancedMainViewModel());
      return instance;
    }

    private ToolsDeviceMainFragment injectToolsDeviceMainFragment(ToolsDeviceMainFragment instance) {
      // ToolsDeviceMainFragment is given deviceInfoViewModel(), the same provider that
      // DeviceInfoFragment uses. Any change to that provider, or to the type it returns, reaches
      // both screens. Whether the two fragments end up sharing one instance is decided by that
      // provider, not by this method.
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, deviceInfoViewModel());
      return instance;
    }

    private ToolsDeviceRootNavigationFragment injectToolsDeviceRootNavigationFragment(ToolsDeviceRootNavigationFragment instance) {
      // This uses the same provider as FlashingBitwriterConnectedRootNavigationFragment, so the
      // tools root and the bitwriter root are bound to one view model type. Splitting them means
      // adding a second provider rather than editing deviceConnectedNavigationRootViewModel().
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, deviceConnectedNavigationRootViewModel());
      return instance;
    }

    /**
     * Here the navigation host gets an EmptyViewModel, while the main, year and make screens below
     * each get a provider-backed view model of their own.
     */
    private DirectWireHostNavigationFragment injectDirectWireHostNavigationFragment(DirectWireHostNavigationFragment instance) {
      // As with the confirmation screen, the host navigation fragment is given a new
      // EmptyViewModel on each injection. State that needs to outlive this fragment cannot be kept
      // in its view model as long as this line stays.
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, new EmptyViewModel());
      return instance;
    }

    private DirectWireMainFragment injectDirectWireMainFragment(DirectWireMainFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, directWireMainViewModel());
      return instance;
    }

    private DirectWireVehicleYearSelectionFragment injectDirectWireVehicleYearSelectionFragment(DirectWireVehicleYearSelectionFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, directWireVehicleYearSelectionViewModel());
      return instance;
    }

    private DirectWireVehicleMakeSelectionFragment injectDirectWireVehicleMakeSelectionFragment(DirectWireVehicleMakeSelectionFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, directWireVehicleMakeSelectionViewModel());
      return instance;
    }
  }
}
