package com.ixsafen.directloader.di;

import com.ixsafen.directloader.ui.WebViewHostNavigationFragment;
import com.ixsafen.directloader.ui.directwire.DirectWireCountrySelectionFragment;
import com.ixsafen.directloader.ui.directwire.DirectWireVehicleModelSelectionFragment;
import com.ixsafen.directloader.ui.directwire.DirectWireVehicleWireInfoFragment;
import com.ixsafen.directloader.ui.directwire.DirectWireVinSearchFragment;
import com.ixsafen.directloader.ui.flashing.bitwriter.FlashingBitwriterFlashingErrorFragment;
import com.ixsafen.directloader.ui.flashing.cm800family.FlashingCm800FamilyFinalizeInstallationFragment;
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyFinalizeInstallationFragment;
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyFlashingErrorFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyBusScannerFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyConfigurationTypeFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyDirectLoaderSwitchToMaintenancePortFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyFinalizeInstallationFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyFlashingErrorFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyKey2GoProcedureSelectionFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilySensor8504dConfigurationFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyWhitelistFragment;
import com.ixsafen.directloader.ui.settings.SettingsAcknowledgementsFragment;
import com.ixsafen.directloader.ui.settings.SettingsTermsAndConditionsFragment;
import com.ixsafen.directloader.ui.settings.account.SettingsAccountRootFragment;
import com.ixsafen.directloader.ui.settings.account.SettingsUpdatePasswordFragment;
import com.ixsafen.directloader.ui.settings.account.SettingsUpdateUserInfoFragment;
import com.ixsafen.directloader.ui.settings.appsettings.AppSettingsFragment;
import com.ixsafen.directloader.ui.settings.knowndevices.KnownDevicesFragment;
import com.ixsafen.directloader.ui.tools.blescanner.ToolsBleScannerDeviceDetailsFragment;
import com.ixsafen.directloader.ui.tools.connected.deviceadvanced.ToolsDeviceAdvancedSensor8504dFragment;
import com.ixsafen.directloader.ui.tools.connected.deviceadvanced.ToolsDeviceAdvancedSensorsFragment;
import com.ixsafen.directloader.ui.tools.connected.nvfsexplorer.ToolsNvfsExplorerNewEntryFragment;
import com.ixsafen.directloader.ui.tools.firmware.ToolsDs4BleCardFirmwareUpdateFragment;
import com.ixsafen.directloader.ui.vehiclesolutions.VehicleSolutionsHostNavigationFragment;
import com.ixsafen.directloader.ui.vehiclesolutions.VehicleSolutionsSearchFragment;
import com.ixsafen.directloader.ui.vehiclesolutions.VehicleSolutionsVehicleMakeSelectionFragment;
import com.ixsafen.directloader.ui.vehiclesolutions.VehicleSolutionsVehicleModelSelectionFragment;
import com.ixsafen.directloader.ui.vehiclesolutions.VehicleSolutionsVehicleYearSelectionFragment;
import com.ixsafen.directloader.ui.webview.GuidesWebViewFragment;
import com.ixsafen.directloader.ui.webview.PdfViewFragment;
import com.ixsafen.directloader.ui.webview.SmartStartActivationWebViewFragment;
import com.ixsafen.directloader.ui.webview.VehicleApplicationsWebViewFragment;
import com.ixsafen.directloaderapi.di.DirectLoaderJsonApiModule;
import com.ixsafen.directloaderapi.di.DirectLoaderJsonAuthApiModule;
import com.ixsafen.directloaderapi.di.DirectLoaderJsonSharedApiModule;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule;
import com.ixsafen.directloaderpersistence.di.DirectLoaderPersistenceModule;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule;
import com.ixsafen.directloaderviewmodel.SettingsTermsAndConditionsViewModel;
import com.ixsafen.voxxblesdk.digital.di.VoxxBleSdkDigitalModule;
import com.ixsafen.voxxblesdk.digital.installer.di.VoxxBleSdkDigitalInstallerModule;
import com.ixsafen.voxxuishared.fragment.BaseViewModelFragment_MembersInjector;
import com.ixsafen.voxxviewmodel.EmptyViewModel;
import dagger.internal.Preconditions;

