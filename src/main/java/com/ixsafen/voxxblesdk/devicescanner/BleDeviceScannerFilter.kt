package com.ixsafen.voxxblesdk.devicescanner

/**
 * Filter to apply on scanning devices; an empty list imposes no restriction.
 * @param addresses Match with MAC addresses, read back as [macAddress]
 * @param deviceNames Match with device name, read back as [deviceName]
 */
open class BleDeviceScannerFilter(
    addresses: List<String> = emptyList(),
    deviceNames: List<DeviceNameFilter> = emptyList()
) {
    val macAddress: List<String> = addresses
    val deviceName: List<DeviceNameFilter> = deviceNames

    /**
     * The name filters written back as the comma-separated patterns that [DeviceNameFilter.parse]
     * reads, e.g. Contains("ab") and StartsWith("cd") give "*ab*,cd*".
     */
    fun deviceNamesString(): String = deviceName.joinToString(",") {
        // Any other filter is written as its bare value, with no *.
        when (it) {
            is DeviceNameFilter.Contains -> "*${it.value}*"
            is DeviceNameFilter.StartsWith -> "${it.value}*"
            is DeviceNameFilter.EndsWith -> "*${it.value}"
            else -> it.value
        }
    }

    /**
     * The MAC addresses joined with commas, as they are split again when read.
     */
    fun macAddressesString(): String = macAddress.joinToString(",")

    /**
     * Equal when both lists are equal, in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The check is on the base type, so a subclass instance with equal lists counts as equal.
        if (other !is BleDeviceScannerFilter) return false
        return macAddress == other.macAddress && deviceName == other.deviceName
    }

    override fun hashCode(): Int {
        // Built from the same two lists as equals, so equal filters give equal hashes.
        return 31 * macAddress.hashCode() + deviceName.hashCode()
    }
}
