/*
 * Groups app preferences into one immutable value: the chosen loader's name and MAC address,
 * several on/off flags, a scanner duration and three measurement units.
 */
package com.ixsafen.directloaderrepository.model

import com.ixsafen.voxxcore.enumerator.DistanceUnit
import com.ixsafen.voxxcore.enumerator.TemperatureUnit
import com.ixsafen.voxxcore.enumerator.TirePressureUnit

/**
 * The two loader fields are nullable separately, so each needs its own null check.
 */
data class AppSettingsModel(
    val selectedDirectLoaderName: String?,
    val selectedDirectLoaderMacAddress: String?,
    val shouldShowBitwriterTutorialUponConnection: Boolean,
    val shouldLogApiCalls: Boolean,
    val shouldLogBluetoothCommands: Boolean,
    val sensorScannerDuration: Int,
    val distanceUnit: DistanceUnit,
    val temperatureUnit: TemperatureUnit,
    val tirePressureUnit: TirePressureUnit,
)
