/*
 * Assembles ToolsDeviceAdvancedSensor8504dViewModel from seven dependencies: a sensor-data read
 * use case, app settings and user repositories, three sensor update use cases for test mode,
 * sensitivity and report, and a port maintenance use case. The constructor and create() only store
 * the seven providers. get() resolves each one in turn and forwards the results to newInstance(),
 * which calls the view model constructor. The argument order is the same in the constructor,
 * create(), get() and newInstance(), and it matches the view model constructor.
 */
package com.ixsafen.directloaderviewmodel.tools.deviceadvanced;

import com.ixsafen.directloaderrepository.AppSettingsRepository;
import com.ixsafen.directloaderrepository.UserRepository;
import com.ixsafen.voxxblesdk.digital.installer.usecase.DirectLoaderDs4PortMaintenanceUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.ReadSensor8504dDataUseCase;
import com.ixsafen.voxxblesdk.digital.usecase.sensor8504d.UpdateSensor8504dReportUseCase;
import com.ixsafen.voxxblesdk.digital.usecase.sensor8504d.UpdateSensor8504dSensitivityUseCase;
import com.ixsafen.voxxblesdk.digital.usecase.sensor8504d.UpdateSensor8504dTestModeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToolsDeviceAdvancedSensor8504dViewModel_Factory implements Factory<ToolsDeviceAdvancedSensor8504dViewModel> {
  /**
   * There is one provider per view model constructor parameter. All of them are final and assigned
   * only in the constructor, so a factory's set of providers never changes after it is built.
   */
  private final Provider<ReadSensor8504dDataUseCase> readSensor8504dDataUseCaseProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private final Provider<UpdateSensor8504dTestModeUseCase> updateSensor8504dTestModeUseCaseProvider;

  private final Provider<UpdateSensor8504dSensitivityUseCase> updateSensor8504dSensitivityUseCaseProvider;

  private final Provider<UpdateSensor8504dReportUseCase> updateSensor8504dReportUseCaseProvider;

  private final Provider<DirectLoaderDs4PortMaintenanceUseCase> directLoaderDs4PortMaintenanceUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Parameters are stored without null checks. A null provider would only show up later, as a
   * NullPointerException inside get().
   */
  public ToolsDeviceAdvancedSensor8504dViewModel_Factory(
      Provider<ReadSensor8504dDataUseCase> readSensor8504dDataUseCaseProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<UpdateSensor8504dTestModeUseCase> updateSensor8504dTestModeUseCaseProvider,
      Provider<UpdateSensor8504dSensitivityUseCase> updateSensor8504dSensitivityUseCaseProvider,
      Provider<UpdateSensor8504dReportUseCase> updateSensor8504dReportUseCaseProvider,
      Provider<DirectLoaderDs4PortMaintenanceUseCase> directLoaderDs4PortMaintenanceUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.readSensor8504dDataUseCaseProvider = readSensor8504dDataUseCaseProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.updateSensor8504dTestModeUseCaseProvider = updateSensor8504dTestModeUseCaseProvider;
    this.updateSensor8504dSensitivityUseCaseProvider = updateSensor8504dSensitivityUseCaseProvider;
    this.updateSensor8504dReportUseCaseProvider = updateSensor8504dReportUseCaseProvider;
    this.directLoaderDs4PortMaintenanceUseCaseProvider = directLoaderDs4PortMaintenanceUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ToolsDeviceAdvancedSensor8504dViewModel get() {
    // Java evaluates arguments left to right, so the providers are called in constructor order. If
    // one provider's get() throws, the ones after it are never asked and no view model is built.
    return newInstance(readSensor8504dDataUseCaseProvider.get(), appSettingsRepositoryProvider.get(), updateSensor8504dTestModeUseCaseProvider.get(), updateSensor8504dSensitivityUseCaseProvider.get(), updateSensor8504dReportUseCaseProvider.get(), directLoaderDs4PortMaintenanceUseCaseProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor. Each of the seven parameters has a distinct type, so
   * passing them in the wrong order fails to compile instead of wiring the wrong dependency.
   */
  public static ToolsDeviceAdvancedSensor8504dViewModel_Factory create(
      Provider<ReadSensor8504dDataUseCase> readSensor8504dDataUseCaseProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<UpdateSensor8504dTestModeUseCase> updateSensor8504dTestModeUseCaseProvider,
      Provider<UpdateSensor8504dSensitivityUseCase> updateSensor8504dSensitivityUseCaseProvider,
      Provider<UpdateSensor8504dReportUseCase> updateSensor8504dReportUseCaseProvider,
      Provider<DirectLoaderDs4PortMaintenanceUseCase> directLoaderDs4PortMaintenanceUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ToolsDeviceAdvancedSensor8504dViewModel_Factory(readSensor8504dDataUseCaseProvider, appSettingsRepositoryProvider, updateSensor8504dTestModeUseCaseProvider, updateSensor8504dSensitivityUseCaseProvider, updateSensor8504dReportUseCaseProvider, directLoaderDs4PortMaintenanceUseCaseProvider, userRepositoryProvider);
  }

  /**
   * Builds the view model directly from objects that are already resolved, bypassing the
   * providers. get() is just this call fed with the providers' results.
   */
  public static ToolsDeviceAdvancedSensor8504dViewModel newInstance(
      ReadSensor8504dDataUseCase readSensor8504dDataUseCase,
      AppSettingsRepository appSettingsRepository,
      UpdateSensor8504dTestModeUseCase updateSensor8504dTestModeUseCase,
      UpdateSensor8504dSensitivityUseCase updateSensor8504dSensitivityUseCase,
      UpdateSensor8504dReportUseCase updateSensor8504dReportUseCase,
      DirectLoaderDs4PortMaintenanceUseCase directLoaderDs4PortMaintenanceUseCase,
      UserRepository userRepository) {
    return new ToolsDeviceAdvancedSensor8504dViewModel(readSensor8504dDataUseCase, appSettingsRepository, updateSensor8504dTestModeUseCase, updateSensor8504dSensitivityUseCase, updateSensor8504dReportUseCase, directLoaderDs4PortMaintenanceUseCase, userRepository);
  }
}
