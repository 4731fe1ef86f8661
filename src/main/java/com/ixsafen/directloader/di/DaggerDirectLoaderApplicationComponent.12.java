package com.ixsafen.directloader.di;

import com.polidea.rxandroidble3.RxBleClient;
import com.ixsafen.directloader.ApplicationInit;
import com.ixsafen.directloader.ApplicationInit_MembersInjector;
import com.ixsafen.directloader.ui.MainActivity;
import com.ixsafen.directloader.ui.MainActivity_MembersInjector;
import com.ixsafen.directloader.ui.WebViewHostNavigationFragment;
import com.ixsafen.directloader.ui.directwire.DirectWireCountrySelectionFragment;
import com.ixsafen.directloader.ui.directwire.DirectWireMainFragment;
import com.ixsafen.directloader.ui.directwire.DirectWireVehicleMakeSelectionFragment;
import com.ixsafen.directloader.ui.directwire.DirectWireVehicleModelSelectionFragment;
import com.ixsafen.directloader.ui.directwire.DirectWireVehicleWireInfoFragment;
import com.ixsafen.directloader.ui.directwire.DirectWireVehicleYearSelectionFragment;
import com.ixsafen.directloader.ui.directwire.DirectWireVinSearchFragment;
import com.ixsafen.directloader.ui.flashing.bitwriter.FlashingBitwriterFlashingErrorFragment;
import com.ixsafen.directloader.ui.flashing.cm800family.FlashingCm800FamilyFinalizeInstallationFragment;
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyFinalizeInstallationFragment;
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyFlashingErrorFragment;
import com.ixsafen.directloader.ui.flashing.directloader.FlashingDirectLoaderConnectFragment;
import com.ixsafen.directloader.ui.flashing.directloader.FlashingDirectLoaderDeviceScannerFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyBusScannerFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyConfigurationTypeFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyDeviceScannerFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyDirectLoaderSwitchToMaintenancePortFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyFinalizeInstallationFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyFlashingErrorFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyInstallationOverviewFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyKey2GoProcedureSelectionFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyMainFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyPortConfigurationAnalogBlackFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyPortConfigurationAnalogWhiteFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilySensor8504dConfigurationFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyVehicleFirmwareSelectionFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyWhitelistFragment;
import com.ixsafen.directloader.ui.forgotpassword.ForgotPasswordFragment;
import com.ixsafen.directloader.ui.homeflashing.HomeFlashingRootFragment;
import com.ixsafen.directloader.ui.login.LoginFragment;
import com.ixsafen.directloader.ui.news.NewsRootFragment;
import com.ixsafen.directloader.ui.settings.SettingsAcknowledgementsFragment;
import com.ixsafen.directloader.ui.settings.SettingsRootFragment;
import com.ixsafen.directloader.ui.settings.SettingsTermsAndConditionsFragment;
import com.ixsafen.directloader.ui.settings.account.SettingsAccountRootFragment;
import com.ixsafen.directloader.ui.settings.account.SettingsUpdatePasswordFragment;
import com.ixsafen.directloader.ui.settings.account.SettingsUpdateUserInfoFragment;
import com.ixsafen.directloader.ui.settings.appsettings.AppSettingsFragment;
import com.ixsafen.directloader.ui.settings.knowndevices.KnownDevicesFragment;
import com.ixsafen.directloader.ui.startup.StartupFragment;
import com.ixsafen.directloader.ui.tools.ToolsRootFragment;
import com.ixsafen.directloader.ui.tools.blescanner.ToolsBleScannerDeviceDetailsFragment;
import com.ixsafen.directloader.ui.tools.blescanner.ToolsBleScannerFragment;
import com.ixsafen.directloader.ui.tools.commandtester.ToolsCommandTesterFragment;
import com.ixsafen.directloader.ui.tools.commandtester.ToolsCommandTesterFragment_MembersInjector;
import com.ixsafen.directloader.ui.tools.connected.deviceadvanced.ToolsDeviceAdvancedSensor8504dFragment;
import com.ixsafen.directloader.ui.tools.connected.deviceadvanced.ToolsDeviceAdvancedSensorsFragment;
import com.ixsafen.directloader.ui.tools.connected.nvfsexplorer.ToolsNvfsExplorerNewEntryFragment;
import com.ixsafen.directloader.ui.tools.firmware.ToolsSystemFirmwareFlashingConfirmDeviceFragment;
import com.ixsafen.directloader.ui.tools.firmware.ToolsSystemFirmwareFlashingConnectFragment;
import com.ixsafen.directloader.ui.tools.firmware.ToolsSystemFirmwareFlashingDeviceScannerFragment;
import com.ixsafen.directloader.ui.tools.firmware.ToolsSystemFirmwareFlashingMainFragment;
import com.ixsafen.directloader.ui.tools.firmware.ToolsSystemFirmwareFlashingRootNavigationFragment;
import com.ixsafen.directloader.ui.vehiclesolutions.VehicleSolutionsHostNavigationFragment;
import com.ixsafen.directloader.ui.vehiclesolutions.VehicleSolutionsSearchFragment;
import com.ixsafen.directloader.ui.vehiclesolutions.VehicleSolutionsVehicleMakeSelectionFragment;
import com.ixsafen.directloader.ui.vehiclesolutions.VehicleSolutionsVehicleModelSelectionFragment;
import com.ixsafen.directloader.ui.vehiclesolutions.VehicleSolutionsVehicleYearSelectionFragment;
import com.ixsafen.directloader.ui.webview.GuidesWebViewFragment;
import com.ixsafen.directloader.ui.webview.PdfViewFragment;
import com.ixsafen.directloader.ui.webview.SmartStartActivationWebViewFragment;
import com.ixsafen.directloader.ui.webview.VehicleApplicationsWebViewFragment;
import com.ixsafen.directloaderdomain.usecase.GlobalSettingsUseCase;
import com.ixsafen.directloaderdomain.usecase.HeartbeatUseCase;
import com.ixsafen.voxxuishared.activity.BaseViewModelActivity_MembersInjector;
import com.ixsafen.voxxuishared.fragment.BaseViewModelFragment_MembersInjector;
import dagger.internal.Provider;

