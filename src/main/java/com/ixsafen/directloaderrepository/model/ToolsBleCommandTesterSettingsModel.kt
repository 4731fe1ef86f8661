/*
 * Immutable record of a chosen device's type, name and MAC address, plus the last command sent,
 * its timestamp and whether it succeeded; every field except deviceType may be null.
 */
package com.ixsafen.directloaderrepository.model

import com.ixsafen.voxxblesdk.enumerator.DeviceType

data class ToolsBleCommandTesterSettingsModel(

    val deviceType: DeviceType,
    val deviceName: String?,
    val deviceMacAddress: String?,

    val lastCommand: String?,
    val lastCommandDate: Long?,
    val lastCommandSucceeded: Boolean?
)
