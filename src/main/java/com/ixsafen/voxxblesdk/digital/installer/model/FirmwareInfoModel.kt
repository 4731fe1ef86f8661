package com.ixsafen.voxxblesdk.digital.installer.model

/**
 * FirmwareInfoModel
 *
 * Model class that represents the firmware configuration and capabilities for a specific device.
 * It organizes firmware details, including version information, compatibility details, supported features,
 * and function configurations. This model provides key insights into the firmware state and features available.
 *
 * Fields:
 * - name (String): The name of the firmware.
 * - version (String): The version of the firmware.
 * - firmwareType (FirmwareType): The type of the firmware (ANALOG or DIGITAL).
 * - isKey2GoCompatible (Boolean): Indicates if the firmware supports KEY2GO functionality.
 * - is3xLockStartCompatible (Boolean): Indicates if the firmware supports 3X-LOCK START functionality.
 * - analogFeaturesVersion (Int): The version of the analog features supported.
 * - digitalFeaturesVersion (Int): The version of the digital features supported.
 * - isSecurityOnly (Boolean): Indicates if the firmware is configured for security-only devices.
 * - hasOEMRemoteFunctionality (Boolean): Indicates if the firmware supports OEM-specific remote functionality.
 * - supportsTemperatureSensor (Boolean): Indicates if the firmware supports a temperature sensor.
 * - compatibilityId (Int): An ID to check compatibility with different platforms or configurations.
 * - isRsRCompatible (Boolean): Indicates if the firmware is RsR compatible.
 * - isRxTCompatible (Boolean): Indicates if the firmware is RxT compatible.
 * - isSmartStart (Boolean): Indicates if the firmware supports smart start functionality.
 * - isCodeEntry (Boolean): Indicates if the firmware supports code entry functionality.
 * - isEIPS (Boolean): Indicates if the firmware is an EIPS firmware.
 * - computedMajorVersion (Int): The computed major version of the firmware.
 * - totalFunctions (Int): The total number of functions supported by the firmware.
 * - supportsTHarness (Boolean): Indicates if the firmware supports the T Harness feature.
 *
 * Nested Enum:
 * - FirmwareType: Represents the type of firmware, either ANALOG or DIGITAL.
 */
data class FirmwareInfoModel(
    val name: String,
    val version: String,
    val firmwareType: FirmwareType,
    val isKey2GoCompatible: Boolean,
    val is3xLockStartCompatible: Boolean,
    val analogFeaturesVersion: Int = 0,
    val digitalFeaturesVersion: Int = 0,
    val isSecurityOnly: Boolean = false,
    val hasOEMRemoteFunctionality: Boolean,
    val supportsTemperatureSensor: Boolean,
    val compatibilityId: Int,
    val isRsRCompatible: Boolean,
    val isRxTCompatible: Boolean,
    val isSmartStart: Boolean,
    val isCodeEntry: Boolean = false,
    val isEIPS: Boolean = false,
    val computedMajorVersion: Int,
    val totalFunctions: Int,
    val supportsTHarness: Boolean
) {
    /**
     * The FirmwareType enum represents the type of firmware, either ANALOG or DIGITAL.
     */
    enum class FirmwareType {
        /**
         * The analogFeaturesVersion and digitalFeaturesVersion fields default to 0, so a model
         * built without them reports version 0 for both feature sets whatever this type is.
         */
        ANALOG,
        /**
         * Other fields also fall back to defaults when omitted: isSecurityOnly, isCodeEntry and
         * isEIPS start as false. Every other field has no default and must be passed in by the
         * caller.
         */
        DIGITAL
    }
}
