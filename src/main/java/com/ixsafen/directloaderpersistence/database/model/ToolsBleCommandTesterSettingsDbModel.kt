/*
 * Room entity that keeps one settings row per device type. It stores the chosen device's name and
 * MAC address, the last command sent, its time as a Long, and whether that command succeeded.
 */
package com.ixsafen.directloaderpersistence.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tools_ble_command_tester_settings")
data class ToolsBleCommandTesterSettingsDbModel(
    @PrimaryKey
    @ColumnInfo(name = "device_type")
    val deviceType: String,
    @ColumnInfo(name = "device_name")
    val deviceName: String?,
    @ColumnInfo(name = "device_mac_address")
    val deviceMacAddress: String?,
    @ColumnInfo(name = "last_command")
    val lastCommand: String?,
    @ColumnInfo(name = "last_command_date")
    val lastCommandDate: Long?,
    @ColumnInfo(name = "last_command_succeeded")
    val lastCommandSucceeded: Boolean?
) {
    companion object {
        /**
         * Builds a row for the given device type with every other column null, so no device or
         * command is recorded yet.
         */
        fun default(deviceType: String) = ToolsBleCommandTesterSettingsDbModel(
            deviceType = deviceType,
            deviceName = null,
            deviceMacAddress = null,
            lastCommand = null,
            lastCommandDate = null,
            lastCommandSucceeded = null
        )
    }
}
