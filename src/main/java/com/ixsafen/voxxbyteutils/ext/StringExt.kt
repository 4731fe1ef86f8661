package com.ixsafen.voxxbyteutils.ext

import java.nio.charset.Charset

/**
 * Converts a Hex Encoded String to a ByteArray
 * @throws IllegalStateException if length of String is not an even length
 *
 * @return A ByteArray or an Empty ByteArray if a blank String is passed in
 */
fun CharSequence.hexToByteArray(): ByteArray {
    if (isBlank()) {
        return ByteArray(0)
    }

    val string = toString()
        .replace("\n", "")
        .replace(" ", "")

    // Newlines and spaces are stripped before the length check, so "0A 1B" passes as four hex
    // digits; a non-hex character makes toInt(16) throw instead.
    check(string.length % 2 == 0) { "Invalid String. It must contain an even length" }

    // Each pair becomes one byte, and values above 0x7F wrap to negative, for example "FF" gives
    // -1.
    return string.chunked(2)
        .map { it.toInt(16).toByte() }
        .toByteArray()
}

fun CharSequence.encodeToHex(charset: Charset = Charsets.UTF_8): String =
    toString().toByteArray(charset).toHexString()

fun CharSequence.encodeToHexByteArray(charset: Charset = Charsets.UTF_8): ByteArray =
    encodeToHex(charset).hexToByteArray()
