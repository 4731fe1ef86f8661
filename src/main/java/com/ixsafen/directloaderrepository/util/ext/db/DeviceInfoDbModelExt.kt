/*
 * Turns a stored device row into the device domain model, decoding columns kept as numbers or
 * strings into enums, instants and bytes.
 */
package com.ixsafen.directloaderrepository.util.ext.db

import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderpersistence.database.model.DeviceInfoDbModel
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.voxxblesdk.digital.enumerator.DigitalPlatform
import com.ixsafen.voxxbyteutils.ext.hexToByteArray
import com.ixsafen.voxxcore.util.extension.toInstant

/**
 * A null platformId is looked up as 0, and any id that DigitalPlatform.from does not recognize
 * becomes UNKNOWN. The two dates go through toInstant only when present, and scanRecordBytes is
 * hex-decoded into a byte list or stays null.
 */
fun DeviceInfoDbModel.toDomain() = DeviceInfoModel(
    moduleId = moduleId,
    kitId = kitId,
    deviceName = deviceName,
    deviceMacAddress = deviceMacAddress,
    deviceAlias = deviceAlias,
    platformName = platformName,
    platformId = platformId,
    platform = DigitalPlatform.from(platformId ?: 0) ?: DigitalPlatform.UNKNOWN,
    productId = productId,
    productLineGroupId = productLineGroupId,
    productLineGroupName = productLineGroupName,
    productImageUrl = productImageUrl,
    sku = sku,
    upc = upc,
    lastConnectedDate = lastConnectedDate?.toInstant(),
    lastDisconnectedDate = lastDisconnectedDate?.toInstant(),
    bleFirmwareVersion = bleFirmwareVersion,
    bleNewFirmwareVersion = bleNewFirmwareVersion,
    bleNewFirmwareVersionUrl = bleNewFirmwareVersionUrl,
    isNewBleFirmwareMandatory = isNewBleFirmwareMandatory,
    supportedCountryRegions = supportedCountryRegions?.split(",")?.mapNotNull {
        // supportedCountryRegions is a comma-separated string. Each piece that is not an integer
        // is looked up as -1, and mapNotNull drops every lookup that returns null. A space breaks
        // toIntOrNull, so "1, 2" looks up 1 and -1. A null column gives an empty list.
        CountryRegion.from(it.toIntOrNull() ?: -1)
    } ?: emptyList(),
    scanRecordBytes = scanRecordBytes?.hexToByteArray()?.toList(),
    shouldUseBleCompatibilityMode = shouldUseBleCompatibilityMode,
    shouldTestForBleCompatibilityMode = shouldTestForBleCompatibilityMode
)
