package com.ixsafen.directloaderviewmodel

import io.reactivex.rxjava3.functions.BiFunction

/**
 * Ignores the trigger and passes the settings and device data through
 */
internal object BuildMainStreamReloadFirmware : BiFunction<Unit, ToolsSystemFirmwareFlashingMainViewModel.SettingsDeviceData, ToolsSystemFirmwareFlashingMainViewModel.SettingsDeviceData> {
    /**
     * The trigger carries no data. The second argument is returned as the very same instance,
     * unchanged.
     */
    override fun apply(t1: Unit, t2: ToolsSystemFirmwareFlashingMainViewModel.SettingsDeviceData) = t2
}
