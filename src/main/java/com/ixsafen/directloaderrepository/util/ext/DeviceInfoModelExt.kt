/*
 * Converts a device info model into three other forms: a database row, an API request model and a
 * BLE settings model.
 */
package com.ixsafen.directloaderrepository.util.ext

import com.ixsafen.directloaderapi.model.DeviceInfoReqModel
import com.ixsafen.directloaderpersistence.database.model.DeviceInfoDbModel
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.voxxblesdk.digital.installer.model.BleSettingsModel
import com.ixsafen.voxxbyteutils.ext.printableString

fun DeviceInfoModel.toDbModel(): DeviceInfoDbModel {
    // Dates are stored as epoch milliseconds and stay null when unset. Supported regions are
    // joined by commas from their codes, so regions with codes 1 and 44 become "1,44", and an
    // empty list gives an empty string. Scan record bytes are stored as their printable string.
    return DeviceInfoDbModel(
        deviceName = deviceName,
        moduleId = moduleId,
        kitId = kitId,
        deviceMacAddress = deviceMacAddress,
        deviceAlias = deviceAlias,
        platformName = platformName,
        platformId = platformId,
        productId = productId,
        productLineGroupId = productLineGroupId,
        productLineGroupName = productLineGroupName,
        productImageUrl = productImageUrl,
        sku = sku,
        upc = upc,
        lastConnectedDate = lastConnectedDate?.toEpochMilli(),
        lastDisconnectedDate = lastConnectedDate?.toEpochMilli(),
        supportedCountryRegions = supportedCountryRegions.joinToString(",") { it.code.toString() },
        scanRecordBytes = scanRecordBytes?.printableString(),
        shouldUseBleCompatibilityMode = shouldUseBleCompatibilityMode,
        shouldTestForBleCompatibilityMode = shouldTestForBleCompatibilityMode,
        bleFirmwareVersion = bleFirmwareVersion,
        bleNewFirmwareVersion = bleNewFirmwareVersion,
        bleNewFirmwareVersionUrl = bleNewFirmwareVersionUrl,
        isNewBleFirmwareMandatory = isNewBleFirmwareMandatory,
    )
}

fun DeviceInfoModel.toApi(): DeviceInfoReqModel {
    // The request leaves out the alias, product line group name, image URL, dates, regions, scan
    // record and BLE fields. A null platformName is sent as an empty string.
    return DeviceInfoReqModel(
        moduleId = moduleId,
        kitId = kitId,
        deviceName = deviceName,
        deviceMacAddress = deviceMacAddress,
        platformName = platformName ?: "",
        platformId = platformId,
        productLineGroupId = productLineGroupId,
        productId = productId,
        sku = sku,
        upc = upc,
    )
}

fun DeviceInfoModel.toBleSettingsModel(): BleSettingsModel {
    // Only the device name and the two compatibility mode flags carry over.
    return BleSettingsModel(
        deviceName = deviceName,
        shouldUseBleCompatibilityMode = shouldUseBleCompatibilityMode,
        shouldTestForBleCompatibilityMode = shouldTestForBleCompatibilityMode,
    )
}
