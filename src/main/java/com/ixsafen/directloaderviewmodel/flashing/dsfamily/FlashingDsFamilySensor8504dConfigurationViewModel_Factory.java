/*
 * Assembles FlashingDsFamilySensor8504dConfigurationViewModel objects from eight dependencies.
 * These are a reader use case for Sensor8504d data, the app settings repository, three update use
 * cases for test mode, sensitivity and report, the installation data model provider, the
 * DirectLoaderDs4PortMaintenanceUseCase and the user repository. Each dependency comes from a
 * provider stored once in the constructor. get() resolves all eight in that fixed order and hands
 * them to newInstance, whose constructor call creates a new view model per request. create and the
 * public constructor are interchangeable ways to build the factory.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily;

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderrepository.AppSettingsRepository;
import com.ixsafen.directloaderrepository.UserRepository;
import com.ixsafen.voxxblesdk.digital.installer.usecase.DirectLoaderDs4PortMaintenanceUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.ReadSensor8504dDataUseCase;
import com.ixsafen.voxxblesdk.digital.usecase.sensor8504d.UpdateSensor8504dReportUseCase;
import com.ixsafen.voxxblesdk.digital.usecase.sensor8504d.UpdateSensor8504dSensitivityUseCase;
import com.ixsafen.voxxblesdk.digital.usecase.sensor8504d.UpdateSensor8504dTestModeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDsFamilySensor8504dConfigurationViewModel_Factory implements Factory<FlashingDsFamilySensor8504dConfigurationViewModel> {
  /**
   * Each of the eight provider fields is final and read only in get(), so the factory holds no
   * dependency values of its own between calls.
   */
  private final Provider<ReadSensor8504dDataUseCase> readSensor8504dDataUseCaseProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private final Provider<UpdateSensor8504dTestModeUseCase> updateSensor8504dTestModeUseCaseProvider;

  private final Provider<UpdateSensor8504dSensitivityUseCase> updateSensor8504dSensitivityUseCaseProvider;

  private final Provider<UpdateSensor8504dReportUseCase> updateSensor8504dReportUseCaseProvider;

  private final Provider<DsFamilyInstallationDataModelProvider> installationProvider;

  private final Provider<DirectLoaderDs4PortMaintenanceUseCase> directLoaderDs4PortMaintenanceUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * All eight parameter types differ, so passing providers in the wrong order fails to compile
   * rather than wiring the wrong dependency.
   */
  public FlashingDsFamilySensor8504dConfigurationViewModel_Factory(
      Provider<ReadSensor8504dDataUseCase> readSensor8504dDataUseCaseProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<UpdateSensor8504dTestModeUseCase> updateSensor8504dTestModeUseCaseProvider,
      Provider<UpdateSensor8504dSensitivityUseCase> updateSensor8504dSensitivityUseCaseProvider,
      Provider<UpdateSensor8504dReportUseCase> updateSensor8504dReportUseCaseProvider,
      Provider<DsFamilyInstallationDataModelProvider> installationProvider,
      Provider<DirectLoaderDs4PortMaintenanceUseCase> directLoaderDs4PortMaintenanceUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.readSensor8504dDataUseCaseProvider = readSensor8504dDataUseCaseProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.updateSensor8504dTestModeUseCaseProvider = updateSensor8504dTestModeUseCaseProvider;
    this.updateSensor8504dSensitivityUseCaseProvider = updateSensor8504dSensitivityUseCaseProvider;
    this.updateSensor8504dReportUseCaseProvider = updateSensor8504dReportUseCaseProvider;
    this.installationProvider = installationProvider;
    this.directLoaderDs4PortMaintenanceUseCaseProvider = directLoaderDs4PortMaintenanceUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public FlashingDsFamilySensor8504dConfigurationViewModel get() {
    // One request costs eight provider calls, evaluated left to right from the data reader through
    // to the user repository, then one constructor call. If, say, the third provider throws, the
    // first two values are discarded, the remaining five providers are never asked, and no view
    // model is built.
    return newInstance(readSensor8504dDataUseCaseProvider.get(), appSettingsRepositoryProvider.get(), updateSensor8504dTestModeUseCaseProvider.get(), updateSensor8504dSensitivityUseCaseProvider.get(), updateSensor8504dReportUseCaseProvider.get(), installationProvider.get(), directLoaderDs4PortMaintenanceUseCaseProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Static shorthand for the public constructor. The provider arguments are forwarded in the same
   * order the constructor lists them.
   */
  public static FlashingDsFamilySensor8504dConfigurationViewModel_Factory create(
      Provider<ReadSensor8504dDataUseCase> readSensor8504dDataUseCaseProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<UpdateSensor8504dTestModeUseCase> updateSensor8504dTestModeUseCaseProvider,
      Provider<UpdateSensor8504dSensitivityUseCase> updateSensor8504dSensitivityUseCaseProvider,
      Provider<UpdateSensor8504dReportUseCase> updateSensor8504dReportUseCaseProvider,
      Provider<DsFamilyInstallationDataModelProvider> installationProvider,
      Provider<DirectLoaderDs4PortMaintenanceUseCase> directLoaderDs4PortMaintenanceUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new FlashingDsFamilySensor8504dConfigurationViewModel_Factory(readSensor8504dDataUseCaseProvider, appSettingsRepositoryProvider, updateSensor8504dTestModeUseCaseProvider, updateSensor8504dSensitivityUseCaseProvider, updateSensor8504dReportUseCaseProvider, installationProvider, directLoaderDs4PortMaintenanceUseCaseProvider, userRepositoryProvider);
  }

  /**
   * Builds the view model straight from eight ready instances with no providers involved. Its
   * parameter order mirrors the view model constructor exactly, so adding or moving a dependency
   * means changing this signature, the call in get() and create together.
   */
  public static FlashingDsFamilySensor8504dConfigurationViewModel newInstance(
      ReadSensor8504dDataUseCase readSensor8504dDataUseCase,
      AppSettingsRepository appSettingsRepository,
      UpdateSensor8504dTestModeUseCase updateSensor8504dTestModeUseCase,
      UpdateSensor8504dSensitivityUseCase updateSensor8504dSensitivityUseCase,
      UpdateSensor8504dReportUseCase updateSensor8504dReportUseCase,
      DsFamilyInstallationDataModelProvider installation,
      DirectLoaderDs4PortMaintenanceUseCase directLoaderDs4PortMaintenanceUseCase,
      UserRepository userRepository) {
    return new FlashingDsFamilySensor8504dConfigurationViewModel(readSensor8504dDataUseCase, appSettingsRepository, updateSensor8504dTestModeUseCase, updateSensor8504dSensitivityUseCase, updateSensor8504dReportUseCase, installation, directLoaderDs4PortMaintenanceUseCase, userRepository);
  }
}
