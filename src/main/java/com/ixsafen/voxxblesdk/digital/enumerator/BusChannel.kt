/*
 * Models the one-byte channel a bus message refers to: from maps bytes 0x00 to 0x03 onto named
 * objects and wraps any other byte in Other.
 */
package com.ixsafen.voxxblesdk.digital.enumerator

import com.ixsafen.voxxbyteutils.ext.printableString

sealed class BusChannel(val value: Byte) {
    data object Global : BusChannel(GLOBAL_VALUE)
    data object Shock : BusChannel(SHOCK_VALUE)
    data object Tilt : BusChannel(TILT_VALUE)
    data object Temp : BusChannel(TEMP_VALUE)
    class Other(value: Byte) : BusChannel(value)

    /**
     * Replaces the generated data-object toString, so every case, Other included, prints its
     * simple class name followed by printableString of the byte.
     */
    override fun toString(): String = "${javaClass.simpleName} - ${value.printableString()}"

    companion object {
        fun from(value: Byte): BusChannel {
            return when (value) {
                GLOBAL_VALUE -> Global
                SHOCK_VALUE -> Shock
                TILT_VALUE -> Tilt
                TEMP_VALUE -> Temp
                else -> Other(value)
            }
        }

        const val GLOBAL_VALUE: Byte = 0x00
        const val SHOCK_VALUE: Byte = 0x01
        const val TILT_VALUE: Byte = 0x02
        const val TEMP_VALUE: Byte = 0x03
    }
}
