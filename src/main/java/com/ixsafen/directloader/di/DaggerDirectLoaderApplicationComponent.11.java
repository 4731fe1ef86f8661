package com.ixsafen.directloader.di;

import com.ixsafen.directloader.ApplicationInit;
import com.ixsafen.directloader.ui.MainActivity;
import com.ixsafen.directloader.ui.flashing.FlashingConnectionHostNavigationFragment;
import com.ixsafen.directloader.ui.flashing.FlashingRootNavigationFragment;
import com.ixsafen.directloader.ui.flashing.directloader.FlashingDirectLoaderConnectFragment;
import com.ixsafen.directloader.ui.flashing.directloader.FlashingDirectLoaderDeviceScannerFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyConnectFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyConnectedRootNavigationFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyDeviceScannerFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyFlashingProgressFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyFlashingSuccessFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyInstallationOverviewFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyMainFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyPortConfigurationAnalogBlackFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyPortConfigurationAnalogWhiteFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyPortConfigurationSmartStartFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyRemoteBrandSelectionFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyRemoteSelectionFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilySystemTypeSelectionFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyTemperatureSensorSelectionFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyTransmissionSelectionFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyVehicleFirmwareSelectionFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyVehicleMakeSelectionFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyVehicleModelSelectionFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyVehicleNotesFragment;
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyVehicleYearSelectionFragment;
import com.ixsafen.directloader.ui.forgotpassword.ForgotPasswordFragment;
import com.ixsafen.directloader.ui.homeflashing.HomeFlashingRootFragment;
import com.ixsafen.directloader.ui.login.LoginFragment;
import com.ixsafen.directloader.ui.news.NewsRootFragment;
import com.ixsafen.directloader.ui.settings.SettingsRootFragment;
import com.ixsafen.directloader.ui.startup.StartupFragment;
import com.ixsafen.directloader.ui.tools.ToolsRootFragment;
import com.ixsafen.directloader.ui.tools.blescanner.ToolsBleScannerFragment;
import com.ixsafen.directloader.ui.tools.commandtester.ToolsCommandTesterFragment;
import com.ixsafen.directloader.ui.tools.firmware.ToolsSystemFirmwareFlashingConfirmDeviceFragment;
import com.ixsafen.directloader.ui.tools.firmware.ToolsSystemFirmwareFlashingConnectFragment;
import com.ixsafen.directloader.ui.tools.firmware.ToolsSystemFirmwareFlashingDeviceScannerFragment;
import com.ixsafen.directloader.ui.tools.firmware.ToolsSystemFirmwareFlashingMainFragment;
import com.ixsafen.directloader.ui.tools.firmware.ToolsSystemFirmwareFlashingRootNavigationFragment;
import com.ixsafen.directloaderapi.IDirectLoaderApi;
import com.ixsafen.directloaderapi.di.DirectLoaderJsonApiModule;
import com.ixsafen.directloaderapi.di.DirectLoaderJsonAuthApiModule;
import com.ixsafen.directloaderapi.di.DirectLoaderJsonSharedApiModule;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideUpdateDigitalInstallationUseCaseVehicleSolutionsFactory;
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule_ProvideVehicleSolutionsInstallationDataModelProviderFactory;
import com.ixsafen.directloaderdomain.provider.VehicleSolutionsInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseVehicleSolutions;
import com.ixsafen.directloaderpersistence.di.DirectLoaderPersistenceModule;
import com.ixsafen.directloaderrepository.Key2GoKeyTypeRepository;
import com.ixsafen.directloaderrepository.VehicleSolutionsRepository;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule;
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule_ProvideVehicleSolutionsRepositoryFactory;
import com.ixsafen.voxxblesdk.digital.di.VoxxBleSdkDigitalModule;
import com.ixsafen.voxxblesdk.digital.di.VoxxBleSdkDigitalModule_ProvideUpdateSensor8504dReportUseCaseFactory;
import com.ixsafen.voxxblesdk.digital.di.VoxxBleSdkDigitalModule_ProvideUpdateSensor8504dSensitivityUseCaseFactory;
import com.ixsafen.voxxblesdk.digital.di.VoxxBleSdkDigitalModule_ProvideUpdateSensor8504dTestModeUseCaseFactory;
import com.ixsafen.voxxblesdk.digital.installer.di.VoxxBleSdkDigitalInstallerModule;
import com.ixsafen.voxxblesdk.digital.installer.di.VoxxBleSdkDigitalInstallerModule_ProvideAutomaticScanBusUseCaseInitializeFactoryFactory;
import com.ixsafen.voxxblesdk.digital.installer.di.VoxxBleSdkDigitalInstallerModule_ProvideDirectLoaderDs4PortMaintenanceUseCaseFactory;
import com.ixsafen.voxxblesdk.digital.installer.di.VoxxBleSdkDigitalInstallerModule_ProvideDirectLoaderScanBusUseCaseInitializeFactoryFactory;
import com.ixsafen.voxxblesdk.digital.installer.di.VoxxBleSdkDigitalInstallerModule_ProvideForceOsScanBusUseCaseInitializeFactoryFactory;
import com.ixsafen.voxxblesdk.digital.installer.di.VoxxBleSdkDigitalInstallerModule_ProvideReadSensor8504dDataUseCaseFactory;
import com.ixsafen.voxxblesdk.digital.installer.usecase.AutomaticScanBusUseCaseInitializeFactory;
import com.ixsafen.voxxblesdk.digital.installer.usecase.ChangeDigitalDeviceOsStateUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.DirectLoaderDs4PortMaintenanceUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.DirectLoaderScanBusUseCaseInitializeFactory;
import com.ixsafen.voxxblesdk.digital.installer.usecase.ForceOsScanBusUseCaseInitializeFactory;
import com.ixsafen.voxxblesdk.digital.installer.usecase.NvfsDumpUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.PowerCycleDirectLoaderUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.ReadSensor8504dDataUseCase;
import com.ixsafen.voxxblesdk.digital.usecase.sensor8504d.UpdateSensor8504dReportUseCase;
import com.ixsafen.voxxblesdk.digital.usecase.sensor8504d.UpdateSensor8504dSensitivityUseCase;
import com.ixsafen.voxxblesdk.digital.usecase.sensor8504d.UpdateSensor8504dTestModeUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Holds the component implementation as a private nested type, so callers can reach the object
 * graph only through the DirectLoaderApplicationComponent interface.
 */
