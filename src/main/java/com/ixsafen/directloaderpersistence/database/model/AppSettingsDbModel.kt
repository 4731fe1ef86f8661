package com.ixsafen.directloaderpersistence.database.model

import com.ixsafen.voxxcore.enumerator.DistanceUnit
import com.ixsafen.voxxcore.enumerator.TemperatureUnit
import com.ixsafen.voxxcore.enumerator.TirePressureUnit

/**
 * Single-row settings record: id defaults to "1", so every saved instance shares one key. Units
 * are stored as their enum code strings, not the enums themselves.
 */
internal data class AppSettingsDbModel(
    val id: String = "1",

    val selectedDirectLoaderName: String?,

    val selectedDirectLoaderMacAddress: String?,

    val shouldShowBitwriterTutorialUponConnection: Boolean,

    val shouldLogApiCalls: Boolean,

    val shouldLogBluetoothCommands: Boolean,

    val sensorScannerDuration: Int,

    val distanceUnit: String,

    val temperatureUnit: String,

    val tirePressureUnit: String,
){
    companion object {
        /**
         * Baseline settings with no loader selected, tutorial on, logging off, a 5 second-unit
         * scan duration, and units taken from the enums' country defaults at call time.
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
