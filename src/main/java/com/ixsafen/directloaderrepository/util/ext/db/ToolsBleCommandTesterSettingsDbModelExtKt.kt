/*
 * Maps stored BLE command tester settings to the domain model, turning the stored device type into
 * the DeviceType enum.
 */
package com.ixsafen.directloaderrepository.util.ext.db

import com.ixsafen.directloaderpersistence.database.model.ToolsBleCommandTesterSettingsDbModel
import com.ixsafen.directloaderrepository.model.ToolsBleCommandTesterSettingsModel
import com.ixsafen.voxxblesdk.enumerator.DeviceType

/**
 * transforms a [ToolsBleCommandTesterSettingsDbModel] object into a [ToolsBleCommandTesterSettingsModel] object
 */
fun ToolsBleCommandTesterSettingsDbModel.toDomain(): ToolsBleCommandTesterSettingsModel {
    // When DeviceType.from yields null for the stored value, UNKNOWN is used, so the domain model
    // never holds a null device type.
    return ToolsBleCommandTesterSettingsModel(
        deviceType = DeviceType.from(deviceType) ?: DeviceType.UNKNOWN,
        deviceName = deviceName,
        deviceMacAddress = deviceMacAddress,
        lastCommand = lastCommand,
        lastCommandDate = this.lastCommandDate,
        lastCommandSucceeded = lastCommandSucceeded
    )
}
