/*
 * Holds one vehicle firmware record as an immutable data class and derives version flags from its
 * text fields. The major version is parsed from the dotted firmwareVersion string, not taken from
 * computedMajorVersion. Comparing it with a shared threshold decides the core and analog
 * third-party flags. A companion factory builds a zero and blank instance.
 */
package com.ixsafen.directloaderrepository.model

import com.ixsafen.directloaderrepository.enumerator.VehicleFirmwareState

/**
 * Equality, hashCode and copy use only the constructor parameters, so the body's derived vals are
 * recomputed from them for each copy.
 */
data class DigitalSystemVehicleFirmwareModel(
    val firmwareId: Int,
    val firmwareName: String,
    val compatibilityId: Int,
    val ktp: Int,
    val kap: Int,
    val category: Int,
    val firmwareState: VehicleFirmwareState,
    val isRSR: Boolean,
    val isRXT: Boolean,
    val isSS: Boolean,
    val is3LS: Boolean,
    val isK2Go: Boolean,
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
    val supportsD2D2: Boolean,
) {
    // Falls back to 1 when the version has no numeric major part
    val majorVersion = firmwareVersion.split(".").firstOrNull()?.toIntOrNull() ?: 1
    /**
     * Takes the text after the last dot: "AB.CD.EF" gives "EF", and a prefix with no dot is
     * returned whole.
     */
    val vehicleCode = firmwarePrefix.split(".").lastOrNull() ?: ""
    /**
     * Fixed when the object is built: "3.12" parses to 3 and gives true, while "" falls back to 1
     * and gives false.
     */
    val isCore = majorVersion >= MIN_FW_VERSION_THIRD_PARTY

    val isDigitalFirmware get() = isAnalogFirmware.not()

    /**
     * Needs both conditions: analog firmware at "2.9" gives false, and digital firmware at "4.0"
     * gives false too.
     */
    val canConfigureAnalogThirdParty: Boolean
        get() = isAnalogFirmware && majorVersion >= MIN_FW_VERSION_THIRD_PARTY

    companion object {
        /**
         * One threshold shared by isCore and canConfigureAnalogThirdParty, so changing it moves
         * both flags together.
         */
        const val MIN_FW_VERSION_THIRD_PARTY = 3

        /**
         * With firmwareVersion blank, majorVersion becomes 1, isCore is false and vehicleCode is
         * "". Since isAnalogFirmware is false, isDigitalFirmware is true.
         */
        fun empty() = DigitalSystemVehicleFirmwareModel(
            firmwareId = 0,
            firmwareName = "",
            compatibilityId = 0,
            ktp = 0,
            kap = 0,
            category = 0,
            firmwareState = VehicleFirmwareState.UNKNOWN,
            isRSR = false,
            isRXT = false,
            isSS = false,
            is3LS = false,
            isK2Go = false,
            isCodeEntry = false,
            isEIPS = false,
            filename = "",
            popup = false,
            isAnalogFirmware = false,
            computedMajorVersion = 0,
            firmwarePrefix = "",
            firmwareVersion = "",
            totalFunctions = 0,
            analogFeaturesVersion = 0,
            digitalFeaturesVersion = 0,
            firmwareOrder = 0,
            sortOrder = 0,
            isThreeXLStopCompatible = false,
            filenameORI = "",
            filenameRSR = "",
            filenameRXT = "",
            sku = "",
            productId = 0,
            isTakeOverCompatible = false,
            supportsSecurityOnly = false,
            hasOEMRemoteFunctionality = false,
            supportsTemperatureSensor = false,
            computedCoreVersion = 0,
            supportsManualTransmission = false,
            supportsD2D2 = false,
        )
    }
}
