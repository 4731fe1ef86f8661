/*
 * Maps each reloaded settings model to a SettingsDeviceData, pairing it with the device info
 * captured from the constructor's initialData.
 */
package com.ixsafen.directloaderviewmodel

import com.ixsafen.directloaderrepository.model.ToolsSystemFirmwareFlashingSettingsModel

import io.reactivex.rxjava3.functions.Function

/**
 * Pairs the freshly loaded settings with the device info of [initialData]
 */
internal class BuildMainStreamReloadMakeVehicleFirmwareSettings(
    private val initialData: ToolsSystemFirmwareFlashingMainViewModel.SettingsDeviceData
) : Function<ToolsSystemFirmwareFlashingSettingsModel, ToolsSystemFirmwareFlashingMainViewModel.SettingsDeviceData> {
    override fun apply(t: ToolsSystemFirmwareFlashingSettingsModel) : ToolsSystemFirmwareFlashingMainViewModel.SettingsDeviceData{
        // Between emissions only the settings change, while deviceInfoModel stays that of
        // initialData.
        return ToolsSystemFirmwareFlashingMainViewModel.SettingsDeviceData(
           t,
           initialData.deviceInfoModel
        )
    }
}
