/*
 * Bit, nibble and formatting helpers for single bytes; the printable forms wrap the byte in a
 * one-element array and reuse the ByteArray formatters.
 */
package com.ixsafen.voxxbyteutils.ext

import com.ixsafen.voxxbyteutils.Constants
import java.util.Locale

private const val ASCII_MIN_VALID_HEX_CHARS: Int = 0x21

private const val ASCII_DEL_CHAR: Int = 0x7F

private const val BYTE_FF: Int = 0xFF

fun Byte.printableString(): String {
    return byteArrayOf(this).printableString()
}

fun Byte.printableDecimalString(): String {
    return byteArrayOf(this).printableDecimalString()
}

fun Byte.printableBinaryString(): String {
    return byteArrayOf(this).printableBinaryString()
}

/**
 * Index must be 0..7, otherwise IllegalStateException; e.g. 0x01.setBit(3) gives 0x09.
 */
fun Byte.setBit(bitIndex: Int): Byte {
    if (bitIndex < 0 || bitIndex >= 8) {
        throw IllegalStateException("Invalid Bit Index, it must be between 0 and 7")
    }
    return (toInt() or (1 shl bitIndex)).toByte()
}

fun Byte.unsetBit(bitIndex: Int): Byte {
    if (bitIndex < 0 || bitIndex >= 8) {
        throw IllegalStateException("Invalid Bit Index, it must be between 0 and 7")
    }
    return (toInt() and (1 shl bitIndex).inv()).toByte()
}

fun Byte.updateByte(bitIndex: Int, isSet: Boolean): Byte {
    return if (isSet) {
        this.setBit(bitIndex)
    } else {
        this.unsetBit(bitIndex)
    }
}

fun Byte.toBinaryString(): String {
    // %8s left-pads the unsigned base-2 text with spaces, which are then turned into zeros: 5
    // becomes 00000101.
    return String.format(Locale.getDefault(),"%8s", this.toUnsignedInt().toString(2)).replace(" ".toRegex(), "0")
}

/**
 * Returns if the byte is a valid ASCII value.
 *
 * @return `true` if the byte is a valid ASCII char.
 */
fun Byte.isValidASCIIString(): Boolean {
    val unsignedByte = toUnsignedInt()
    // Accepts 0x21 up to 0xFE except 0x7F, so space and control bytes are rejected.
    return unsignedByte >= ASCII_MIN_VALID_HEX_CHARS && unsignedByte != ASCII_DEL_CHAR && unsignedByte != BYTE_FF
}

fun Byte.highNibble(): Byte {
    // toInt sign-extends, so the mask after the shift keeps only four bits: 0xAB gives 0x0A.
    return ((this.toInt() shr 4) and 0x0F).toByte()
}

fun Byte.isBitSet(bitIndex: Int): Boolean {
    return toInt() and (1 shl bitIndex) == (1 shl bitIndex)
}

fun Byte.isNewLine(): Boolean {
    return this == Constants.Byte.NEW_LINE.toByte()
}

fun Byte.lowNibble(): Byte {
    return (toInt() and 0x0F).toByte()
}

fun Byte.toUnsignedInt(): Int {
    // Masking undoes sign extension, mapping -1 to 255.
    return toInt() and 0xFF
}
