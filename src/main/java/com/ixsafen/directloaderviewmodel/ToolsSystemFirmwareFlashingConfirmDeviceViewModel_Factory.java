/*
 * Builds ToolsSystemFirmwareFlashingConfirmDeviceViewModel objects from a
 * ToolsSystemFirmwareFlashingSettingsRepository read from a provider. The constructor and create()
 * only store that provider, and get() calls it on demand. newInstance() takes the repository
 * directly.
 */
package com.ixsafen.directloaderviewmodel;

import com.ixsafen.directloaderrepository.ToolsSystemFirmwareFlashingSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToolsSystemFirmwareFlashingConfirmDeviceViewModel_Factory implements Factory<ToolsSystemFirmwareFlashingConfirmDeviceViewModel> {
  private final Provider<ToolsSystemFirmwareFlashingSettingsRepository> toolsSystemFirmwareFlashingSettingsRepositoryProvider;

  /**
   * Nothing is read here; the provider is first used in get(), which is also where a null provider
   * would throw.
   */
  public ToolsSystemFirmwareFlashingConfirmDeviceViewModel_Factory(
      Provider<ToolsSystemFirmwareFlashingSettingsRepository> toolsSystemFirmwareFlashingSettingsRepositoryProvider) {
    this.toolsSystemFirmwareFlashingSettingsRepositoryProvider = toolsSystemFirmwareFlashingSettingsRepositoryProvider;
  }

  @Override
  public ToolsSystemFirmwareFlashingConfirmDeviceViewModel get() {
    // Each call queries the provider anew and returns a separate view model; whether the
    // repository is shared across them depends on that provider.
    return newInstance(toolsSystemFirmwareFlashingSettingsRepositoryProvider.get());
  }

  public static ToolsSystemFirmwareFlashingConfirmDeviceViewModel_Factory create(
      Provider<ToolsSystemFirmwareFlashingSettingsRepository> toolsSystemFirmwareFlashingSettingsRepositoryProvider) {
    return new ToolsSystemFirmwareFlashingConfirmDeviceViewModel_Factory(toolsSystemFirmwareFlashingSettingsRepositoryProvider);
  }

  public static ToolsSystemFirmwareFlashingConfirmDeviceViewModel newInstance(
      ToolsSystemFirmwareFlashingSettingsRepository toolsSystemFirmwareFlashingSettingsRepository) {
    return new ToolsSystemFirmwareFlashingConfirmDeviceViewModel(toolsSystemFirmwareFlashingSettingsRepository);
  }
}
