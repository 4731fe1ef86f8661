/*
 * Tags each emitted list of VehicleMakeModel with the settings given at construction, so later
 * steps know which settings produced the makes.
 */
package com.ixsafen.directloaderviewmodel

import com.ixsafen.directloaderrepository.model.ToolsSystemFirmwareFlashingSettingsModel
import com.ixsafen.directloaderrepository.model.VehicleMakeModel

/**
 * Maps repository makes with settings.
 */
internal class MakesWithSettingsMapper(
    private val settings: ToolsSystemFirmwareFlashingSettingsModel
) : io.reactivex.rxjava3.functions.Function<List<VehicleMakeModel>,
        Pair<ToolsSystemFirmwareFlashingSettingsModel, List<VehicleMakeModel>>> {
    /**
     * The list is forwarded as is; MakesLoadedIgnorer takes this pair type.
     */
    override fun apply(it: List<VehicleMakeModel>):
            Pair<ToolsSystemFirmwareFlashingSettingsModel, List<VehicleMakeModel>> =
        Pair(settings, it)
}
