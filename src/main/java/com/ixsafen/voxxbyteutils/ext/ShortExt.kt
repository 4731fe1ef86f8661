package com.ixsafen.voxxbyteutils.ext

import java.nio.ByteBuffer

/**
 * Allocates four bytes but writes only two, so the array holds the value big-endian in the first
 * two bytes followed by two zero bytes.
 */
fun Short.toByteArray(): ByteArray = ByteBuffer.allocate(4).putShort(this).array()

/**
 * Swap between big and little Endian
 */
fun Short.reverseBytes(): Short =
    (((toInt() and 0xff) shl 8) or (((0xff00 and toInt()).ushr(8)))).toShort()
