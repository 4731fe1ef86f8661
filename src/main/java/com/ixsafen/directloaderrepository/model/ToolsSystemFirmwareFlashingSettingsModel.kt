/*
 * Immutable record pairing a device name and MAC address with a chosen vehicle year, make, model
 * and firmware, each kept as an id and a name; every field may be null.
 */
package com.ixsafen.directloaderrepository.model

data class ToolsSystemFirmwareFlashingSettingsModel(
    val deviceName: String?,
    val deviceMacAddress: String?,
    val vehicleYear: Int?,
    val vehicleMakeId: Int?,
    val vehicleMake: String?,
    val vehicleId: Int?,
    val vehicleModel: String?,
    val firmwareId: Int?,
    val firmwareName: String?
)