public final class DaggerDirectLoaderApplicationComponent {
  /**
   * One instance of this class is one object graph. Every DoubleCheck-wrapped provider below
   * yields one shared object per component instance, not one per injection target.
   */
  private static final class DirectLoaderApplicationComponentImpl implements DirectLoaderApplicationComponent {
    /**
     * Provider fields are not final because they are assigned in initialization steps after
     * construction. Each one must be set before any provider that takes it as a dependency is
     * created.
     */
    private Provider<VehicleSolutionsInstallationDataModelProvider> provideVehicleSolutionsInstallationDataModelProvider;

    /**
     * Passed to factories in initialize6 but assigned elsewhere, so it must already hold its
     * provider when initialize6 runs. A factory keeps the field's value at that moment, and a
     * later assignment would not reach it.
     */
    private Provider<IDirectLoaderApi> provideDirectLoaderApiProvider;

    private Provider<Key2GoKeyTypeRepository> provideKey2GoKeyTypeRepositoryProvider;

    private Provider<UpdateDigitalInstallationUseCaseVehicleSolutions> provideUpdateDigitalInstallationUseCaseVehicleSolutionsProvider;

    private Provider<VehicleSolutionsRepository> provideVehicleSolutionsRepositoryProvider;

    /**
     * Given to both the DirectLoader and ForceOs scan-bus initialize factories, so both draw from
     * this single provider.
     */
    private Provider<ChangeDigitalDeviceOsStateUseCase> provideChangeDs4StateUseCaseProvider;

    private Provider<PowerCycleDirectLoaderUseCase> providePowerCycleDirectLoaderUseCaseImplProvider;

    private Provider<DirectLoaderScanBusUseCaseInitializeFactory> provideDirectLoaderScanBusUseCaseInitializeFactoryProvider;

