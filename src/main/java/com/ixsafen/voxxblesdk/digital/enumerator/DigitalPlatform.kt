/*
 * Lists platform codes with boolean family checks. The isDigital check combines the three family
 * checks, so BITWRITER and UNKNOWN do not count as digital.
 */
package com.ixsafen.voxxblesdk.digital.enumerator

/**
 * Enum class regrouping device IDs for developer usage
 */
enum class DigitalPlatform(val code: Int) {
    DS4_MINI(923),
    DS4_PLUS(933),
    DS3_MINI(903),
    DS3_PLUS(913),
    CM_800(800),
    DBALL2(402),
    DB3(403),
    BITWRITER(11),
    UNKNOWN(-1);

    val isBitwriter: Boolean
        get() = this == BITWRITER

    val isDigital: Boolean
        get() = isDsFamily || isDbFamily || isCm800Family

    val isDs4: Boolean
        get() = this == DS4_MINI || this == DS4_PLUS

    val isDsFamily: Boolean
        get() = when (this) {
            DS4_MINI, DS4_PLUS, DS3_MINI, DS3_PLUS -> true
            else -> false
        }

    val isDbFamily: Boolean
        get() = when (this) {
            DBALL2, DB3 -> true
            else -> false
        }

    val isCm800Family: Boolean
        get() = this == CM_800

    companion object {
        /**
         * Returns null for an unlisted code rather than UNKNOWN; only a code of -1 yields UNKNOWN.
         */
        fun from(code: Int): DigitalPlatform? {
            return DigitalPlatform.values().firstOrNull {
                it.code == code
            }


        }
    }
}
