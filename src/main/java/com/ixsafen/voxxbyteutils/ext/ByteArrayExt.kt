/*
 * Extension helpers on byte arrays: hex, decimal and binary text for logs, conversion of bytes to
 * an Int, trimming and padding at either end, and index access that throws or returns null.
 * toIntFromBigEndian builds on toInt, and the positional getters go through getByIndex and
 * getByIndexOrNull.
 */
package com.ixsafen.voxxbyteutils.ext

import java.util.Locale
import java.util.NoSuchElementException

const val FOURTH_INDEX: Int = 3
const val SECOND_INDEX: Int = 1
const val THIRD_INDEX: Int = 2

fun ByteArray.printableString(): String {
    // %02X formats a negative Byte as its unsigned value, so -1 prints as FF; bytes are joined
    // with single spaces.
    return joinToString(separator = " ") { String.format(Locale.getDefault(), "%02X", it) }
}

fun ByteArray.printableDecimalString(): String {
    return joinToString(separator = " ") { it.toUnsignedInt().toString() }
}

fun List<Byte>.printableString(): String {
    return joinToString(separator = " ") { String.format(Locale.getDefault(), "%02X", it) }
}

fun ByteArray.printableBinaryString(): String {
    return joinToString(separator = " ") { it.toBinaryString() }
}

fun List<Byte>.printableBinaryString(): String {
    return joinToString(separator = " ") { it.toBinaryString() }
}

fun ByteArray.toHexString(): String {
    return joinToString(separator = "") { String.format(Locale.getDefault(), "%02X", it) }
}

fun ByteArray.toBinaryString(): String {
    return joinToString(separator = "") { it.toBinaryString() }
}

/**
 * Skips leading zero bytes, then ORs each remaining byte, masked to 0..255, in at 8 bits per
 * position so the first kept byte is most significant; e.g. 00 01 02 gives 0x0102 = 258, and an
 * empty or all-zero array gives 0.
 */
fun ByteArray.toInt(): Int {
    val bytesWithoutLeadingNil = mutableListOf<Byte>()
    var noneZeroByteFound = false
    for (byte in this) {
        if (noneZeroByteFound) {
            bytesWithoutLeadingNil.add(byte)
        } else if (byte != 0.toByte()) {
            bytesWithoutLeadingNil.add(byte)
            noneZeroByteFound = true
        }
    }
    var result = 0
    for (i in bytesWithoutLeadingNil.indices) {
        result = result or (byteArrayOf(bytesWithoutLeadingNil[i]).first().toInt() and 0xFF shl 8 * (bytesWithoutLeadingNil.size - 1 - i))
    }
    return result
}

fun ByteArray.dropLastIf(callback: (Byte) -> Boolean): ByteArray {
    val lastByte = lastOrNull()
    if (lastByte != null && callback(lastByte)) {
        return this.dropLast(1).toByteArray()
    }
    return this
}

/**
 * If count exceeds size, takeLast yields the whole array, and a match then returns an empty array.
 */
fun ByteArray.dropLastIf(count: Int, callback: (ByteArray) -> Boolean): ByteArray {
    val lastBytes = takeLast(count).toByteArray()
    if (callback(lastBytes)) {
        return this.dropLast(count).toByteArray()
    }
    return this
}

/**
 * Returns the same array when it is already long enough; e.g. [7] padded to 3 with 0 gives [0, 0,
 * 7].
 */
fun ByteArray.padLeft(totalSize: Int, byte: Byte): ByteArray {
    if (size >= totalSize) {
        return this
    }
    val difference = totalSize - size
    val zeros = ByteArray(difference) { byte }
    return zeros + this
}

fun ByteArray.padRight(totalSize: Int, byte: Byte): ByteArray {
    if (size >= totalSize) {
        return this
    }
    val difference = totalSize - size
    val zeros = ByteArray(difference) { byte }
    return this + zeros
}

/**
 * Reverses first, so the last byte ends up most significant: 02 01 gives 0x0102.
 */
fun ByteArray.toIntFromBigEndian(): Int {
    return this.reversedArray().toInt()
}

fun ByteArray.second(): Byte {
    return this.getByIndex(SECOND_INDEX)
}

fun ByteArray.secondOrNull(): Byte? {
    return this.getByIndexOrNull(SECOND_INDEX)
}

fun ByteArray.third(): Byte {
    return this.getByIndex(THIRD_INDEX)
}

fun ByteArray.thirdOrNull(): Byte? {
    return this.getByIndexOrNull(THIRD_INDEX)
}

fun ByteArray.fourth(): Byte {
    return this.getByIndex(FOURTH_INDEX)
}

fun ByteArray.fourthOrNull(): Byte? {
    return this.getByIndexOrNull(FOURTH_INDEX)
}

fun ByteArray.getByIndex(index: Int): Byte {
    if (this.size <= index) {
        throw NoSuchElementException("Array does not contain the index $index.")
    }
    return this[index]
}

fun ByteArray.getByIndexOrNull(index: Int): Byte? {
    return if (this.size > index) this[index] else null
}
