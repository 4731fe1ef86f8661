/*
 * Builds an Rx Function that stores a chosen vehicle make in the flashing settings: from the
 * current settings it writes a copy with the new make id and name, keeping the year, through the
 * view model's settings repository.
 */
package com.ixsafen.directloaderviewmodel

import com.ixsafen.directloaderrepository.model.ToolsSystemFirmwareFlashingSettingsModel
import com.ixsafen.directloaderrepository.model.VehicleMakeModel

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class SaveSelectedMakeUpdate(
    private val vehicleMake: VehicleMakeModel,
    private val viewModel: ToolsSystemFirmwareFlashingMainViewModel,
) : Function<ToolsSystemFirmwareFlashingSettingsModel, SingleSource<out Unit>> {

    override fun apply(oldSettings: ToolsSystemFirmwareFlashingSettingsModel): SingleSource<out Unit> {
        // A new make clears the selections that depend on it.
        val updateSettings = oldSettings.copy(
            vehicleMakeId = vehicleMake.id,
            vehicleMake = vehicleMake.make,
            vehicleId = null,
            vehicleModel = null,
            firmwareId = null,
            firmwareName = null
        )
        // The repository call is a Completable, and toSingleDefault turns its completion into one
        // Unit emission while an error passes straight through.
        return viewModel.toolsSystemFirmwareFlashingSettingsRepository.update(settings = updateSettings).toSingleDefault(
            Unit
        )
    }
}
