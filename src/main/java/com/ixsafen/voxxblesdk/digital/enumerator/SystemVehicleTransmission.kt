/*
 * Maps a byte to a transmission kind and returns null for any value other than 0x00 or 0x01.
 */
package com.ixsafen.voxxblesdk.digital.enumerator

enum class SystemVehicleTransmission(val value: Byte) {
    AUTOMATIC(0x00),
    MANUAL(0x01),
    ;

    companion object {
        fun from(value: Byte): SystemVehicleTransmission? {
            return values().firstOrNull {
                it.value == value
            }
        }

    }
}
