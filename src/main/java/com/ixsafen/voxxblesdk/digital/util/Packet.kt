/*
 * Holds packet framing bytes and reports which byte values must be escaped.
 */
package com.ixsafen.voxxblesdk.digital.util

internal data object Packet {

    const val START_OF_PACKET = 0xAA

    const val END_OF_PACKET = 0xBB

    const val DATA_ESCAPE_SEQUENCE = 0xCC

    const val END_OF_STRING = 0x00

    const val MAX_LEGACY_STRING_LENGTH = 255

    /**
     * Compares against signed bytes, so 0xAA matches -86.
     */
    fun isEscapableValue(value: Byte) =
        value == START_OF_PACKET.toByte() ||
            value == END_OF_PACKET.toByte() ||
            value == DATA_ESCAPE_SEQUENCE.toByte()
}