    private Provider<ForceOsScanBusUseCaseInitializeFactory> provideForceOsScanBusUseCaseInitializeFactoryProvider;

    private Provider<AutomaticScanBusUseCaseInitializeFactory> provideAutomaticScanBusUseCaseInitializeFactoryProvider;

    private Provider<ReadSensor8504dDataUseCase> provideReadSensor8504dDataUseCaseProvider;

    private Provider<UpdateSensor8504dTestModeUseCase> provideUpdateSensor8504dTestModeUseCaseProvider;

    private Provider<UpdateSensor8504dSensitivityUseCase> provideUpdateSensor8504dSensitivityUseCaseProvider;

    private Provider<UpdateSensor8504dReportUseCase> provideUpdateSensor8504dReportUseCaseProvider;

    /**
     * Read only by the DS4 port maintenance provider, and not assigned in initialize6, so it must
     * be set before that method runs.
     */
    private Provider<NvfsDumpUseCase> provideNvfsDumpUseCaseProvider;

    private Provider<DirectLoaderDs4PortMaintenanceUseCase> provideDirectLoaderDs4PortMaintenanceUseCaseProvider;

    /**
     * Creates one batch of providers. Order inside matters: a field may be passed to a factory
     * only after it has been assigned, because the factory captures the value it holds at that
     * point. Fields read here but set elsewhere (API, Key2Go repository, OS state, power cycle,
     * NVFS dump) must be assigned before this method is called.
     */
    private void initialize6(final DirectLoaderDomainModule directLoaderDomainModuleParam,
        final DirectLoaderRepositoryModule directLoaderRepositoryModuleParam,
        final DirectLoaderPersistenceModule directLoaderPersistenceModuleParam,
        final DirectLoaderLocalModule directLoaderLocalModuleParam,
        final DirectLoaderJsonApiModule directLoaderJsonApiModuleParam,
        final DirectLoaderJsonSharedApiModule directLoaderJsonSharedApiModuleParam,
        final DirectLoaderJsonAuthApiModule directLoaderJsonAuthApiModuleParam,
        final VoxxBleSdkDigitalInstallerModule voxxBleSdkDigitalInstallerModuleParam,
        final VoxxBleSdkDigitalModule voxxBleSdkDigitalModuleParam) {
      // DoubleCheck.provider makes each binding lazy and memoized. The module's method runs on the
      // first get(), and later calls return that same object. Locking ensures that concurrent
      // first calls still build only one instance.
      this.provideVehicleSolutionsInstallationDataModelProvider = DoubleCheck.provider(DirectLoaderDomainModule_ProvideVehicleSolutionsInstallationDataModelProviderFactory.create(directLoaderDomainModuleParam));
      // Takes the API and Key2Go repository providers rather than their objects, so neither is
      // created until this use case is first requested.
      this.provideUpdateDigitalInstallationUseCaseVehicleSolutionsProvider = DoubleCheck.provider(DirectLoaderDomainModule_ProvideUpdateDigitalInstallationUseCaseVehicleSolutionsFactory.create(directLoaderDomainModuleParam, provideDirectLoaderApiProvider, provideKey2GoKeyTypeRepositoryProvider));
      // Shares the same API provider as the use case above, so both receive one IDirectLoaderApi
      // instance if that provider is scoped.
      this.provideVehicleSolutionsRepositoryProvider = DoubleCheck.provider(DirectLoaderRepositoryModule_ProvideVehicleSolutionsRepositoryFactory.create(directLoaderRepositoryModuleParam, provideDirectLoaderApiProvider));
      // Must stay above the automatic scan-bus provider, which takes this field as one of its
      // dependencies.
      this.provideDirectLoaderScanBusUseCaseInitializeFactoryProvider = DoubleCheck.provider(VoxxBleSdkDigitalInstallerModule_ProvideDirectLoaderScanBusUseCaseInitializeFactoryFactory.create(voxxBleSdkDigitalInstallerModuleParam, provideChangeDs4StateUseCaseProvider, providePowerCycleDirectLoaderUseCaseImplProvider));
      this.provideForceOsScanBusUseCaseInitializeFactoryProvider = DoubleCheck.provider(VoxxBleSdkDigitalInstallerModule_ProvideForceOsScanBusUseCaseInitializeFactoryFactory.create(voxxBleSdkDigitalInstallerModuleParam, provideChangeDs4StateUseCaseProvider));
      // Combines the DirectLoader and ForceOs scan-bus factories, so both fields must be assigned
      // above this line. Moving it earlier would hand the factory null providers.
      this.provideAutomaticScanBusUseCaseInitializeFactoryProvider = DoubleCheck.provider(VoxxBleSdkDigitalInstallerModule_ProvideAutomaticScanBusUseCaseInitializeFactoryFactory.create(voxxBleSdkDigitalInstallerModuleParam, provideDirectLoaderScanBusUseCaseInitializeFactoryProvider, provideForceOsScanBusUseCaseInitializeFactoryProvider));
      // Has no provider dependencies, so its position among these steps is free.
      this.provideReadSensor8504dDataUseCaseProvider = DoubleCheck.provider(VoxxBleSdkDigitalInstallerModule_ProvideReadSensor8504dDataUseCaseFactory.create(voxxBleSdkDigitalInstallerModuleParam));
      // Created before the sensitivity and report providers, which both take it. Because it is
      // DoubleCheck-wrapped, those two use cases share one UpdateSensor8504dTestModeUseCase
      // instance.
      this.provideUpdateSensor8504dTestModeUseCaseProvider = DoubleCheck.provider(VoxxBleSdkDigitalModule_ProvideUpdateSensor8504dTestModeUseCaseFactory.create(voxxBleSdkDigitalModuleParam));
      // Receives the test mode provider itself, so the test mode use case is built on the first
      // request from either this or the report use case, whichever comes first.
      this.provideUpdateSensor8504dSensitivityUseCaseProvider = DoubleCheck.provider(VoxxBleSdkDigitalModule_ProvideUpdateSensor8504dSensitivityUseCaseFactory.create(voxxBleSdkDigitalModuleParam, provideUpdateSensor8504dTestModeUseCaseProvider));
      this.provideUpdateSensor8504dReportUseCaseProvider = DoubleCheck.provider(VoxxBleSdkDigitalModule_ProvideUpdateSensor8504dReportUseCaseFactory.create(voxxBleSdkDigitalModuleParam, provideUpdateSensor8504dTestModeUseCaseProvider));
      // Depends on the NVFS dump provider, which this method does not assign.
      this.provideDirectLoaderDs4PortMaintenanceUseCaseProvider = DoubleCheck.provider(VoxxBleSdkDigitalInstallerModule_ProvideDirectLoaderDs4PortMaintenanceUseCaseFactory.create(voxxBleSdkDigitalInstallerModuleParam, provideNvfsDumpUseCaseProvider));
    }

