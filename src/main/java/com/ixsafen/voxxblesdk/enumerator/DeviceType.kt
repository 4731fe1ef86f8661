/*
 * Maps device type codes to enum entries, with lookup by exact code.
 */
package com.ixsafen.voxxblesdk.enumerator

// DEIX = DirectLoader
// DEI = System
// DEIP = Peripheral
enum class DeviceType(val code: String) {
    DIRECTLOADER("DEIX"),
    SYSTEM("DEI"),
    PERIPHERAL("DEIP"),

    KS1BT("KS1BT"),

    UNKNOWN("UNKNOWN");

    companion object {
        /**
         * Case-sensitive exact match on code; returns null, not UNKNOWN, when nothing matches.
         */
        fun from(code: String): DeviceType? {
            return entries.firstOrNull { it.code == code }
        }
    }
}
