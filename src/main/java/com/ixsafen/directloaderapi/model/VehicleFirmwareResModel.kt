/*
 * Holds one firmware record as an immutable value with no logic of its own, so callers only
 * construct it and read its properties.
 */
package com.ixsafen.directloaderapi.model

/**
 * Because this is a data class, equals, hashCode, copy and toString cover every constructor
 * property, so two records with the same fields compare equal. Only popup, analogFeaturesVersion,
 * digitalFeaturesVersion, filenameORI, filenameRSR and filenameRXT accept null; every other
 * property needs a value at construction.
 */
data class VehicleFirmwareResModel(
    val firmwareId: Int,
    val firmwareName: String,
    val compatibilityId: Int,
    val ktp: Int,
    val kap: Int,
    val category: Int,
    val firmwareState: Int,
    val isRSR: Boolean,
    val isRXT: Boolean,
    val isSS: Boolean,
    val is3LS: Boolean,
    val isK2G: Boolean,
    val isCodeEntry: Boolean,
    val isEIPS: Boolean,
    val filename: String,
    val popup: Boolean?,
    val isAnalogFirmware: Boolean,
    val computedMajorVersion: Int,
    val firmwarePrefix: String,
    val firmwareVersion: String,
    val totalFunctions: Int,
    val analogFeaturesVersion: Int?,
    val digitalFeaturesVersion: Int?,
    val firmwareOrder: Int,
    val sortOrder: Int,
    val isThreeXLStopCompatible: Boolean,
    val filenameORI: String?,
    val filenameRSR: String?,
    val filenameRXT: String?,
    val sku: String,
    val productId: Int,
    val isTakeOverCompatible: Boolean,
    val supportsSecurityOnly: Boolean,
    val hasOEMRemoteFunctionality: Boolean,
    val supportsTemperatureSensor: Boolean,
    val computedCoreVersion: Int,
    val supportsManualTransmission: Boolean,
    val supportsD2D2: Boolean
)
