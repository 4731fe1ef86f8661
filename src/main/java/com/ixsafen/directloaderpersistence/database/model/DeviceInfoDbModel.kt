/*
 * Describes, as a Room entity, one row of the device_info table: a device's identity and MAC
 * address, product and platform details, last connect and disconnect times as Long values, and BLE
 * firmware and compatibility-mode settings. Nullable Kotlin types become nullable columns, so only
 * the name, module, kit, MAC address and the three Boolean flags must be present in every row.
 */
package com.ixsafen.directloaderpersistence.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Because deviceName is the only primary key, no two rows can share a name. moduleId, sku and upc
 * have no ColumnInfo, so Room names their columns after the properties.
 */
@Entity(tableName = "device_info")
data class DeviceInfoDbModel(
    @PrimaryKey
    @ColumnInfo(name = "device_name")
    val deviceName: String,
    val moduleId: String,
    @ColumnInfo(name = "kit_id")
    val kitId: String,
    @ColumnInfo(name = "device_mac_address")
    val deviceMacAddress: String,
    @ColumnInfo(name = "device_alias")
    val deviceAlias: String?,
    @ColumnInfo(name = "platform_name")
    val platformName: String?,
    @ColumnInfo(name = "platform_id")
    val platformId: Int?,
    @ColumnInfo(name = "product_id")
    val productId: Int?,
    @ColumnInfo(name = "product_line_group_id")
    val productLineGroupId: Int?,
    @ColumnInfo(name = "product_line_group_name")
    val productLineGroupName: String?,
    @ColumnInfo(name = "product_image_url")
    val productImageUrl: String?,
    val sku: String?,
    val upc: String?,
    @ColumnInfo(name = "last_connected_date")
    val lastConnectedDate: Long?,
    @ColumnInfo(name = "last_disconnected_date")
    val lastDisconnectedDate: Long?,
    @ColumnInfo(name = "supported_country_regions")
    val supportedCountryRegions: String?,
    @ColumnInfo(name = "scan_record_bytes")
    val scanRecordBytes: String?,
    @ColumnInfo(name = "should_use_ble_compatibility_mode")
    val shouldUseBleCompatibilityMode: Boolean,
    @ColumnInfo(name = "should_test_for_ble_compatibility_mode")
    val shouldTestForBleCompatibilityMode: Boolean,
    @ColumnInfo(name = "ble_firmware_version")
    val bleFirmwareVersion: Int?,
    @ColumnInfo(name = "ble_new_firmware_version")
    val bleNewFirmwareVersion: Int?,
    @ColumnInfo(name = "ble_new_firmware_version_url")
    val bleNewFirmwareVersionUrl: String?,
    @ColumnInfo(name = "is_new_ble_firmware_mandatory")
    val isNewBleFirmwareMandatory: Boolean
)
