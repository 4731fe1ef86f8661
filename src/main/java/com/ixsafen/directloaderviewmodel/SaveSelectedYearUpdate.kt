/*
 * Builds an Rx Function that stores a chosen vehicle year, possibly null, into a copy of the
 * current settings and writes it through the view model's settings repository.
 */
package com.ixsafen.directloaderviewmodel

import com.ixsafen.directloaderrepository.model.ToolsSystemFirmwareFlashingSettingsModel

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class SaveSelectedYearUpdate(
    private val year: Int?,
    private val viewModel: ToolsSystemFirmwareFlashingMainViewModel,
) : Function<ToolsSystemFirmwareFlashingSettingsModel, SingleSource<out Unit>> {

    override fun apply(oldSettings: ToolsSystemFirmwareFlashingSettingsModel): SingleSource<out Unit> {
        // A new year clears every selection that depends on it.
        val updateSettings = oldSettings.copy(
            vehicleYear = year,
            vehicleMakeId = null,
            vehicleMake = null,
            vehicleId = null,
            vehicleModel = null,
            firmwareId = null,
            firmwareName = null
        )
        // Once the repository's Completable finishes, toSingleDefault emits Unit; since the copy
        // is built on each apply call, the settings passed in decide every field not set here.
        return viewModel.toolsSystemFirmwareFlashingSettingsRepository.update(settings = updateSettings).toSingleDefault(
            Unit
        )
    }
}