public final class DaggerDirectLoaderApplicationComponent {
  /**
   * Activities, fragments and the application object are created by Android, not by this
   * component, so their dependencies are set on existing instances through the inject methods. A
   * screen whose inject method is never called keeps null members.
   */
  private static final class DirectLoaderApplicationComponentImpl implements DirectLoaderApplicationComponent {
    /**
     * Shared by ApplicationInit and ToolsCommandTesterFragment. Every injection calls get() again,
     * so whether both receive the same client depends on how this provider is built, not on
     * anything in this class.
     */
    private Provider<RxBleClient> provideRxBleClientProvider;

    /**
     * Read only when MainActivity is injected; get() runs at that moment, not when the component
     * is created.
     */
    private Provider<GlobalSettingsUseCase> provideGlobalSettingsUseCaseProvider;

    /**
     * Read only when MainActivity is injected, right after the view model is set.
     */
    private Provider<HeartbeatUseCase> provideHeartbeatUseCaseProvider;

    /**
     * Each public inject override forwards to a private helper with the same suffix. To add a
     * screen, both the interface method and its helper have to exist, and the override must call
     * the matching helper. Calling a helper for a different type will not compile, but a screen
     * whose override is empty compiles and stays unwired.
     */
    @Override
    public void inject(DirectWireMainFragment fragment) {
      injectDirectWireMainFragment(fragment);
    }

    @Override
    public void inject(DirectWireVehicleYearSelectionFragment fragment) {
      injectDirectWireVehicleYearSelectionFragment(fragment);
    }

    @Override
    public void inject(DirectWireVehicleMakeSelectionFragment fragment) {
      injectDirectWireVehicleMakeSelectionFragment(fragment);
    }

    @Override
    public void inject(DirectWireVehicleModelSelectionFragment fragment) {
      injectDirectWireVehicleModelSelectionFragment(fragment);
    }

    @Override
    public void inject(DirectWireVehicleWireInfoFragment fragment) {
      injectDirectWireVehicleWireInfoFragment(fragment);
    }

    @Override
    public void inject(DirectWireVinSearchFragment fragment) {
      injectDirectWireVinSearchFragment(fragment);
    }

    @Override
    public void inject(DirectWireCountrySelectionFragment fragment) {
      injectDirectWireCountrySelectionFragment(fragment);
    }

    @Override
    public void inject(WebViewHostNavigationFragment fragment) {
      injectWebViewHostNavigationFragment(fragment);
    }

