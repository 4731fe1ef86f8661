/*
 * Holds a BLE device name plus flags for using and testing compatibility mode.
 */
package com.ixsafen.voxxblesdk.digital.installer.model

data class BleSettingsModel(
    val deviceName: String,
    val shouldUseBleCompatibilityMode: Boolean,
    val shouldTestForBleCompatibilityMode: Boolean
)
