package com.ixsafen.voxxbyteutils.ext

import java.nio.ByteBuffer

/**
 * The short's two bytes, big-endian.
 */
fun Short.toByteArray(): ByteArray = ByteBuffer.allocate(Short.SIZE_BYTES).putShort(this).array()

/**
 * Swap between big and little Endian
 */
fun Short.reverseBytes(): Short =
    (((toInt() and 0xff) shl 8) or (((0xff00 and toInt()).ushr(8)))).toShort()
