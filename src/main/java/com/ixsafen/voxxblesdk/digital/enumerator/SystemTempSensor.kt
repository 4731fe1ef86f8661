/*
 * Maps a byte to a temperature sensor kind and returns null for any byte not listed.
 */
package com.ixsafen.voxxblesdk.digital.enumerator

enum class SystemTempSensor(val value: Byte) {
    NONE(0x00),
    TWO_WIRES(0x01),
    SHOCK(0x02),
    ;

    companion object {
        fun from(value: Byte): SystemTempSensor? {
            return values().firstOrNull {
                it.value == value
            }
        }

    }
}
