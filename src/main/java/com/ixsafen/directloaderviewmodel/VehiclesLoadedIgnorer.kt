/*
 * Collapses the settings-and-vehicles pair from VehiclesWithSettingsMapper into Unit and discards
 * the SimplifiedVehicleModel list.
 */
package com.ixsafen.directloaderviewmodel

import com.ixsafen.directloaderrepository.model.SimplifiedVehicleModel
import com.ixsafen.directloaderrepository.model.ToolsSystemFirmwareFlashingSettingsModel

/**
 * Discards the loaded vehicles and emits Unit.
 */
internal object VehiclesLoadedIgnorer : io.reactivex.rxjava3.functions.Function<
        Pair<ToolsSystemFirmwareFlashingSettingsModel, List<SimplifiedVehicleModel>>,
        Unit
        > {
    // Returns Unit implicitly: one Unit per input pair, whatever the list holds.
    override fun apply(
        it: Pair<ToolsSystemFirmwareFlashingSettingsModel, List<SimplifiedVehicleModel>>
    ) {
    }
}
