/*
 * Converts the repository's firmware flashing settings model into its database model so the
 * settings can be stored by the persistence layer.
 */
package com.ixsafen.directloaderrepository.util.ext

import com.ixsafen.directloaderpersistence.database.model.ToolsSystemFirmwareFlashingSettingsDbModel
import com.ixsafen.directloaderrepository.model.ToolsSystemFirmwareFlashingSettingsModel

/**
 * Each of the nine fields is copied unchanged by name, with no transformation, defaulting or
 * validation.
 */
fun ToolsSystemFirmwareFlashingSettingsModel.toDbModel() =
    ToolsSystemFirmwareFlashingSettingsDbModel(
        deviceName = deviceName,
        deviceMacAddress = deviceMacAddress,
        vehicleYear = vehicleYear,
        vehicleMakeId = vehicleMakeId,
        vehicleMake = vehicleMake,
        vehicleId = vehicleId,
        vehicleModel = vehicleModel,
        firmwareId = firmwareId,
        firmwareName = firmwareName,
    )
