package com.ixsafen.directloaderpersistence.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Single row table storing last used firmware update tool settings.
 */
@Entity(tableName = "tools_system_firmware_flashing_settings")
class ToolsSystemFirmwareFlashingSettingsDbModel(
    @PrimaryKey val id: String = DEFAULT_ID,
    val deviceName: String?,
    val deviceMacAddress: String?,
    val vehicleYear: Int?,
    val vehicleMakeId: Int?,
    val vehicleMake: String?,
    @ColumnInfo(name = "vehicleModelId") val vehicleId: Int?,
    val vehicleModel: String?,
    val firmwareId: Int?,
    val firmwareName: String?,
) {
    /**
     * default() gives a starting row with every selection null, for use before any tool settings
     * have been saved.
     */
    companion object {
        /**
         * Every row built without an explicit id, including default(), gets this key, so the
         * settings stay in one row addressed by it.
         */
        const val DEFAULT_ID: String = "1"

        /** Settings row with the default id and nothing selected. */
        fun default(): ToolsSystemFirmwareFlashingSettingsDbModel = ToolsSystemFirmwareFlashingSettingsDbModel(
            deviceName = null,
            deviceMacAddress = null,
            vehicleYear = null,
            vehicleMakeId = null,
            vehicleMake = null,
            vehicleId = null,
            vehicleModel = null,
            firmwareId = null,
            firmwareName = null,
        )
    }
}
