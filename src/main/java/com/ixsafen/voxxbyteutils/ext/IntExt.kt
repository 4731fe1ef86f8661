/*
 * Converts Ints to big-endian byte arrays, either whole or trimmed to 1 to 4 bytes, and reverses
 * their byte order.
 */
package com.ixsafen.voxxbyteutils.ext

import java.nio.ByteBuffer

private const val INT_MAX_VALUE_SIZE_1: Int = 255

private const val INT_SIZE_1: Int = 1

private const val INT_MAX_VALUE_SIZE_2: Int = 65535

private const val INT_SIZE_2: Int = 2

private const val INT_MAX_VALUE_SIZE_3: Int = 16777215

private const val INT_SIZE_3: Int = 3

private const val INT_MAX_SIZE: Long = 4L

private const val INT_SIZE_4: Int = 4

fun Int.toByteArray(): ByteArray {
    return ByteBuffer.allocate(Int.SIZE_BYTES).putInt(this).array()
}

private fun Int.validateSize(size: Int, maxValue: Int) {
    if (this > maxValue) {
        throw IllegalArgumentException("Max value for ByteArray with size $size is $maxValue. Current: $this")
    }
}

/**
 * Only the upper limit is checked, so negative values pass and keep their two's-complement low
 * bytes, and sizes outside 1..4 skip validation.
 */
fun Int.toByteArraySized(size: Int): ByteArray {
    when (size) {
        INT_SIZE_1 -> {
            this.validateSize(size, INT_MAX_VALUE_SIZE_1)
        }
        INT_SIZE_2 -> {
            this.validateSize(size, INT_MAX_VALUE_SIZE_2)
        }
        INT_SIZE_3 -> {
            this.validateSize(size, INT_MAX_VALUE_SIZE_3)
        }
        INT_SIZE_4 -> {
            this.validateSize(size, Int.MAX_VALUE)
        }
    }

    // Keeps the last size of the four big-endian bytes: 300 with size 2 gives 01 2C.
    return ByteBuffer.allocate(Int.SIZE_BYTES).putInt(this).array().takeLast(size).toByteArray()
}

fun Int.reverseBytes(): Int {
    // -0x1000000 is the 0xFF000000 mask; ushr moves that byte down without sign fill.
    return (
            ((this and 0xFF) shl 24)
                    or ((this and 0xFF00) shl 8)
                    or ((this and 0xFF0000) ushr 8)
                    or ((this and -0x1000000) ushr 24)
            )
}