    @Override
    public void inject(SmartStartActivationWebViewFragment fragment) {
      injectSmartStartActivationWebViewFragment(fragment);
    }

    @Override
    public void inject(GuidesWebViewFragment fragment) {
      injectGuidesWebViewFragment(fragment);
    }

    @Override
    public void inject(VehicleApplicationsWebViewFragment fragment) {
      injectVehicleApplicationsWebViewFragment(fragment);
    }

    @Override
    public void inject(PdfViewFragment fragment) {
      injectPdfViewFragment(fragment);
    }

    @Override
    public void inject(SettingsAccountRootFragment fragment) {
      injectSettingsAccountRootFragment(fragment);
    }

    @Override
    public void inject(SettingsUpdatePasswordFragment fragment) {
      injectSettingsUpdatePasswordFragment(fragment);
    }

    @Override
    public void inject(SettingsUpdateUserInfoFragment fragment) {
      injectSettingsUpdateUserInfoFragment(fragment);
    }

    /**
     * Key2Go procedure selection belongs to the DS family flashing flow, like the other DS family
     * overrides, and follows the same forward-only pattern.
     */
    @Override
    public void inject(FlashingDsFamilyKey2GoProcedureSelectionFragment fragment) {
      injectFlashingDsFamilyKey2GoProcedureSelectionFragment(fragment);
    }

    @Override
    public void inject(ToolsNvfsExplorerNewEntryFragment fragment) {
      injectToolsNvfsExplorerNewEntryFragment(fragment);
    }

    /**
     * Each device family has its own error fragment type: DS family, DB family and Bitwriter. Each
     * needs its own inject override, because one override cannot serve more than one parameter
     * type.
     */
    @Override
    public void inject(FlashingDsFamilyFlashingErrorFragment fragment) {
      injectFlashingDsFamilyFlashingErrorFragment(fragment);
    }

    @Override
    public void inject(FlashingDbFamilyFlashingErrorFragment fragment) {
      injectFlashingDbFamilyFlashingErrorFragment(fragment);
    }

    @Override
    public void inject(FlashingBitwriterFlashingErrorFragment fragment) {
      injectFlashingBitwriterFlashingErrorFragment(fragment);
    }

    @Override
    public void inject(FlashingDsFamilyConfigurationTypeFragment fragment) {
      injectFlashingDsFamilyConfigurationTypeFragment(fragment);
    }

    @Override
    public void inject(SettingsTermsAndConditionsFragment fragment) {
      injectSettingsTermsAndConditionsFragment(fragment);
    }

    @Override
    public void inject(ToolsBleScannerDeviceDetailsFragment fragment) {
      injectToolsBleScannerDeviceDetailsFragment(fragment);
    }

    /**
     * The finalize-installation screens are also split by family (DS, DB and CM800), each with its
     * own inject method.
     */
    @Override
    public void inject(FlashingDsFamilyFinalizeInstallationFragment fragment) {
      injectFlashingDsFamilyFinalizeInstallationFragment(fragment);
    }

    @Override
    public void inject(FlashingDbFamilyFinalizeInstallationFragment fragment) {
      injectFlashingDbFamilyFinalizeInstallationFragment(fragment);
    }

    @Override
    public void inject(FlashingCm800FamilyFinalizeInstallationFragment fragment) {
      injectFlashingCm800FamilyFinalizeInstallationFragment(fragment);
    }

    @Override
    public void inject(AppSettingsFragment fragment) {
      injectAppSettingsFragment(fragment);
    }

    @Override
    public void inject(KnownDevicesFragment fragment) {
      injectKnownDevicesFragment(fragment);
    }

    @Override
    public void inject(FlashingDsFamilyWhitelistFragment fragment) {
      injectFlashingDsFamilyWhitelistFragment(fragment);
    }

    @Override
    public void inject(SettingsAcknowledgementsFragment fragment) {
      injectSettingsAcknowledgementsFragment(fragment);
    }

    @Override
    public void inject(VehicleSolutionsHostNavigationFragment fragment) {
      injectVehicleSolutionsHostNavigationFragment(fragment);
    }

    /**
     * The vehicle-solutions year, make and model screens mirror the DirectWire selection screens,
     * but they are separate types with separate inject methods.
     */
    @Override
    public void inject(VehicleSolutionsVehicleYearSelectionFragment fragment) {
      injectVehicleSolutionsVehicleYearSelectionFragment(fragment);
    }