    /**
     * Each inject override forwards to the matching per-type helper. Overloads are chosen by the
     * argument's static type, so a reference held as a broader type binds to that type's overload,
     * or fails to compile if none exists.
     */
    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    @Override
    public void inject(HomeFlashingRootFragment homeFlashingRootFragment) {
      injectHomeFlashingRootFragment(homeFlashingRootFragment);
    }

    @Override
    public void inject(ForgotPasswordFragment forgotPasswordFragment) {
      injectForgotPasswordFragment(forgotPasswordFragment);
    }

    @Override
    public void inject(LoginFragment loginFragment) {
      injectLoginFragment(loginFragment);
    }

    @Override
    public void inject(StartupFragment startupFragment) {
      injectStartupFragment(startupFragment);
    }

    @Override
    public void inject(NewsRootFragment newsRootFragment) {
      injectNewsRootFragment(newsRootFragment);
    }

    @Override
    public void inject(ToolsRootFragment toolsRootFragment) {
      injectToolsRootFragment(toolsRootFragment);
    }

    @Override
    public void inject(SettingsRootFragment settingsRootFragment) {
      injectSettingsRootFragment(settingsRootFragment);
    }

    @Override
    public void inject(ToolsCommandTesterFragment toolsCommandTesterFragment) {
      injectToolsCommandTesterFragment(toolsCommandTesterFragment);
    }

