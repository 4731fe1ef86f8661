package com.ixsafen.voxxblesdk.digital.devicescanner

import com.ixsafen.voxxblesdk.devicescanner.BleDeviceScannerFilter
import com.ixsafen.voxxblesdk.devicescanner.DeviceNameFilter
import com.ixsafen.voxxblesdk.digital.enumerator.DigitalDeviceType

/**
 * Filter to apply on scanning devices
 * @param macAddress Match with MAC addresses
 * @param deviceName Match with device name
 * @param connectivityStatus select the state in which the device must be
 * @param deviceTypes select the device generation to scan
 */
class DigitalBleDeviceScannerFilter(
    macAddress: List<String> = emptyList(),
    deviceName: List<DeviceNameFilter> = emptyList(),
    var connectivityStatus: DeviceConnectivityStatus = DeviceConnectivityStatus.INSTALLER_OR_PAIRING,
    var deviceTypes: List<DigitalDeviceType> = emptyList(),
) : BleDeviceScannerFilter(macAddress, deviceName) {

    enum class DeviceConnectivityStatus(val code: String) {
        ALL("ALL"),
        INSTALLER("INSTALLER"),
        PAIRING("PAIRING"),
        INSTALLER_OR_PAIRING("INSTALLER_OR_PAIRING"),
        NO_INSTALLER_NO_PAIRING("NO_INSTALLER_NO_PAIRING");

        companion object {
            /**
             * Returns null for any code that is not one of the enum's own names.
             */
            fun from(code: String): DeviceConnectivityStatus? = DeviceConnectivityStatus.values().firstOrNull {
                it.code == code
            }
        }
    }

    /**
     * Equal when the base filter is equal, the connectivity status is the same
     * and this filter's device types contain all of [other]'s device types.
     */
    override fun equals(other: Any?): Boolean {
        if(!super.equals(other)){
            return false
        }
        // containsAll makes this one-sided: a filter for [DS4EK, X] equals one for [DS4EK], but
        // not the reverse. An empty list on the other side always matches.
        return (other != null && other is DigitalBleDeviceScannerFilter) &&
             connectivityStatus == other.connectivityStatus &&
             deviceTypes.containsAll(other.deviceTypes)
    }

    override fun hashCode(): Int {
        /*
            "Any implementation of equals should be consistent with the contract of the hashCode method."
         */
        var result = super.hashCode()
        result = 31 * result + connectivityStatus.hashCode()
        // List hashing depends on order and contents, so two filters that are equal under
        // containsAll can still hash differently.
        result = 31 * result + deviceTypes.hashCode()
        return result
    }

    companion object {
        /**
         * Filter matching DS4-EK devices in any connectivity status.
         */
        fun defaultForDs4Ek(): DigitalBleDeviceScannerFilter {
            return DigitalBleDeviceScannerFilter(
                connectivityStatus = DeviceConnectivityStatus.ALL,
                deviceTypes = listOf(DigitalDeviceType.DS4EK)
            )
        }
    }
}