/**
 * Holds the Builder and the private component implementation. Callers only ever get the
 * implementation back typed as DirectLoaderApplicationComponent, through Builder.build().
 */
public final class DaggerDirectLoaderApplicationComponent {

  /**
   * Collects the nine modules the component is built from. Every module except
   * DirectLoaderLocalModule is optional, because build() creates a default for any that was never
   * set. DirectLoaderLocalModule has no default, so it must be supplied before build() or build()
   * throws.
   */
  public static final class Builder {
    private DirectLoaderDomainModule directLoaderDomainModule;

    private DirectLoaderJsonApiModule directLoaderJsonApiModule;

    private DirectLoaderJsonAuthApiModule directLoaderJsonAuthApiModule;

    private DirectLoaderJsonSharedApiModule directLoaderJsonSharedApiModule;

    /**
     * This is the one module with no fallback in build(). Leaving it null makes build() fail
     * through checkBuilderRequirement, which throws an IllegalStateException naming
     * DirectLoaderLocalModule.
     */
    private DirectLoaderLocalModule directLoaderLocalModule;

    private DirectLoaderPersistenceModule directLoaderPersistenceModule;

    private DirectLoaderRepositoryModule directLoaderRepositoryModule;

    private VoxxBleSdkDigitalInstallerModule voxxBleSdkDigitalInstallerModule;

    private VoxxBleSdkDigitalModule voxxBleSdkDigitalModule;

    /**
     * The constructor is private, so a Builder can only be created from inside
     * DaggerDirectLoaderApplicationComponent.
     */
    private Builder() {
    }

    /**
     * Every setter follows the same rule. A null argument is rejected at once with a
     * NullPointerException from checkNotNull, not later in build(). Calling the same setter again
     * replaces the earlier module, so the last call wins. Each setter returns this so calls can be
     * chained.
     */
    public Builder directLoaderDomainModule(DirectLoaderDomainModule directLoaderDomainModule) {
      this.directLoaderDomainModule = Preconditions.checkNotNull(directLoaderDomainModule);
      return this;
    }

    public Builder directLoaderRepositoryModule(
        DirectLoaderRepositoryModule directLoaderRepositoryModule) {
      this.directLoaderRepositoryModule = Preconditions.checkNotNull(directLoaderRepositoryModule);
      return this;
    }

    public Builder directLoaderPersistenceModule(
        DirectLoaderPersistenceModule directLoaderPersistenceModule) {
      this.directLoaderPersistenceModule = Preconditions.checkNotNull(directLoaderPersistenceModule);
      return this;
    }

    public Builder directLoaderLocalModule(DirectLoaderLocalModule directLoaderLocalModule) {
      this.directLoaderLocalModule = Preconditions.checkNotNull(directLoaderLocalModule);
      return this;
    }

    public Builder directLoaderJsonApiModule(DirectLoaderJsonApiModule directLoaderJsonApiModule) {
      this.directLoaderJsonApiModule = Preconditions.checkNotNull(directLoaderJsonApiModule);
      return this;
    }

    public Builder directLoaderJsonSharedApiModule(
        DirectLoaderJsonSharedApiModule directLoaderJsonSharedApiModule) {
      this.directLoaderJsonSharedApiModule = Preconditions.checkNotNull(directLoaderJsonSharedApiModule);
      return this;
    }

    public Builder directLoaderJsonAuthApiModule(
        DirectLoaderJsonAuthApiModule directLoaderJsonAuthApiModule) {
      this.directLoaderJsonAuthApiModule = Preconditions.checkNotNull(directLoaderJsonAuthApiModule);
      return this;
    }

    public Builder voxxBleSdkDigitalInstallerModule(
        VoxxBleSdkDigitalInstallerModule voxxBleSdkDigitalInstallerModule) {
      this.voxxBleSdkDigitalInstallerModule = Preconditions.checkNotNull(voxxBleSdkDigitalInstallerModule);
      return this;
    }

    public Builder voxxBleSdkDigitalModule(VoxxBleSdkDigitalModule voxxBleSdkDigitalModule) {
      this.voxxBleSdkDigitalModule = Preconditions.checkNotNull(voxxBleSdkDigitalModule);
      return this;
    }

