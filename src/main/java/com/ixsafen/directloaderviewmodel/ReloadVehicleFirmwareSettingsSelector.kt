package com.ixsafen.directloaderviewmodel

/**
 * Returns the settings data, ignoring the Unit value it is combined with.
 */
internal object ReloadVehicleFirmwareSettingsSelector : io.reactivex.rxjava3.functions.BiFunction<
        Unit,
        ToolsSystemFirmwareFlashingMainViewModel.SettingsDeviceData,
        ToolsSystemFirmwareFlashingMainViewModel.SettingsDeviceData
        > {
    // The Unit input acts only as a trigger, so each emission here carries the settings paired
    // with the latest trigger.
    override fun apply(
        isSaved: Unit,
        settingsDeviceData: ToolsSystemFirmwareFlashingMainViewModel.SettingsDeviceData
    ): ToolsSystemFirmwareFlashingMainViewModel.SettingsDeviceData = settingsDeviceData
}
