/*
 * Builds a SettingsDeviceData from new settings while keeping the device info of the initial data
 * captured at construction. A settings change thus reuses the earlier device info instead of
 * looking it up again.
 */
package com.ixsafen.directloaderviewmodel

import com.ixsafen.directloaderrepository.model.ToolsSystemFirmwareFlashingSettingsModel

/**
 * Pairs the given settings with the device info of the initial data.
 */
internal class ReloadVehicleFirmwareDataObsMapper(
    private val initialData: ToolsSystemFirmwareFlashingMainViewModel.SettingsDeviceData
) : io.reactivex.rxjava3.functions.Function<
        ToolsSystemFirmwareFlashingSettingsModel,
        ToolsSystemFirmwareFlashingMainViewModel.SettingsDeviceData
        > {
    // Only deviceInfoModel is read from initialData; the argument replaces its settings part.
    override fun apply(
        settings: ToolsSystemFirmwareFlashingSettingsModel
    ): ToolsSystemFirmwareFlashingMainViewModel.SettingsDeviceData =
        ToolsSystemFirmwareFlashingMainViewModel.SettingsDeviceData(
            settings,
            initialData.deviceInfoModel
        )
}
