/*
 * Map function that pairs each device info emitted upstream with the settings captured at
 * construction, producing a SettingsDeviceData; LoadDeviceInfoObservableMapper applies it to the
 * repository's device-info stream.
 */
package com.ixsafen.directloaderviewmodel

import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.directloaderrepository.model.ToolsSystemFirmwareFlashingSettingsModel

/**
 * Combines settings with device info.
 */
internal class DeviceInfoToSettingsDeviceMapper(
    private val settings: ToolsSystemFirmwareFlashingSettingsModel
) : io.reactivex.rxjava3.functions.Function<DeviceInfoModel,
        ToolsSystemFirmwareFlashingMainViewModel.SettingsDeviceData> {
    /**
     * A new SettingsDeviceData is built for every emission, while the same settings reference is
     * reused each time.
     */
    override fun apply(
        deviceInfo: DeviceInfoModel
    ): ToolsSystemFirmwareFlashingMainViewModel.SettingsDeviceData =
        ToolsSystemFirmwareFlashingMainViewModel.SettingsDeviceData(
            settings,
            deviceInfo
        )
}