    @Override
    public void inject(ToolsBleScannerFragment toolsBleScannerFragment) {
      injectToolsBleScannerFragment(toolsBleScannerFragment);
    }

    @Override
    public void inject(ToolsSystemFirmwareFlashingMainFragment toolsSystemFirmwareFlashingMainFragment) {
      injectToolsSystemFirmwareFlashingMainFragment(toolsSystemFirmwareFlashingMainFragment);
    }

    @Override
    public void inject(FlashingDirectLoaderConnectFragment flashingDirectLoaderConnectFragment) {
      injectFlashingDirectLoaderConnectFragment(flashingDirectLoaderConnectFragment);
    }

    @Override
    public void inject(FlashingDirectLoaderDeviceScannerFragment flashingDirectLoaderDeviceScannerFragment) {
      injectFlashingDirectLoaderDeviceScannerFragment(flashingDirectLoaderDeviceScannerFragment);
    }

    @Override
    public void inject(FlashingDsFamilyDeviceScannerFragment flashingDsFamilyDeviceScannerFragment) {
      injectFlashingDsFamilyDeviceScannerFragment(flashingDsFamilyDeviceScannerFragment);
    }

    @Override
    public void inject(ToolsSystemFirmwareFlashingRootNavigationFragment toolsSystemFirmwareFlashingRootNavigationFragment) {
      injectToolsSystemFirmwareFlashingRootNavigationFragment(toolsSystemFirmwareFlashingRootNavigationFragment);
    }

    @Override
    public void inject(ToolsSystemFirmwareFlashingDeviceScannerFragment toolsSystemFirmwareFlashingDeviceScannerFragment) {
      injectToolsSystemFirmwareFlashingDeviceScannerFragment(toolsSystemFirmwareFlashingDeviceScannerFragment);
    }

    @Override
    public void inject(ToolsSystemFirmwareFlashingConnectFragment toolsSystemFirmwareFlashingConnectFragment) {
      injectToolsSystemFirmwareFlashingConnectFragment(toolsSystemFirmwareFlashingConnectFragment);
    }

    @Override
    public void inject(ToolsSystemFirmwareFlashingConfirmDeviceFragment toolsSystemFirmwareFlashingConfirmDeviceFragment) {
      injectToolsSystemFirmwareFlashingConfirmDeviceFragment(toolsSystemFirmwareFlashingConfirmDeviceFragment);
    }

    @Override
    public void inject(
        FlashingDsFamilyVehicleFirmwareSelectionFragment flashingDsFamilyVehicleFirmwareSelectionFragment) {
      injectFlashingDsFamilyVehicleFirmwareSelectionFragment(flashingDsFamilyVehicleFirmwareSelectionFragment);
    }

    @Override
    public void inject(
        FlashingDsFamilyInstallationOverviewFragment flashingDsFamilyInstallationOverviewFragment) {
      injectFlashingDsFamilyInstallationOverviewFragment(flashingDsFamilyInstallationOverviewFragment);
    }

    @Override
    public void inject(FlashingDsFamilyMainFragment flashingDsFamilyMainFragment) {
      injectFlashingDsFamilyMainFragment(flashingDsFamilyMainFragment);
    }

    @Override
    public void inject(
        FlashingDsFamilyPortConfigurationAnalogWhiteFragment flashingDsFamilyPortConfigurationAnalogWhiteFragment) {
      injectFlashingDsFamilyPortConfigurationAnalogWhiteFragment(flashingDsFamilyPortConfigurationAnalogWhiteFragment);
    }

    @Override
    public void inject(
        FlashingDsFamilyPortConfigurationAnalogBlackFragment flashingDsFamilyPortConfigurationAnalogBlackFragment) {
      injectFlashingDsFamilyPortConfigurationAnalogBlackFragment(flashingDsFamilyPortConfigurationAnalogBlackFragment);
    }

    @Override
    public void inject(FlashingDsFamilyFlashingProgressFragment flashingDsFamilyFlashingProgressFragment) {
      injectFlashingDsFamilyFlashingProgressFragment(flashingDsFamilyFlashingProgressFragment);
    }

