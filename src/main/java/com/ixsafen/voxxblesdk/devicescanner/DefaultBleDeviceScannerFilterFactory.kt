/*
 * Decides whether one scan result passes a BleDeviceScannerFilter by running two checks in turn:
 * the device's MAC address against the filter's macAddress, then the resolved device name against
 * the filter's deviceName rules. Either check is skipped when its filter is empty, so an empty
 * filter accepts every result.
 */
package com.ixsafen.voxxblesdk.devicescanner

import com.polidea.rxandroidble3.scan.ScanResult

import timber.log.Timber

open class DefaultBleDeviceScannerFilterFactory : IBleDeviceScannerFilterFactory {
    /**
     * @return true if matches filter, otherwise false
     */
    override fun applyFilter(scanResult: ScanResult, filter: BleDeviceScannerFilter): Boolean {
        // MARK: Check MacAddressFilter
        if (filter.macAddress.isNotEmpty() && !filter.macAddress.contains(
                scanResult.bleDevice.macAddress
            )
        ) return false

        // The advertised name in the scan record wins, then the device's name, then "". A device
        // with no name therefore resolves to blank, which DeviceNameFilter.Null matches.
        val deviceName =
            scanResult.scanRecord.deviceName ?: scanResult.bleDevice.name?.let { it } ?: ""

        // MARK: Check DeviceNameFilter
        if (filter.deviceName.isNotEmpty()) {
            var isValid = false
            for (deviceNameFilter in filter.deviceName) {
                // After the first matching rule, the remaining rules are skipped, so matching any
                // one rule is enough.
                if (isValid) {
                    continue
                } else {
                    isValid = when (deviceNameFilter) {
                        is DeviceNameFilter.Null -> deviceName.isBlank()
                        is DeviceNameFilter.NotNull -> deviceName.isNotBlank()
                        is DeviceNameFilter.StartsWith -> deviceName.startsWith(
                            deviceNameFilter.value, ignoreCase = true
                        )

                        is DeviceNameFilter.EndsWith -> deviceName.endsWith(
                            deviceNameFilter.value, ignoreCase = true
                        )

                        is DeviceNameFilter.Contains -> deviceName.contains(
                            deviceNameFilter.value, ignoreCase = true
                        )

                        is DeviceNameFilter.Exactly -> deviceName.equals(
                            deviceNameFilter.value, ignoreCase = true
                        )
                    }
                }
            }

            if (deviceName.isNotBlank()) Timber.d("DeviceName: ${deviceName} - isValid: ${isValid}")

            // Every comparison ignores case. For example, StartsWith("abc") accepts "ABC-12",
            // while Exactly("abc") rejects "abc-12".
            if (!isValid) return false
        }
        return true
    }

}
