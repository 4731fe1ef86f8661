/*
 * Turns the settings-and-firmwares pair built by FirmwaresWithSettingsMapper into Unit, so
 * downstream only learns that a firmware load emitted.
 */
package com.ixsafen.directloaderviewmodel

import com.ixsafen.directloaderrepository.model.DigitalSystemVehicleFirmwareModel
import com.ixsafen.directloaderrepository.model.ToolsSystemFirmwareFlashingSettingsModel

/**
 * Discards the loaded firmwares and emits Unit.
 */
internal object FirmwaresLoadedIgnorer : io.reactivex.rxjava3.functions.Function<
        Pair<ToolsSystemFirmwareFlashingSettingsModel, List<DigitalSystemVehicleFirmwareModel>>,
        Unit
        > {
    // The block body returns nothing, so Kotlin returns Unit, matching the declared output type.
    override fun apply(
        it: Pair<ToolsSystemFirmwareFlashingSettingsModel, List<DigitalSystemVehicleFirmwareModel>>
    ) {
    }
}
