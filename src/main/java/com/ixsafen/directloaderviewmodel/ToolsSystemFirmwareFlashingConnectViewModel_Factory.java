/*
 * Builds ToolsSystemFirmwareFlashingConnectViewModel objects from four dependencies:
 * ConnectAndDumpNvfsUseCase, ConnectUseCase, the firmware flashing settings repository and
 * DeviceInfoRepository. The constructor and create() store one provider for each, and get() reads
 * all four each time a view model is needed. newInstance() takes the four objects directly, in the
 * same order as the view model constructor.
 */
package com.ixsafen.directloaderviewmodel;

import com.ixsafen.directloaderrepository.DeviceInfoRepository;
import com.ixsafen.directloaderrepository.ToolsSystemFirmwareFlashingSettingsRepository;
import com.ixsafen.voxxblesdk.digital.installer.usecase.ConnectAndDumpNvfsUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.ConnectUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToolsSystemFirmwareFlashingConnectViewModel_Factory implements Factory<ToolsSystemFirmwareFlashingConnectViewModel> {
  private final Provider<ConnectAndDumpNvfsUseCase> connectAndDumpNvfsUseCaseProvider;

  private final Provider<ConnectUseCase> connectUseCaseProvider;

  private final Provider<ToolsSystemFirmwareFlashingSettingsRepository> toolsSystemFirmwareFlashingSettingsRepositoryProvider;

  private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  /**
   * Stores the four providers without calling any, so building the factory creates no use case or
   * repository, and a null provider is not detected until get().
   */
  public ToolsSystemFirmwareFlashingConnectViewModel_Factory(
      Provider<ConnectAndDumpNvfsUseCase> connectAndDumpNvfsUseCaseProvider,
      Provider<ConnectUseCase> connectUseCaseProvider,
      Provider<ToolsSystemFirmwareFlashingSettingsRepository> toolsSystemFirmwareFlashingSettingsRepositoryProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider) {
    this.connectAndDumpNvfsUseCaseProvider = connectAndDumpNvfsUseCaseProvider;
    this.connectUseCaseProvider = connectUseCaseProvider;
    this.toolsSystemFirmwareFlashingSettingsRepositoryProvider = toolsSystemFirmwareFlashingSettingsRepositoryProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
  }

  @Override
  public ToolsSystemFirmwareFlashingConnectViewModel get() {
    // Java evaluates the four provider calls left to right, dump use case, connect use case,
    // settings repository, then device info repository. If any provider throws, the ones after it
    // are not called and no view model is returned.
    return newInstance(connectAndDumpNvfsUseCaseProvider.get(), connectUseCaseProvider.get(), toolsSystemFirmwareFlashingSettingsRepositoryProvider.get(), deviceInfoRepositoryProvider.get());
  }

  public static ToolsSystemFirmwareFlashingConnectViewModel_Factory create(
      Provider<ConnectAndDumpNvfsUseCase> connectAndDumpNvfsUseCaseProvider,
      Provider<ConnectUseCase> connectUseCaseProvider,
      Provider<ToolsSystemFirmwareFlashingSettingsRepository> toolsSystemFirmwareFlashingSettingsRepositoryProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider) {
    return new ToolsSystemFirmwareFlashingConnectViewModel_Factory(connectAndDumpNvfsUseCaseProvider, connectUseCaseProvider, toolsSystemFirmwareFlashingSettingsRepositoryProvider, deviceInfoRepositoryProvider);
  }

  /**
   * Parameter order matches the view model constructor, and get() forwards provider results in
   * this same order, so the two must change together.
   */
  public static ToolsSystemFirmwareFlashingConnectViewModel newInstance(
      ConnectAndDumpNvfsUseCase connectAndDumpNvfsUseCase, ConnectUseCase connectUseCase,
      ToolsSystemFirmwareFlashingSettingsRepository toolsSystemFirmwareFlashingSettingsRepository,
      DeviceInfoRepository deviceInfoRepository) {
    return new ToolsSystemFirmwareFlashingConnectViewModel(connectAndDumpNvfsUseCase, connectUseCase, toolsSystemFirmwareFlashingSettingsRepository, deviceInfoRepository);
  }
}
