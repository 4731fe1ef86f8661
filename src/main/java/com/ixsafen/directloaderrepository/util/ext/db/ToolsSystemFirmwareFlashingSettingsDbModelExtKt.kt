/*
 * Copies persisted firmware flashing tool settings, the selected device, vehicle and firmware,
 * field for field into the domain model with no conversion.
 */
package com.ixsafen.directloaderrepository.util.ext.db

import com.ixsafen.directloaderpersistence.database.model.ToolsSystemFirmwareFlashingSettingsDbModel
import com.ixsafen.directloaderrepository.model.ToolsSystemFirmwareFlashingSettingsModel

/**
 * transforms a [ToolsSystemFirmwareFlashingSettingsDbModel] object into a [ToolsSystemFirmwareFlashingSettingsModel] object
 */
fun ToolsSystemFirmwareFlashingSettingsDbModel.toDomain(): ToolsSystemFirmwareFlashingSettingsModel {
    // Values pass through unchanged, so nullability and blank strings in the stored row carry over
    // as they are.
    return ToolsSystemFirmwareFlashingSettingsModel(
        deviceName = deviceName,
        deviceMacAddress = deviceMacAddress,
        vehicleYear = vehicleYear,
        vehicleMakeId = vehicleMakeId,
        vehicleMake = vehicleMake,
        vehicleId = vehicleId,
        vehicleModel = vehicleModel,
        firmwareId = firmwareId,
        firmwareName = firmwareName
    )
}
