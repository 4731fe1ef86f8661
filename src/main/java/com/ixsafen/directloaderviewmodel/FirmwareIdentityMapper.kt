package com.ixsafen.directloaderviewmodel

import com.ixsafen.directloaderrepository.model.DigitalSystemVehicleFirmwareModel

/**
 * Returns the selected firmware once the settings have been saved.
 */
internal class FirmwareIdentityMapper(
    private val firmware: DigitalSystemVehicleFirmwareModel
) : io.reactivex.rxjava3.functions.Function<Unit, DigitalSystemVehicleFirmwareModel> {
    /**
     * The firmware is emitted only after the save has produced its Unit, so callers receive it
     * once the settings are persisted.
     */
    override fun apply(it: Unit): DigitalSystemVehicleFirmwareModel = firmware
}
