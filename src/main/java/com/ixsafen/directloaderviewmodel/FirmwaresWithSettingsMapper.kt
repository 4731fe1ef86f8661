/*
 * Attaches the settings captured at construction to each firmware list a repository stream emits,
 * so the settings that drove a load stay next to its result.
 */
package com.ixsafen.directloaderviewmodel

import com.ixsafen.directloaderrepository.model.DigitalSystemVehicleFirmwareModel
import com.ixsafen.directloaderrepository.model.ToolsSystemFirmwareFlashingSettingsModel

/**
 * Maps repository firmwares with related settings.
 */
internal class FirmwaresWithSettingsMapper(
    private val settings: ToolsSystemFirmwareFlashingSettingsModel
) : io.reactivex.rxjava3.functions.Function<List<DigitalSystemVehicleFirmwareModel>,
        Pair<ToolsSystemFirmwareFlashingSettingsModel, List<DigitalSystemVehicleFirmwareModel>>
        > {
    /**
     * The list passes through unchanged, even when it is empty; FirmwaresLoadedIgnorer accepts
     * this same pair type.
     */
    override fun apply(it: List<DigitalSystemVehicleFirmwareModel>):
            Pair<ToolsSystemFirmwareFlashingSettingsModel, List<DigitalSystemVehicleFirmwareModel>> =
        Pair(settings, it)
}
