package com.ixsafen.directloaderpersistence.database.model

data class ToolsBleCommandTesterSettingsDbModel(
    val deviceType: String,
    val deviceName: String?,
    val deviceMacAddress: String?,
    val lastCommand: String?,
    val lastCommandDate: Long?,
    val lastCommandSucceeded: Boolean?
) {
    companion object {
        /**
         * Fresh settings for a device type with no device, command or result yet; every field
         * except deviceType starts null.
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
