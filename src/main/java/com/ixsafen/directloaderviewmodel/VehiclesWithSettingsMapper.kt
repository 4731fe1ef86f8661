/*
 * Joins each emitted SimplifiedVehicleModel list with the settings captured at construction, so
 * the settings stay next to the vehicles loaded for them.
 */
package com.ixsafen.directloaderviewmodel

import com.ixsafen.directloaderrepository.model.SimplifiedVehicleModel
import com.ixsafen.directloaderrepository.model.ToolsSystemFirmwareFlashingSettingsModel

/**
 * Maps repository vehicles with related settings.
 */
internal class VehiclesWithSettingsMapper(
    private val settings: ToolsSystemFirmwareFlashingSettingsModel
) : io.reactivex.rxjava3.functions.Function<List<SimplifiedVehicleModel>,
        Pair<ToolsSystemFirmwareFlashingSettingsModel, List<SimplifiedVehicleModel>>> {
    /**
     * Lists pass through unchanged; VehiclesLoadedIgnorer accepts this pair type.
     */
    override fun apply(it: List<SimplifiedVehicleModel>):
            Pair<ToolsSystemFirmwareFlashingSettingsModel, List<SimplifiedVehicleModel>> =
        Pair(settings, it)
}
