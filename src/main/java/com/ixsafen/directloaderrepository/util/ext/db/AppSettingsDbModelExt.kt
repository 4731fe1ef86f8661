/*
 * Maps the stored app settings row to the domain settings model.
 */
package com.ixsafen.directloaderrepository.util.ext.db

import com.ixsafen.directloaderpersistence.database.model.AppSettingsDbModel
import com.ixsafen.directloaderrepository.model.AppSettingsModel
import com.ixsafen.voxxcore.enumerator.DistanceUnit
import com.ixsafen.voxxcore.enumerator.TemperatureUnit
import com.ixsafen.voxxcore.enumerator.TirePressureUnit

/**
 * Each of the three unit columns is resolved through its enum's from. Any value that from does not
 * recognize, such as a stale or malformed stored unit, falls back to that enum's default() instead
 * of failing.
 */
fun AppSettingsDbModel.toDomain() = AppSettingsModel(
    selectedDirectLoaderName = selectedDirectLoaderName,
    selectedDirectLoaderMacAddress = selectedDirectLoaderMacAddress,
    shouldShowBitwriterTutorialUponConnection = shouldShowBitwriterTutorialUponConnection,
    shouldLogApiCalls = shouldLogApiCalls,
    shouldLogBluetoothCommands = shouldLogBluetoothCommands,
    sensorScannerDuration = sensorScannerDuration,
    distanceUnit = DistanceUnit.from(distanceUnit) ?: DistanceUnit.default(),
    temperatureUnit = TemperatureUnit.from(temperatureUnit) ?: TemperatureUnit.default(),
    tirePressureUnit = TirePressureUnit.from(tirePressureUnit) ?: TirePressureUnit.default()
)