    @Override
    public void inject(
        FlashingDsFamilyFlashingSuccessFragment flashingDsFamilyFlashingSuccessFragment) {
      injectFlashingDsFamilyFlashingSuccessFragment(flashingDsFamilyFlashingSuccessFragment);
    }

    @Override
    public void inject(FlashingRootNavigationFragment flashingRootNavigationFragment) {
      injectFlashingRootNavigationFragment(flashingRootNavigationFragment);
    }

    @Override
    public void inject(FlashingDsFamilyConnectFragment flashingDsFamilyConnectFragment) {
      injectFlashingDsFamilyConnectFragment(flashingDsFamilyConnectFragment);
    }

    @Override
    public void inject(
        FlashingDsFamilyConnectedRootNavigationFragment flashingDsFamilyConnectedRootNavigationFragment) {
      injectFlashingDsFamilyConnectedRootNavigationFragment(flashingDsFamilyConnectedRootNavigationFragment);
    }

    /**
     * ApplicationInit is injected through the same component as the UI classes, so it receives the
     * same scoped instances they do.
     */
    @Override
    public void inject(ApplicationInit applicationInit) {
      injectApplicationInit(applicationInit);
    }

    @Override
    public void inject(FlashingConnectionHostNavigationFragment fragment) {
      injectFlashingConnectionHostNavigationFragment(fragment);
    }

    @Override
    public void inject(FlashingDsFamilyVehicleNotesFragment flashingDsFamilyVehicleNotesFragment) {
      injectFlashingDsFamilyVehicleNotesFragment(flashingDsFamilyVehicleNotesFragment);
    }

    @Override
    public void inject(
        FlashingDsFamilySystemTypeSelectionFragment flashingDsFamilySystemTypeSelectionFragment) {
      injectFlashingDsFamilySystemTypeSelectionFragment(flashingDsFamilySystemTypeSelectionFragment);
    }

    @Override
    public void inject(
        FlashingDsFamilyVehicleYearSelectionFragment flashingDsFamilyVehicleYearSelectionFragment) {
      injectFlashingDsFamilyVehicleYearSelectionFragment(flashingDsFamilyVehicleYearSelectionFragment);
    }

    @Override
    public void inject(
        FlashingDsFamilyRemoteBrandSelectionFragment flashingDsFamilyRemoteBrandSelectionFragment) {
      injectFlashingDsFamilyRemoteBrandSelectionFragment(flashingDsFamilyRemoteBrandSelectionFragment);
    }

    @Override
    public void inject(
        FlashingDsFamilyRemoteSelectionFragment flashingDsFamilyRemoteSelectionFragment) {
      injectFlashingDsFamilyRemoteSelectionFragment(flashingDsFamilyRemoteSelectionFragment);
    }

    @Override
    public void inject(
        FlashingDsFamilyTemperatureSensorSelectionFragment flashingDsFamilyTemperatureSensorSelectionFragment) {
      injectFlashingDsFamilyTemperatureSensorSelectionFragment(flashingDsFamilyTemperatureSensorSelectionFragment);
    }

    @Override
    public void inject(
        FlashingDsFamilyTransmissionSelectionFragment flashingDsFamilyTransmissionSelectionFragment) {
      injectFlashingDsFamilyTransmissionSelectionFragment(flashingDsFamilyTransmissionSelectionFragment);
    }

    @Override
    public void inject(
        FlashingDsFamilyVehicleMakeSelectionFragment flashingDsFamilyVehicleMakeSelectionFragment) {
      injectFlashingDsFamilyVehicleMakeSelectionFragment(flashingDsFamilyVehicleMakeSelectionFragment);
    }

    @Override
    public void inject(
        FlashingDsFamilyVehicleModelSelectionFragment flashingDsFamilyVehicleModelSelectionFragment) {
      injectFlashingDsFamilyVehicleModelSelectionFragment(flashingDsFamilyVehicleModelSelectionFragment);
    }

    @Override
    public void inject(
        FlashingDsFamilyPortConfigurationSmartStartFragment flashingDsFamilyPortConfigurationSmartStartFragment) {
      injectFlashingDsFamilyPortConfigurationSmartStartFragment(flashingDsFamilyPortConfigurationSmartStartFragment);
    }
  }
}
