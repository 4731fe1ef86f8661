/*
 * Builds ToolsSystemFirmwareFlashingMainViewModel instances for Dagger from seven providers: the
 * vehicle year, make, model and firmware repositories, the device info and flashing settings
 * repositories, and WriteSystemFirmwareUseCase. The constructor and create only store the
 * providers. Nothing is resolved until get(), which pulls one value from each provider and hands
 * them to newInstance. newInstance is the one place in this class that calls the view model
 * constructor, and it can also be called directly with dependencies that are already at hand.
 */
package com.ixsafen.directloaderviewmodel;

import com.ixsafen.directloaderrepository.DeviceInfoRepository;
import com.ixsafen.directloaderrepository.ToolsSystemFirmwareFlashingSettingsRepository;
import com.ixsafen.directloaderrepository.VehicleFirmwareRepository;
import com.ixsafen.directloaderrepository.VehicleMakeRepository;
import com.ixsafen.directloaderrepository.VehicleModelRepository;
import com.ixsafen.directloaderrepository.VehicleYearRepository;
import com.ixsafen.voxxblesdk.digital.installer.usecase.WriteSystemFirmwareUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToolsSystemFirmwareFlashingMainViewModel_Factory implements Factory<ToolsSystemFirmwareFlashingMainViewModel> {
  /**
   * The factory keeps providers rather than resolved values, so every get() call asks each
   * provider afresh. Whether that returns a shared repository or a new one depends on how the
   * provider is bound.
   */
  private final Provider<VehicleYearRepository> vehicleYearRepositoryProvider;

  private final Provider<VehicleMakeRepository> vehicleMakeRepositoryProvider;

  private final Provider<VehicleModelRepository> vehicleModelRepositoryProvider;

  private final Provider<VehicleFirmwareRepository> vehicleFirmwareRepositoryProvider;

  private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  private final Provider<ToolsSystemFirmwareFlashingSettingsRepository> toolsSystemFirmwareFlashingSettingsRepositoryProvider;

  private final Provider<WriteSystemFirmwareUseCase> writeSystemFirmwareUseCaseProvider;

  /**
   * The constructor stores the providers without calling them or checking them for null. A null
   * provider only shows up as a NullPointerException on the first get().
   */
  public ToolsSystemFirmwareFlashingMainViewModel_Factory(
      Provider<VehicleYearRepository> vehicleYearRepositoryProvider,
      Provider<VehicleMakeRepository> vehicleMakeRepositoryProvider,
      Provider<VehicleModelRepository> vehicleModelRepositoryProvider,
      Provider<VehicleFirmwareRepository> vehicleFirmwareRepositoryProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<ToolsSystemFirmwareFlashingSettingsRepository> toolsSystemFirmwareFlashingSettingsRepositoryProvider,
      Provider<WriteSystemFirmwareUseCase> writeSystemFirmwareUseCaseProvider) {
    this.vehicleYearRepositoryProvider = vehicleYearRepositoryProvider;
    this.vehicleMakeRepositoryProvider = vehicleMakeRepositoryProvider;
    this.vehicleModelRepositoryProvider = vehicleModelRepositoryProvider;
    this.vehicleFirmwareRepositoryProvider = vehicleFirmwareRepositoryProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
    this.toolsSystemFirmwareFlashingSettingsRepositoryProvider = toolsSystemFirmwareFlashingSettingsRepositoryProvider;
    this.writeSystemFirmwareUseCaseProvider = writeSystemFirmwareUseCaseProvider;
  }

  /**
   * Each call constructs a new view model. The providers are queried left to right in the order of
   * the view model constructor's parameters, so an exception from one provider stops the later
   * ones from being asked.
   */
  @Override
  public ToolsSystemFirmwareFlashingMainViewModel get() {
    return newInstance(vehicleYearRepositoryProvider.get(), vehicleMakeRepositoryProvider.get(), vehicleModelRepositoryProvider.get(), vehicleFirmwareRepositoryProvider.get(), deviceInfoRepositoryProvider.get(), toolsSystemFirmwareFlashingSettingsRepositoryProvider.get(), writeSystemFirmwareUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor that takes the seven providers in the same order.
   */
  public static ToolsSystemFirmwareFlashingMainViewModel_Factory create(
      Provider<VehicleYearRepository> vehicleYearRepositoryProvider,
      Provider<VehicleMakeRepository> vehicleMakeRepositoryProvider,
      Provider<VehicleModelRepository> vehicleModelRepositoryProvider,
      Provider<VehicleFirmwareRepository> vehicleFirmwareRepositoryProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<ToolsSystemFirmwareFlashingSettingsRepository> toolsSystemFirmwareFlashingSettingsRepositoryProvider,
      Provider<WriteSystemFirmwareUseCase> writeSystemFirmwareUseCaseProvider) {
    return new ToolsSystemFirmwareFlashingMainViewModel_Factory(vehicleYearRepositoryProvider, vehicleMakeRepositoryProvider, vehicleModelRepositoryProvider, vehicleFirmwareRepositoryProvider, deviceInfoRepositoryProvider, toolsSystemFirmwareFlashingSettingsRepositoryProvider, writeSystemFirmwareUseCaseProvider);
  }

  /**
   * Arguments pass straight through in constructor order with no checks, so a null argument
   * reaches the view model unchanged. This lets a caller supply dependencies without going through
   * providers, and the last one arrives as wsfuc.
   */
  public static ToolsSystemFirmwareFlashingMainViewModel newInstance(
      VehicleYearRepository vehicleYearRepository, VehicleMakeRepository vehicleMakeRepository,
      VehicleModelRepository vehicleModelRepository,
      VehicleFirmwareRepository vehicleFirmwareRepository,
      DeviceInfoRepository deviceInfoRepository,
      ToolsSystemFirmwareFlashingSettingsRepository toolsSystemFirmwareFlashingSettingsRepository,
      WriteSystemFirmwareUseCase wsfuc) {
    return new ToolsSystemFirmwareFlashingMainViewModel(vehicleYearRepository, vehicleMakeRepository, vehicleModelRepository, vehicleFirmwareRepository, deviceInfoRepository, toolsSystemFirmwareFlashingSettingsRepository, wsfuc);
  }
}
