/*
 * Maps integer flash-result codes to enum constants: one success value, and failure values that
 * name the step that failed.
 */
package com.ixsafen.directloaderapi.enumerator

enum class ApiFlashResult(val value: Int) {
    SUCCESS(1),
    FAILED_FIRMWARE_FLASH(2),
    FAILED_AT_BRAND(3),
    FAILED_AT_SYSTEM_TYPE(4),
    FAILED_AT_FEATURES(5),
    FAILED_AT_EIPS(6),
    FAILED_AT_D2D_TYPE(7),
    FAILED_AT_SYSTEM_TYPE_FACTORY(8),
    FAILED_AT_DELETE_DATA_FEATURES(9),
    FAILED_AT_WRITE_DATA_FEATURES(10),
    FAILED_AT_DELETE_ANALOG_FEATURES(11),
    FAILED_AT_WRITE_ANALOG_FEATURES(12),
    FAILED_AT_WRITE_FOB(13),
    FAILED_AT_WRITE_XPRESSKITID(14),
    FAILED_AT_DELETE_SS_STATUS(15),
    FAILED_AT_WRITE_ANALOG_FEATURES_VERSION(16),
    FAILED_AT_RESET_ALL_VARIABLES(17),
    FAILED_AT_WRITE_CODE_ENTRY(18),
    FAILED_AT_WRITE_DATA_FEATURES_RSR(19),
    FAILED_AT_REDUMP(20),
    FAILED_AT_D2D(21),
    FAILED_AT_W2W(22),
    FAILED_AT_DETECT(23),
    /**
     * No constant carries code 24. So from(24) returns null, as does any code outside 1 to 27.
     */
    FAILED_AT_WRITE_SOME_VARIABLE(25),
    FAILED_AT_DTR(26),
    FAILED_AT_FIRMWARE(27);

    companion object {
        fun from(code: Int) = ApiFlashResult.values().firstOrNull { it.value == code }
    }
}
