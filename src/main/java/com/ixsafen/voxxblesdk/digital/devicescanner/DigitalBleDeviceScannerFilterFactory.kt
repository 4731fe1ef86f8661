/*
 * Adds device-type name matching and connectivity-status checks to the default scan filtering when
 * the filter is a DigitalBleDeviceScannerFilter. The base filter runs first. A failed base result,
 * or any other filter type, returns the base result unchanged.
 */
package com.ixsafen.voxxblesdk.digital.devicescanner

import com.polidea.rxandroidble3.scan.ScanResult
import com.ixsafen.voxxblesdk.devicescanner.BleDeviceScannerFilter
import com.ixsafen.voxxblesdk.devicescanner.DefaultBleDeviceScannerFilterFactory
import com.ixsafen.voxxblesdk.digital.devicescanner.DigitalBleDeviceScannerFilter.DeviceConnectivityStatus
import com.ixsafen.voxxblesdk.digital.enumerator.DigitalDeviceType
import com.ixsafen.voxxblesdk.digital.util.extension.isInstallerAllowed
import com.ixsafen.voxxblesdk.digital.util.extension.isPairingMode

class DigitalBleDeviceScannerFilterFactory : DefaultBleDeviceScannerFilterFactory() {

    companion object {
        /**
         * The name must be two letters or digits, a hyphen, then seven letters or digits. For
         * example, "AB-1234567" matches but "AB-123456" does not.
         */
        const val REGEX_PATTERN_DS4EK_NAME = "^([a-zA-Z0-9]{2})-([a-zA-Z0-9]{7})$"
    }

    private val ds4EkRegex: Regex by lazy {
        Regex(REGEX_PATTERN_DS4EK_NAME)
    }

    override fun applyFilter(scanResult: ScanResult, filter: BleDeviceScannerFilter): Boolean {
        val filterResult = super.applyFilter(scanResult, filter)
        if (filterResult && filter is DigitalBleDeviceScannerFilter) {
            val name = scanResult.bleDevice.name
            // An empty deviceTypes list skips this check. Otherwise the name must match at least
            // one type: DS4EK by the regex, and other types by a case-insensitive prefix. A null
            // name fails every type.
            if (filterResult && filter.deviceTypes.isNotEmpty() && !filter.deviceTypes.any { type ->
                    if (type == DigitalDeviceType.DS4EK) {
                        !name.isNullOrBlank() && name.matches(ds4EkRegex)
                    } else {
                        name?.startsWith(type.prefix, ignoreCase = true) == true
                    }
                }
            ) {
                return false
            }

            // For example, INSTALLER_OR_PAIRING passes when either isInstallerAllowed or
            // isPairingMode is true, and NO_INSTALLER_NO_PAIRING needs both to be false.
            return filterResult && when (filter.connectivityStatus) {
                DeviceConnectivityStatus.ALL -> true
                DeviceConnectivityStatus.INSTALLER -> scanResult.isInstallerAllowed
                DeviceConnectivityStatus.PAIRING -> scanResult.isPairingMode
                DeviceConnectivityStatus.INSTALLER_OR_PAIRING -> scanResult.isInstallerAllowed || scanResult.isPairingMode
                DeviceConnectivityStatus.NO_INSTALLER_NO_PAIRING -> !scanResult.isInstallerAllowed && !scanResult.isPairingMode
            }
        }
        return filterResult
    }
}
