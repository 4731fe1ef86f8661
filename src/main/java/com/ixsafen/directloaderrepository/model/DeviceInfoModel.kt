/*
 * Holds what is known about one device: its identity, product details, connection times, firmware
 * update data and raw scan record. Device-kind flags are computed once from deviceName at
 * construction, while family and pairing state are recomputed on every read from platformId and
 * scanRecordBytes. The new-firmware fields are mutable so clearNewBleFirmwareData can reset them
 * in place, whereas cloneErasingForNewConnection returns a new instance instead.
 */
package com.ixsafen.directloaderrepository.model

import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.voxxblesdk.digital.enumerator.DeviceFamily
import com.ixsafen.voxxblesdk.digital.enumerator.DigitalPlatform
import com.ixsafen.voxxblesdk.digital.util.ByteUtils
import com.ixsafen.voxxblesdk.digital.util.extension.isDirectLoaderDevice
import com.ixsafen.voxxblesdk.digital.util.extension.isPeripheralDevice
import com.ixsafen.voxxblesdk.digital.util.extension.isSystemDevice
import java.time.Instant

data class DeviceInfoModel(
    val moduleId: String,
    val kitId: String,
    val deviceName: String,
    val deviceMacAddress: String,
    val deviceAlias: String?,
    val platformName: String?,
    val platformId: Int?,
    val platform: DigitalPlatform,
    val productId: Int?,
    val productLineGroupId: Int?,
    val productLineGroupName: String?,
    val productImageUrl: String?,
    val sku: String?,
    val upc: String?,
    val lastConnectedDate: Instant?,
    val lastDisconnectedDate: Instant?,
    var bleFirmwareVersion: Int?,
    var bleNewFirmwareVersion: Int?,
    var bleNewFirmwareVersionUrl: String?,
    var isNewBleFirmwareMandatory: Boolean,
    val supportedCountryRegions: List<CountryRegion>,
    val scanRecordBytes: List<Byte>?,
    val shouldUseBleCompatibilityMode: Boolean,
    val shouldTestForBleCompatibilityMode: Boolean
) {
    /**
     * Declared in the body rather than the constructor, so copy, equals, hashCode and toString
     * ignore it, and every instance has 3 ports.
     */
    val numberOfPorts: Int = DEFAULT_DIGITAL_NUMBER_OF_PORTS
    /**
     * Evaluated once when the object is built; since copy calls the constructor, each clone
     * recomputes these from the same deviceName.
     */
    val isDirectLoader: Boolean = deviceName.isDirectLoaderDevice()
    val isSystemDevice: Boolean = deviceName.isSystemDevice()
    val isPeripheralDevice: Boolean = deviceName.isPeripheralDevice()

    /**
     * A null platformId is passed to DeviceFamily.from as 0, and the lookup runs on every read.
     */
    val deviceFamily: DeviceFamily get() = DeviceFamily.from(platformId ?: 0x00)

    /**
     * False whenever scanRecordBytes is null, which includes every result of
     * cloneErasingForNewConnection.
     */
    val isPairingMode: Boolean get() = scanRecordBytes?.let { ByteUtils.isPairingMode(it) } ?: false

    val isInstallerAllowed: Boolean get() = scanRecordBytes?.let { ByteUtils.isPairingMode(it) } ?: false

    companion object {
        const val DEFAULT_DIGITAL_NUMBER_OF_PORTS = 3

        fun dummy() = DeviceInfoModel(
            moduleId = "1",
            kitId = "-",
            deviceName = "dummy",
            deviceMacAddress = "00:00:00:00:00",
            deviceAlias = "dummy",
            platformName = null,
            platformId = null,
            platform = DigitalPlatform.UNKNOWN,
            productId = null,
            productLineGroupId = null,
            productLineGroupName = null,
            productImageUrl = null,
            sku = null,
            upc = null,
            lastConnectedDate = null,
            lastDisconnectedDate = null,
            bleFirmwareVersion = null,
            bleNewFirmwareVersion = null,
            bleNewFirmwareVersionUrl = null,
            isNewBleFirmwareMandatory = false,
            supportedCountryRegions = CountryRegion.entries.toList(),
            scanRecordBytes = null,
            shouldUseBleCompatibilityMode = false,
            shouldTestForBleCompatibilityMode = true
        )
    }

    /**
     * Resets only the pending-update fields in place; the installed bleFirmwareVersion is kept.
     */
    fun clearNewBleFirmwareData() {
        bleNewFirmwareVersion = null
        bleNewFirmwareVersionUrl = null
        isNewBleFirmwareMandatory = false
    }

    /**
     * Keeps moduleId, deviceName, MAC address, alias, connection dates, regions and both
     * compatibility flags. kitId is non-nullable, so it is set to an empty string rather than
     * null.
     */
    fun cloneErasingForNewConnection(): DeviceInfoModel = this.copy(
        kitId = "",
        platformName = null,
        platformId = null,
        platform = DigitalPlatform.UNKNOWN,
        productId = null,
        productLineGroupId = null,
        productLineGroupName = null,
        productImageUrl = null,
        sku = null,
        upc = null,
        bleFirmwareVersion = null,
        bleNewFirmwareVersion = null,
        bleNewFirmwareVersionUrl = null,
        isNewBleFirmwareMandatory = false,
        scanRecordBytes = null
    )
}
