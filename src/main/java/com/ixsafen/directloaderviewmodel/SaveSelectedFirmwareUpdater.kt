/*
 * Flat-map function that takes the stored settings and copies them with the chosen firmware's id
 * and name. It writes the copy through the view model's settings repository, and
 * FirmwareIdentityMapper can then map the resulting Unit back to the firmware.
 */
package com.ixsafen.directloaderviewmodel

import com.ixsafen.directloaderrepository.model.DigitalSystemVehicleFirmwareModel
import com.ixsafen.directloaderrepository.model.ToolsSystemFirmwareFlashingSettingsModel

import io.reactivex.rxjava3.core.SingleSource

/**
 * Updates persisted settings with the selected firmware id and name.
 */
internal class SaveSelectedFirmwareUpdater(
    private val firmware: DigitalSystemVehicleFirmwareModel,
    private val viewModel: ToolsSystemFirmwareFlashingMainViewModel
) : io.reactivex.rxjava3.functions.Function<
        ToolsSystemFirmwareFlashingSettingsModel,
        SingleSource<out Unit>
        > {
    /**
     * update returns a Completable, so toSingleDefault(Unit) emits Unit once it completes; if the
     * update fails, the error becomes the Single's error.
     */
    override fun apply(
        oldSettings: ToolsSystemFirmwareFlashingSettingsModel
    ): SingleSource<out Unit> = 
        viewModel.toolsSystemFirmwareFlashingSettingsRepository
            .update(
                oldSettings.copy(
                    firmwareId = firmware.firmwareId,
                    firmwareName = firmware.firmwareName,
                )
            )
            .toSingleDefault(Unit)
}
