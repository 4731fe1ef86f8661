/*
 * Maps name prefixes to device types by exact string match and returns null when none matches.
 */
package com.ixsafen.voxxblesdk.digital.enumerator

/*
 * Available Digital device types
 * Group and manage prefix, type of devices...
 */
enum class DigitalDeviceType constructor(val prefix: String) {
    DIRECTLOADER("DEIX"),
    SYSTEM("DEI-"),
    PERIPHERAL("DEIP"),
    DS4EK("XX-XXXXXXX"),
    UNKNOWN("UNKNOWN-{}#_$")
    ;

    companion object {
        fun from(prefix: String): DigitalDeviceType? {
            return values().firstOrNull { it.prefix == prefix }
        }

        /**
         * The DS4EK and UNKNOWN prefixes are left out of this list.
         */
        fun allPrefixes(): List<String> {
            return listOf(DIRECTLOADER.prefix, SYSTEM.prefix, PERIPHERAL.prefix)
        }
    }
}