    /**
     * Fills in defaults, checks the one required module, then creates the component. The defaults
     * are written back into this Builder's fields. Calling build() twice on the same Builder
     * therefore hands the same module instances to both components, including the defaults created
     * on the first call.
     */
    public DirectLoaderApplicationComponent build() {
      if (directLoaderDomainModule == null) {
        this.directLoaderDomainModule = new DirectLoaderDomainModule();
      }
      if (directLoaderRepositoryModule == null) {
        this.directLoaderRepositoryModule = new DirectLoaderRepositoryModule();
      }
      if (directLoaderPersistenceModule == null) {
        this.directLoaderPersistenceModule = new DirectLoaderPersistenceModule();
      }
      // This check sits between the defaulting steps. If it throws, the modules defaulted just
      // above it have already been stored in this Builder. A later build() after setting
      // DirectLoaderLocalModule reuses those stored defaults.
      Preconditions.checkBuilderRequirement(directLoaderLocalModule, DirectLoaderLocalModule.class);
      if (directLoaderJsonApiModule == null) {
        this.directLoaderJsonApiModule = new DirectLoaderJsonApiModule();
      }
      if (directLoaderJsonSharedApiModule == null) {
        this.directLoaderJsonSharedApiModule = new DirectLoaderJsonSharedApiModule();
      }
      if (directLoaderJsonAuthApiModule == null) {
        this.directLoaderJsonAuthApiModule = new DirectLoaderJsonAuthApiModule();
      }
      if (voxxBleSdkDigitalInstallerModule == null) {
        this.voxxBleSdkDigitalInstallerModule = new VoxxBleSdkDigitalInstallerModule();
      }
      if (voxxBleSdkDigitalModule == null) {
        this.voxxBleSdkDigitalModule = new VoxxBleSdkDigitalModule();
      }
      // The arguments are positional and follow this order, not the field declaration order above.
      // Each module has a distinct type, so passing them in an order that does not match the
      // implementation's constructor fails to compile rather than silently swapping modules.
      return new DirectLoaderApplicationComponentImpl(directLoaderDomainModule, directLoaderRepositoryModule, directLoaderPersistenceModule, directLoaderLocalModule, directLoaderJsonApiModule, directLoaderJsonSharedApiModule, directLoaderJsonAuthApiModule, voxxBleSdkDigitalInstallerModule, voxxBleSdkDigitalModule);
    }
  }

  /**
   * The only implementation of DirectLoaderApplicationComponent built here. It is private, so code
   * outside this file sees it only through the interface returned by build().
   */
  private static final class DirectLoaderApplicationComponentImpl implements DirectLoaderApplicationComponent {

    private DirectWireVehicleModelSelectionFragment injectDirectWireVehicleModelSelectionFragment(
        DirectWireVehicleModelSelectionFragment instance) {
      // Every inject method below follows this shape. It passes the fragment and one view model to
      // BaseViewModelFragment_MembersInjector.injectViewModel, then returns the same fragment
      // object, not a copy. Which view model a fragment receives is decided only by the call
      // inside each method. To change a fragment's view model, change that call.
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, directWireVehicleModelSelectionViewModel());
      return instance;
    }