    @Override
    public void inject(VehicleSolutionsVehicleMakeSelectionFragment fragment) {
      injectVehicleSolutionsVehicleMakeSelectionFragment(fragment);
    }

    @Override
    public void inject(VehicleSolutionsVehicleModelSelectionFragment fragment) {
      injectVehicleSolutionsVehicleModelSelectionFragment(fragment);
    }

    @Override
    public void inject(VehicleSolutionsSearchFragment fragment) {
      injectVehicleSolutionsSearchFragment(fragment);
    }

    @Override
    public void inject(ToolsDeviceAdvancedSensorsFragment fragment) {
      injectToolsDeviceAdvancedSensorsFragment(fragment);
    }

    @Override
    public void inject(ToolsDeviceAdvancedSensor8504dFragment fragment) {
      injectToolsDeviceAdvancedSensor8504dFragment(fragment);
    }

    @Override
    public void inject(FlashingDsFamilyBusScannerFragment fragment) {
      injectFlashingDsFamilyBusScannerFragment(fragment);
    }

    @Override
    public void inject(FlashingDsFamilySensor8504dConfigurationFragment fragment) {
      injectFlashingDsFamilySensor8504dConfigurationFragment(fragment);
    }

    /**
     * This override covers the step that moves a DS family device to its maintenance port; it
     * forwards like the others.
     */
    @Override
    public void inject(FlashingDsFamilyDirectLoaderSwitchToMaintenancePortFragment fragment) {
      injectFlashingDsFamilyDirectLoaderSwitchToMaintenancePortFragment(fragment);
    }

    /**
     * Returns the same instance it was given so a caller can wire and use it in one expression. No
     * new object is created.
     */
    private ApplicationInit injectApplicationInit(ApplicationInit instance) {
      // ApplicationInit gets only the BLE client and no view model. Anything else it needs has to
      // be added here and in its members injector.
      ApplicationInit_MembersInjector.injectRxBleClient(instance, provideRxBleClientProvider.get());
      return instance;
    }

    /**
     * MainActivity gets three members in a fixed order: the base view model first, then the
     * heartbeat and global settings use cases. Each provider is read at call time, so all three
     * fields must already hold providers, or get() throws NullPointerException before the activity
     * is fully wired.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      // The view model is set through the shared base activity injector, not MainActivity's own
      // injector. The base class field is therefore filled before the activity-specific fields.
      BaseViewModelActivity_MembersInjector.injectViewModel(instance, mainViewModel());
      MainActivity_MembersInjector.injectHeartbeatUseCase(instance, provideHeartbeatUseCaseProvider.get());
      MainActivity_MembersInjector.injectGlobalSettingsUseCase(instance, provideGlobalSettingsUseCaseProvider.get());
      return instance;
    }

    /**
     * Every fragment helper from here on sets the view model through the shared base fragment
     * injector. Each helper calls its view model factory once per injection, so injecting the same
     * fragment twice replaces the view model.
     */
    private HomeFlashingRootFragment injectHomeFlashingRootFragment(HomeFlashingRootFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, homeFlashingRootViewModel());
      return instance;
    }

