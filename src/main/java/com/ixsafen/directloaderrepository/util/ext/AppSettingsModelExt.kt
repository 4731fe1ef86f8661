/*
 * Converts app settings into their database row, copying the flags and the sensor scanner duration
 * as they are.
 */
package com.ixsafen.directloaderrepository.util.ext

import com.ixsafen.directloaderpersistence.database.model.AppSettingsDbModel
import com.ixsafen.directloaderrepository.model.AppSettingsModel

// The database id is left to its default value.
fun AppSettingsModel.toDbModel(): AppSettingsDbModel {
    // Distance, temperature and tire pressure units are stored as their code values rather than as
    // the unit objects, so the row holds only each unit's code.
    return AppSettingsDbModel(
        selectedDirectLoaderName = selectedDirectLoaderName,
        selectedDirectLoaderMacAddress = selectedDirectLoaderMacAddress,
        shouldShowBitwriterTutorialUponConnection = shouldShowBitwriterTutorialUponConnection,
        shouldLogApiCalls = shouldLogApiCalls,
        shouldLogBluetoothCommands = shouldLogBluetoothCommands,
        sensorScannerDuration = sensorScannerDuration,
        distanceUnit = distanceUnit.code,
        temperatureUnit = temperatureUnit.code,
        tirePressureUnit = tirePressureUnit.code,
    )
}
