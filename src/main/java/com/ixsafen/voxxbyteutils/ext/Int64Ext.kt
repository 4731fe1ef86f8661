/*
 * Converts a Long to its eight big-endian bytes and swaps the byte order of a Long.
 */
package com.ixsafen.voxxbyteutils.ext

import java.nio.ByteBuffer

fun Long.toByteArray(): ByteArray {
    return ByteBuffer.allocate(Long.SIZE_BYTES).putLong(this).array()
}

fun Long.reverseBytes(): Long {
    // Each mask moves one byte to its mirrored position, e.g. 0x0102030405060708 becomes
    // 0x0807060504030201; ushr stops the top byte from sign-filling.
    return (
            ((this and 0xFF) shl 56)
                    or ((this and 0xFF00) shl 40)
                    or ((this and 0xFF0000) shl 24)
                    or ((this and 0xFF000000L) shl 8)
                    or ((this and 0xFF00000000L) ushr 8)
                    or ((this and 0xFF0000000000L) ushr 24)
                    or ((this and 0xFF000000000000L) ushr 40)
                    or ((this and -0x100000000000000L) ushr 56)
            )
}