    private DirectWireVehicleWireInfoFragment injectDirectWireVehicleWireInfoFragment(
        DirectWireVehicleWireInfoFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, directWireVehicleWireInfoViewModel());
      return instance;
    }

    private DirectWireVinSearchFragment injectDirectWireVinSearchFragment(
        DirectWireVinSearchFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, directWireVinSearchViewModel());
      return instance;
    }

    private DirectWireCountrySelectionFragment injectDirectWireCountrySelectionFragment(
        DirectWireCountrySelectionFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, directWireCountrySelectionViewModel());
      return instance;
    }

    private WebViewHostNavigationFragment injectWebViewHostNavigationFragment(
        WebViewHostNavigationFragment instance) {
      // WebViewHostNavigationFragment receives baseConnectionHostRootNavigationViewModel(), not a
      // view model named after the fragment. Any change to that provider also affects this
      // fragment.
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, baseConnectionHostRootNavigationViewModel());
      return instance;
    }

    private SmartStartActivationWebViewFragment injectSmartStartActivationWebViewFragment(
        SmartStartActivationWebViewFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, smartStartInstallationWebViewViewModel());
      return instance;
    }

    private GuidesWebViewFragment injectGuidesWebViewFragment(GuidesWebViewFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, guidesWebViewViewModel());
      return instance;
    }

    private VehicleApplicationsWebViewFragment injectVehicleApplicationsWebViewFragment(
        VehicleApplicationsWebViewFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, vehicleApplicationsWebViewViewModel());
      return instance;
    }

    private PdfViewFragment injectPdfViewFragment(PdfViewFragment instance) {
      // A new EmptyViewModel is created on every call. Each injection of PdfViewFragment gets its
      // own instance, never one shared with an earlier injection.
      // ToolsBleScannerDeviceDetailsFragment and VehicleSolutionsHostNavigationFragment use the
      // same pattern.
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, new EmptyViewModel());
      return instance;
    }

    private SettingsAccountRootFragment injectSettingsAccountRootFragment(
        SettingsAccountRootFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, settingsAccountViewModel());
      return instance;
    }

    private SettingsUpdatePasswordFragment injectSettingsUpdatePasswordFragment(
        SettingsUpdatePasswordFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, updatePasswordViewModel());
      return instance;
    }

    private SettingsUpdateUserInfoFragment injectSettingsUpdateUserInfoFragment(
        SettingsUpdateUserInfoFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, updateUserInfoViewModel());
      return instance;
    }

    private FlashingDsFamilyKey2GoProcedureSelectionFragment injectFlashingDsFamilyKey2GoProcedureSelectionFragment(
        FlashingDsFamilyKey2GoProcedureSelectionFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDsFamilyKey2GoProcedureSelectionViewModel());
      return instance;
    }

    private ToolsNvfsExplorerNewEntryFragment injectToolsNvfsExplorerNewEntryFragment(
        ToolsNvfsExplorerNewEntryFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, toolsNvfsExplorerNewEntryViewModel());
      return instance;
    }

    private FlashingDsFamilyFlashingErrorFragment injectFlashingDsFamilyFlashingErrorFragment(
        FlashingDsFamilyFlashingErrorFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDsFamilyFlashingErrorViewModel());
      return instance;
    }

    private FlashingDbFamilyFlashingErrorFragment injectFlashingDbFamilyFlashingErrorFragment(
        FlashingDbFamilyFlashingErrorFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDbFamilyFlashingErrorViewModel());
      return instance;
    }

    private FlashingBitwriterFlashingErrorFragment injectFlashingBitwriterFlashingErrorFragment(
        FlashingBitwriterFlashingErrorFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingBitwriterFlashingErrorViewModel());
      return instance;
    }

    private FlashingDsFamilyConfigurationTypeFragment injectFlashingDsFamilyConfigurationTypeFragment(
        FlashingDsFamilyConfigurationTypeFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDsFamilyConfigurationTypeViewModel());
      return instance;
    }

    private SettingsTermsAndConditionsFragment injectSettingsTermsAndConditionsFragment(
        SettingsTermsAndConditionsFragment instance) {
      // This view model is constructed directly with no arguments, so it takes nothing from the
      // modules. Each injection of SettingsTermsAndConditionsFragment gets a fresh instance.
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, new SettingsTermsAndConditionsViewModel());
      return instance;
    }

    private ToolsBleScannerDeviceDetailsFragment injectToolsBleScannerDeviceDetailsFragment(
        ToolsBleScannerDeviceDetailsFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, new EmptyViewModel());
      return instance;
    }

    private FlashingDsFamilyFinalizeInstallationFragment injectFlashingDsFamilyFinalizeInstallationFragment(
        FlashingDsFamilyFinalizeInstallationFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDsFamilyFinalizeInstallationViewModel());
      return instance;
    }

    private FlashingDbFamilyFinalizeInstallationFragment injectFlashingDbFamilyFinalizeInstallationFragment(
        FlashingDbFamilyFinalizeInstallationFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDbFamilyFinalizeInstallationViewModel());
      return instance;
    }

    private FlashingCm800FamilyFinalizeInstallationFragment injectFlashingCm800FamilyFinalizeInstallationFragment(
        FlashingCm800FamilyFinalizeInstallationFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingCm800FamilyFinalizeInstallationViewModel());
      return instance;
    }

    private AppSettingsFragment injectAppSettingsFragment(AppSettingsFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, appSettingsViewModel());
      return instance;
    }

    private KnownDevicesFragment injectKnownDevicesFragment(KnownDevicesFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, knownDevicesViewModel());
      return instance;
    }

    private FlashingDsFamilyWhitelistFragment injectFlashingDsFamilyWhitelistFragment(
        FlashingDsFamilyWhitelistFragment instance) {
      // FlashingDsFamilyWhitelistFragment is given flashingDsFamilyDs4WhitelistViewModel(). The
      // provider name carries "Ds4", which the fragment name does not, so search for that name
      // when tracing this fragment's view model.
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDsFamilyDs4WhitelistViewModel());
      return instance;
    }

    private SettingsAcknowledgementsFragment injectSettingsAcknowledgementsFragment(
        SettingsAcknowledgementsFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, settingsAcknowledgementsViewModel());
      return instance;
    }

    private VehicleSolutionsHostNavigationFragment injectVehicleSolutionsHostNavigationFragment(
        VehicleSolutionsHostNavigationFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, new EmptyViewModel());
      return instance;
    }

    private VehicleSolutionsVehicleYearSelectionFragment injectVehicleSolutionsVehicleYearSelectionFragment(
        VehicleSolutionsVehicleYearSelectionFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, vehicleSolutionsVehicleYearSelectionViewModel());
      return instance;
    }

    private VehicleSolutionsVehicleMakeSelectionFragment injectVehicleSolutionsVehicleMakeSelectionFragment(
        VehicleSolutionsVehicleMakeSelectionFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, vehicleSolutionsVehicleMakeSelectionViewModel());
      return instance;
    }

    private VehicleSolutionsVehicleModelSelectionFragment injectVehicleSolutionsVehicleModelSelectionFragment(
        VehicleSolutionsVehicleModelSelectionFragment instance) {
      // The provider here is vehicleSolutionsVehicleModelSelectionsViewModel, with "Selections" in
      // the plural. Its neighbours use the singular, so a search for the singular form will not
      // find it.
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, vehicleSolutionsVehicleModelSelectionsViewModel());
      return instance;
    }

    private VehicleSolutionsSearchFragment injectVehicleSolutionsSearchFragment(
        VehicleSolutionsSearchFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, vehicleSolutionsSearchViewModel());
      return instance;
    }

    private ToolsDeviceAdvancedSensorsFragment injectToolsDeviceAdvancedSensorsFragment(
        ToolsDeviceAdvancedSensorsFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, toolsDeviceAdvancedSensorsViewModel());
      return instance;
    }

    private ToolsDeviceAdvancedSensor8504dFragment injectToolsDeviceAdvancedSensor8504dFragment(
        ToolsDeviceAdvancedSensor8504dFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, toolsDeviceAdvancedSensor8504dViewModel());
      return instance;
    }

    private FlashingDsFamilyBusScannerFragment injectFlashingDsFamilyBusScannerFragment(
        FlashingDsFamilyBusScannerFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDsFamilyBusScannerViewModel());
      return instance;
    }

    private FlashingDsFamilySensor8504dConfigurationFragment injectFlashingDsFamilySensor8504dConfigurationFragment(
        FlashingDsFamilySensor8504dConfigurationFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDsFamilySensor8504dConfigurationViewModel());
      return instance;
    }

    private FlashingDsFamilyDirectLoaderSwitchToMaintenancePortFragment injectFlashingDsFamilyDirectLoaderSwitchToMaintenancePortFragment(
        FlashingDsFamilyDirectLoaderSwitchToMaintenancePortFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, flashingDsFamilyDirectLoaderSwitchToMaintenancePortViewModel());
      return instance;
    }

    @Override
    public void inject(ToolsDs4BleCardFirmwareUpdateFragment fragment) {
    }
  }
}
