/*
 * Describes one firmware record from a JSON response, which Moshi turns into an immutable data
 * class whose properties map one-to-one to wire keys.
 */
package com.ixsafen.directloaderapi.model.json.res

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonFirmwareResModel(
    @Json(name = "compatibilityID") val compatibilityId: Int,
    @Json(name = "firmwareID") val firmwareId: Int,
    @Json(name = "firmwarename") val firmwareName: String,
    @Json(name = "ktp") val ktp: Int,
    @Json(name = "kap") val kap: Int,
    @Json(name = "category") val category: Int,
    @Json(name = "firmwareState") val firmwareState: Int,
    @Json(name = "isRSR") val isRSR: Boolean,
    @Json(name = "isRXT") val isRXT: Boolean,
    @Json(name = "isSS") val isSS: Boolean,
    @Json(name = "is3LS") val is3LS: Boolean,
    @Json(name = "isK2G") val isK2G: Boolean,
    @Json(name = "isCodeEntry") val isCodeEntry: Boolean,
    @Json(name = "isEIPS") val isEIPS: Boolean,
    @Json(name = "fileName") val fileName: String,
    @Json(name = "popup") val popup: Boolean?,
    @Json(name = "isAnalogFirmware") val isAnalogFirmware: Boolean,
    @Json(name = "computedMajorVersion") val computedMajorVersion: Int,
    @Json(name = "firmwarePrefix") val firmwarePrefix: String,
    @Json(name = "firmwareVersion") val firmwareVersion: String,
    @Json(name = "totalFunctions") val totalFunctions: Int,
    @Json(name = "analogfeaturesversion") val analogFeaturesVersion: Int?,
    @Json(name = "digitalfeaturesrsrversion") val digitalFeaturesRSRVersion: Int?,
    @Json(name = "firmwareOrder") val firmwareOrder: Int,
    @Json(name = "sortorder") val sortOrder: Int,
    @Json(name = "threexlStopCompatible") val threeXLStopCompatible: Boolean,
    @Json(name = "filenameORI") val filenameORI: String?,
    @Json(name = "filenameRSR") val filenameRSR: String?,
    @Json(name = "filenameRXT") val filenameRXT: String?,
    @Json(name = "sku") val sku: String,
    @Json(name = "productid") val productId: Int,
    @Json(name = "takeOverCompatible") val takeOverCompatible: Boolean,
    @Json(name = "supportSecurityOnly") val supportSecurityOnly: Boolean,
    @Json(name = "supportsTemperatureSensor") val supportsTemperatureSensor: Boolean,
    @Json(name = "tharnesses") val tHarnesses: String?
)
