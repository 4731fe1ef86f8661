package com.ixsafen.directloaderpersistence.database.model

/**
 * Row of stored device data; four identity strings and the two compatibility-mode flags are
 * non-null, while metadata and firmware fields may be null when unknown. Data-class equality
 * compares every field.
 */
data class DeviceInfoDbModel(
    val deviceName: String,
    val moduleId: String,
    val kitId: String,
    val deviceMacAddress: String,
    val deviceAlias: String?,
    val platformName: String?,
    val platformId: Int?,
    val productId: Int?,
    val productLineGroupId: Int?,
    val productLineGroupName: String?,
    val productImageUrl: String?,
    val sku: String?,
    val upc: String?,
    val lastConnectedDate: Long?,
    val lastDisconnectedDate: Long?,
    val supportedCountryRegions: String?,
    val scanRecordBytes: String?,
    val shouldUseBleCompatibilityMode: Boolean,
    val shouldTestForBleCompatibilityMode: Boolean,
    val bleFirmwareVersion: Int?,
    val bleNewFirmwareVersion: Int?,
    val bleNewFirmwareVersionUrl: String?,
    val isNewBleFirmwareMandatory: Boolean
)
