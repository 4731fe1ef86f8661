/*
 * Enumerates named NVFS variables, each with an internal name string and flags for whether it is
 * read-only and whether it needs a signature. The companion looks up entries by internal name with
 * linear scans and builds per-vehicle feature names from a fixed prefix and suffix. It also
 * reports whether a name needs a signature, falling back to a leading-underscore rule for names
 * outside the enum. It supplies a default byte payload for a variable that is absent and orders
 * names so that underscore-prefixed ones come first.
 */
package com.ixsafen.voxxblesdk.digital.installer.enumerator

enum class NvfsVariable(val internalName: String, val isReadOnly: Boolean, val requiresSignature: Boolean) {
    ANALOG_FEATURES("FEAT_DEI", isReadOnly = false, requiresSignature = false),
    ANALOG_FEATURES_VERSION("FEAT_DEI_VER", isReadOnly = false, requiresSignature = false),
    BRAND("BRAND", isReadOnly = false, requiresSignature = false),
    CONFIG_PORT("CONFIG_PORT", isReadOnly = false, requiresSignature = false),
    CONFIG_PORT_BKP("CONFIG_PORT_BKP", isReadOnly = false, requiresSignature = false),
    FIRMWARE_VERSION("BOOT_VER", isReadOnly = true, requiresSignature = false),
    FIRMWARE_DATE("BOOT_DATE", isReadOnly = true, requiresSignature = false),
    HARDWARE_ID("HW_ID", isReadOnly = true, requiresSignature = false),
    HARDWARE_VERSION("HW_VER", isReadOnly = true, requiresSignature = false),
    LOCK_START_3X("FOB_CTRL", isReadOnly = false, requiresSignature = false),
    MODULE_ID("ID", isReadOnly = true, requiresSignature = false),
    MODULE_ID_2("ID2", isReadOnly = true, requiresSignature = false),
    PLATFORM("PLATFORM", isReadOnly = true, requiresSignature = false),
    REMOTE_ID("RFID", isReadOnly = false, requiresSignature = false),
    SERIAL_NUMBER("SERNUM", isReadOnly = true, requiresSignature = false),
    SYSTEM_TYPE("SYS_TYPE", isReadOnly = false, requiresSignature = false),
    /**
     * This is the only entry with requiresSignature true, and its leading underscore matches the
     * fallback rule requiresSignature applies to unknown names, while the sorting comparator
     * places it ahead of the other names.
     */
    TRANSMISSION_TYPE("_MANUAL", isReadOnly = false, requiresSignature = true),
    XPRESSKIT_ID("XPRESSKIT_ID", isReadOnly = false, requiresSignature = false),
    BLE_INFO("BLE_INFO", isReadOnly = true, requiresSignature = false),
    TEMP_SENS("TEMPSENS", isReadOnly = false, requiresSignature = false),
    D2D("D2D", isReadOnly = false, requiresSignature = false),
    APP_D2D_TYPE("APP_D2D_TYPE", isReadOnly = false, requiresSignature = false),
    FEAT_RS("FEAT_RS", isReadOnly = false, requiresSignature = false),
    FEAT_RS_VER("FEAT_RS_VER", isReadOnly = false, requiresSignature = false),
    FIAT_BYPASS_CODE("FIAT_BYPASS_CODE", isReadOnly = false, requiresSignature = false),
    INSTALLATION_ID("INSTALLATION_ID", isReadOnly = false, requiresSignature = false),
    HARD_RESET("HARD_RESET", isReadOnly = false, requiresSignature = false),
    SS_STATUS("SS_STATUS", isReadOnly = false, requiresSignature = false),
    ;

    companion object {
        private const val DIGITAL_FEATURES_PREFIX = "FEAT_FW_"
        private const val DIGITAL_FEATURES_VERSION_SUFFIX = "_VER"
        const val BRAND_DATA_SIZE = 0x01
        const val REMOTE_ID_DATA_SIZE = 0x02

        const val TEMP_SENSOR_DATA_SIZE = 0x01

        const val SS_STATUS_SIZE = 0x08

        /**
         * Linear scan by exact, case-sensitive internal name that returns null for unknown names;
         * all internal names are distinct, so at most one entry can match.
         */
        fun from(internalName: String) = entries.find { it.internalName == internalName }

        /**
         * Builds feature name from a [vehicleCode]
         * Examples:
         * * K7 -> FEAT_FW_K7
         * * M6 -> FEAT_FW_M6
         */
        fun buildDigitalFeatureName(vehicleCode: String) = "$DIGITAL_FEATURES_PREFIX$vehicleCode"

        /**
         * Builds version feature name from a [vehicleCode]
         * Examples:
         * * K7 -> FEAT_FW_K7_VER
         * * M6 -> FEAT_FW_M6_VER
         */
        fun buildDigitalFeatureVersion(vehicleCode: String) =
            "$DIGITAL_FEATURES_PREFIX$vehicleCode$DIGITAL_FEATURES_VERSION_SUFFIX"

        /**
         * Receives a Nvfs [variableName] and returns if it requires a signature.
         * Gets the variable from the enum based on its internal name.
         */
        fun requiresSignature(variableName: String) = entries.find { it.internalName == variableName }
            ?.requiresSignature
            ?: variableName.startsWith("_") // Fallback to prevent null cases

        /**
         * For TRANSMISSION_TYPE's internal name this returns a one-byte array holding 0x00. Any
         * other name, known or unknown, makes the else branch return an empty array straight from
         * inside the when, so no default exists for it.
         */
        fun defaultValueIfNotPresent(variableName: String): ByteArray {
            val default: Byte = when (entries.find { it.internalName == variableName }) {
                TRANSMISSION_TYPE -> 0x00
                else -> return byteArrayOf()
            }

            return byteArrayOf(default)
        }

        /**
         * Example: (_MANUAL, BRAND) reaches the second branch and returns -1, so underscore names
         * lead, while (brand, BRAND) falls to the last branch and returns 0 under ignoreCase, so
         * the two count as equal. The case where only the second name starts with '_' has no
         * branch of its own and uses the plain case-insensitive comparison.
         */
        fun defaultSortingComparator() = Comparator<String> { first, second ->
            when {
                // Both start with '_': sorted alphabetically
                first.startsWith("_") && second.startsWith("_") -> {
                    first.compareTo(second, ignoreCase = true)
                }

                // Only the first one starts with '_'
                first.startsWith("_") -> {
                    -1
                }

                // Otherwise sorted alphabetically, ignoring case
                else -> first.compareTo(second, ignoreCase = true)
            }
        }
    }
}
