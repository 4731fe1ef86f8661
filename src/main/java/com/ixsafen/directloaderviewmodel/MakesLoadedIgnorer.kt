/*
 * Reduces the settings-and-makes pair from MakesWithSettingsMapper to Unit and drops the make
 * list.
 */
package com.ixsafen.directloaderviewmodel

import com.ixsafen.directloaderrepository.model.ToolsSystemFirmwareFlashingSettingsModel
import com.ixsafen.directloaderrepository.model.VehicleMakeModel

/**
 * Discards the loaded makes and emits Unit.
 */
internal object MakesLoadedIgnorer : io.reactivex.rxjava3.functions.Function<
        Pair<ToolsSystemFirmwareFlashingSettingsModel, List<VehicleMakeModel>>,
        Unit
        > {
    // The empty body returns Unit implicitly, so one Unit is emitted per input pair.
    override fun apply(
        it: Pair<ToolsSystemFirmwareFlashingSettingsModel, List<VehicleMakeModel>>
    ) {
    }
}