    private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, forgotPasswordViewModel());
      return instance;
    }

    private LoginFragment injectLoginFragment(LoginFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, loginViewModel());
      return instance;
    }

    private StartupFragment injectStartupFragment(StartupFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, startupViewModel());
      return instance;
    }

    private NewsRootFragment injectNewsRootFragment(NewsRootFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, newsRootViewModel());
      return instance;
    }

    private ToolsRootFragment injectToolsRootFragment(ToolsRootFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, toolsRootViewModel());
      return instance;
    }

    private SettingsRootFragment injectSettingsRootFragment(SettingsRootFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, settingsViewModel());
      return instance;
    }

    /**
     * This fragment is the only one shown that takes both a view model and a direct RxBleClient.
     * If either injector call is removed, the fragment is left with a null member and fails only
     * when that member is first used.
     */
    private ToolsCommandTesterFragment injectToolsCommandTesterFragment(ToolsCommandTesterFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, toolsCommandTesterViewModel());
      // The client comes from the same provider that ApplicationInit uses.
      ToolsCommandTesterFragment_MembersInjector.injectRxBleClient(instance, provideRxBleClientProvider.get());
      return instance;
    }

    private ToolsBleScannerFragment injectToolsBleScannerFragment(ToolsBleScannerFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, toolsBleScannerViewModel());
      return instance;
    }

    /**
     * Firmware flashing in Tools has distinct main, scanner, connect and confirm screens. Each
     * gets its own view model factory, so their view models are not shared.
     */
    private ToolsSystemFirmwareFlashingMainFragment injectToolsSystemFirmwareFlashingMainFragment(ToolsSystemFirmwareFlashingMainFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, toolsSystemFirmwareFlashingMainViewModel());
      return instance;
    }

    private FlashingDirectLoaderConnectFragment injectFlashingDirectLoaderConnectFragment(FlashingDirectLoaderConnectFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDirectLoaderConnectViewModel());
      return instance;
    }

    private FlashingDirectLoaderDeviceScannerFragment injectFlashingDirectLoaderDeviceScannerFragment(FlashingDirectLoaderDeviceScannerFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, directLoaderDeviceScannerViewModel());
      return instance;
    }

    /**
     * The DS family scanner and the DirectLoader scanner use different view model factories, even
     * though both scan for devices.
     */
    private FlashingDsFamilyDeviceScannerFragment injectFlashingDsFamilyDeviceScannerFragment(FlashingDsFamilyDeviceScannerFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, dsFamilyDeviceScannerViewModel());
      return instance;
    }

    /**
     * This fragment does not get a view model named after itself. It shares
     * baseConnectionHostRootNavigationViewModel(), so changing that factory changes this screen as
     * well as any other host that uses it.
     */
    private ToolsSystemFirmwareFlashingRootNavigationFragment injectToolsSystemFirmwareFlashingRootNavigationFragment(ToolsSystemFirmwareFlashingRootNavigationFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, baseConnectionHostRootNavigationViewModel());
      return instance;
    }

    private ToolsSystemFirmwareFlashingDeviceScannerFragment injectToolsSystemFirmwareFlashingDeviceScannerFragment(ToolsSystemFirmwareFlashingDeviceScannerFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, toolsSystemFirmwareFlashingDeviceScannerViewModel());
      return instance;
    }

    private ToolsSystemFirmwareFlashingConnectFragment injectToolsSystemFirmwareFlashingConnectFragment(ToolsSystemFirmwareFlashingConnectFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, toolsSystemFirmwareFlashingConnectViewModel());
      return instance;
    }

    private ToolsSystemFirmwareFlashingConfirmDeviceFragment injectToolsSystemFirmwareFlashingConfirmDeviceFragment(ToolsSystemFirmwareFlashingConfirmDeviceFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, toolsSystemFirmwareFlashingConfirmDeviceViewModel());
      return instance;
    }

    private FlashingDsFamilyVehicleFirmwareSelectionFragment injectFlashingDsFamilyVehicleFirmwareSelectionFragment(FlashingDsFamilyVehicleFirmwareSelectionFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDsFamilyVehicleFirmwareSelectionViewModel());
      return instance;
    }

    private FlashingDsFamilyInstallationOverviewFragment injectFlashingDsFamilyInstallationOverviewFragment(FlashingDsFamilyInstallationOverviewFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDsFamilyInstallationOverviewViewModel());
      return instance;
    }

    /**
     * The main DS family fragment is wired to flashingDsFamilyDigitalDeviceMainViewModel(), whose
     * name does not match the fragment's. Keep the two in step when renaming either side, because
     * the pairing is made only here.
     */
    private FlashingDsFamilyMainFragment injectFlashingDsFamilyMainFragment(FlashingDsFamilyMainFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDsFamilyDigitalDeviceMainViewModel());
      return instance;
    }

    /**
     * The white and black analog port configuration screens each get their own view model, so
     * settings made on one screen are not kept in the other's view model.
     */
    private FlashingDsFamilyPortConfigurationAnalogWhiteFragment injectFlashingDsFamilyPortConfigurationAnalogWhiteFragment(FlashingDsFamilyPortConfigurationAnalogWhiteFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDsFamilyPortConfigurationAnalogWhiteViewModel());
      return instance;
    }

    private FlashingDsFamilyPortConfigurationAnalogBlackFragment injectFlashingDsFamilyPortConfigurationAnalogBlackFragment(FlashingDsFamilyPortConfigurationAnalogBlackFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDsFamilyPortConfigurationAnalogBlackViewModel());
      return instance;
    }
  }
}
