/*
 * Builds an Rx Function that stores a chosen vehicle: from the current settings it copies in the
 * vehicle id and model name, keeps year and make, and writes the result through the view model's
 * settings repository.
 */
package com.ixsafen.directloaderviewmodel

import com.ixsafen.directloaderrepository.model.SimplifiedVehicleModel
import com.ixsafen.directloaderrepository.model.ToolsSystemFirmwareFlashingSettingsModel

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class SaveSelectedModelUpdate(
    private val vehicle: SimplifiedVehicleModel,
    private val viewModel: ToolsSystemFirmwareFlashingMainViewModel,
) : Function<ToolsSystemFirmwareFlashingSettingsModel, SingleSource<out Unit>> {

    override fun apply(oldSettings: ToolsSystemFirmwareFlashingSettingsModel): SingleSource<out Unit> {
        // A new model clears the firmware selection.
        val updateSettings = oldSettings.copy(
            vehicleId = vehicle.vehicleId, vehicleModel = vehicle.model,
            firmwareId = null, firmwareName = null
        )
        // When the update completes, toSingleDefault emits a single Unit, and an error is passed
        // on unchanged.
        return viewModel.toolsSystemFirmwareFlashingSettingsRepository.update(settings = updateSettings).toSingleDefault(
            Unit
        )
    }
}
