/*
 * Builds a BLE scanner filter from persisted scanner settings.
 */
package com.ixsafen.directloaderrepository.util.ext.db

import com.ixsafen.directloaderpersistence.database.model.ToolsBleScannerSettingsDbModel
import com.ixsafen.voxxblesdk.devicescanner.DeviceNameFilter
import com.ixsafen.voxxblesdk.digital.devicescanner.DigitalBleDeviceScannerFilter

/**
 * transforms a [ToolsBleScannerSettingsDbModel] object into a [DigitalBleDeviceScannerFilter] object
 */
fun ToolsBleScannerSettingsDbModel.toFilter(): DigitalBleDeviceScannerFilter {
    // A stored "AA,BB" becomes ["AA", "BB"]; spaces are not trimmed, and null gives an empty list.
    // Null connectivity is passed as an empty string, and whenever from yields null
    // INSTALLER_OR_PAIRING is used; deviceTypes is always empty.
    return DigitalBleDeviceScannerFilter(
        macAddress = filterMacAddress?.split(",") ?: listOf(),
        deviceName = DeviceNameFilter.parse(filterDeviceName ?: ""),
        connectivityStatus = DigitalBleDeviceScannerFilter.DeviceConnectivityStatus
            .from(filterConnectivity ?: "")
            ?: DigitalBleDeviceScannerFilter.DeviceConnectivityStatus.INSTALLER_OR_PAIRING,
        deviceTypes = listOf()
    )
}
