/*
 * Defines the Room table that keeps the app's settings in one row, since the primary key defaults
 * to "1". The companion builds the starting row. The measurement units are stored as plain string
 * codes, so the table holds text rather than enum values.
 */
package com.ixsafen.directloaderpersistence.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ixsafen.voxxcore.enumerator.DistanceUnit
import com.ixsafen.voxxcore.enumerator.TemperatureUnit
import com.ixsafen.voxxcore.enumerator.TirePressureUnit

/**
 * The three unit columns hold the code strings of the DistanceUnit, TemperatureUnit and
 * TirePressureUnit values, so turning them back into enums needs a lookup by code.
 */
@Entity(tableName = "app_settings")
data class AppSettingsDbModel(
    @PrimaryKey
    val id: String = "1",

    @ColumnInfo(name = "selected_directloader_name")
    val selectedDirectLoaderName: String?,

    @ColumnInfo(name = "selected_directloader_mac_address")
    val selectedDirectLoaderMacAddress: String?,

    @ColumnInfo(name = "should_show_bitwriter_tutorial_upon_connection")
    val shouldShowBitwriterTutorialUponConnection: Boolean,

    @ColumnInfo(name = "should_log_api_calls")
    val shouldLogApiCalls: Boolean,

    @ColumnInfo(name = "should_log_bluetooth_commands")
    val shouldLogBluetoothCommands: Boolean,

    @ColumnInfo(name = "sensor_scanner_duration")
    val sensorScannerDuration: Int,

    @ColumnInfo(name = "distance_unit")
    val distanceUnit: String,

    @ColumnInfo(name = "temperature_unit")
    val temperatureUnit: String,

    @ColumnInfo(name = "tire_pressure_unit")
    val tirePressureUnit: String,
){
    companion object {
        /**
         * Starting values: no direct loader selected, the tutorial shown on connection, both
         * logging flags off, a scanner duration of 5, and each unit set to its type's
         * defaultForCountry code.
         */
        fun defaultSettings() = AppSettingsDbModel(
            id = "1",
            selectedDirectLoaderName = null,
            selectedDirectLoaderMacAddress = null,
            shouldShowBitwriterTutorialUponConnection = true,
            shouldLogApiCalls = false,
            shouldLogBluetoothCommands = false,
            sensorScannerDuration = 5,
            distanceUnit = DistanceUnit.defaultForCountry().code,
            temperatureUnit = TemperatureUnit.defaultForCountry().code,
            tirePressureUnit = TirePressureUnit.defaultForCountry().code,
        )
    }
}
