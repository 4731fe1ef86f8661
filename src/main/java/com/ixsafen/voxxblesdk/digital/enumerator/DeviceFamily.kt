/*
 * Groups platform codes into families. The from function returns the first family, in declaration
 * order, whose codes include the given one and falls back to UNKNOWN, so it never returns null.
 */
package com.ixsafen.voxxblesdk.digital.enumerator

/**
 * Enum class regrouping device families for developer usage
 */
enum class DeviceFamily(vararg val platforms: Int) {
    CM800_FAMILY(DigitalPlatform.CM_800.code),
    DB_FAMILY(DigitalPlatform.DBALL2.code, DigitalPlatform.DB3.code),
    DS_FAMILY(DigitalPlatform.DS3_MINI.code, DigitalPlatform.DS3_PLUS.code, DigitalPlatform.DS4_MINI.code, DigitalPlatform.DS4_PLUS.code),
    KS1BT(10),
    BITWRITER(DigitalPlatform.BITWRITER.code),
    UNKNOWN(-1);

    companion object{
        fun from(platform: Int): DeviceFamily {
            return DeviceFamily.values().firstOrNull{
                it.platforms.contains(platform)
            } ?: UNKNOWN
        }
    }
}
