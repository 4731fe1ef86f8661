/*
 * Room entity holding the firmware flashing tool's last selections: the chosen device (name and
 * MAC address), vehicle year, make, model and firmware. Each selection is nullable, so a partial
 * choice can be stored. The primary key defaults to DEFAULT_ID, and default() builds a row with
 * that id and every selection null.
 */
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
    @ColumnInfo(name = "device_name")
    val deviceName: String?,
    @ColumnInfo(name = "device_mac_address")
    val deviceMacAddress: String?,
    @ColumnInfo(name = "vehicle_year")
    val vehicleYear: Int?,
    @ColumnInfo(name = "vehicle_make_id")
    val vehicleMakeId: Int?,
    @ColumnInfo(name = "vehicle_make")
    val vehicleMake: String?,
    @ColumnInfo(name = "vehicle_id") val vehicleId: Int?,
    @ColumnInfo(name = "vehicle_model")
    val vehicleModel: String?,
    @ColumnInfo(name = "firmware_id")
    val firmwareId: Int?,
    @ColumnInfo(name = "firmware_name")
    val firmwareName: String?,
) {
    companion object {
        /**
         * Default primary key; every instance built without an explicit id shares this value.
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
