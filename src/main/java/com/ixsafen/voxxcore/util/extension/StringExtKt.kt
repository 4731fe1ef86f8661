/*
 * String helpers for hex digests, UUID parsing, blank fallback, Base64 decoding and ISO-8601
 * parsing to Instant through the shared formatters in InstantExt. The UTC parsers that expect
 * milliseconds first pass the text through fixIso8601Format. decodeToMap turns "key:value,
 * key:value" text into a map.
 */
@file:JvmName("StringExtKt")

package com.ixsafen.voxxcore.util.extension

import java.security.MessageDigest
import java.time.Instant
import java.util.Base64
import java.util.Locale
import java.util.UUID
import timber.log.Timber

fun CharSequence.md5() = hashString(toString(), "MD5")
fun CharSequence.sha256() = hashString(toString(), "SHA-256")

/**
 * Hashes the UTF-8 bytes and writes each byte as two lowercase hex digits, so MD5 gives 32
 * characters and SHA-256 gives 64.
 */
private fun hashString(input: String, algorithm: String): String {
    return MessageDigest
        .getInstance(algorithm)
        .digest(input.toByteArray())
        .fold("", { str, it -> str + "%02x".format(Locale.getDefault(), it) })
}

fun CharSequence.toUUID() = UUID.fromString(this.toString())
fun CharSequence.toUUIDOrNull() = UUIDExt.fromStringOrNull(this.toString())

/**
 * Null, empty or whitespace-only input returns the fallback.
 */
fun CharSequence?.fallbackTo(fallbackText: CharSequence) = if (this == null || this.isBlank()) {
    fallbackText
} else {
    this
}

fun String.toInstantFromIso8601UtcString(): Instant {
    return Instant.from(InstantExt.iso8601FormatterUTC.parse(fixIso8601Format()))
}

fun String.toInstantOrNullFromIso8601UtcString(): Instant? {
    return try {
        Instant.from(InstantExt.iso8601FormatterUTC.parse(fixIso8601Format()))
    } catch (f: Throwable) {
        Timber.e(f, "Failed to convert date - ($this)")
        null
    }
}

fun String.toInstantFromIso8601UtcNoMillisecondsString(): Instant {
    return Instant.from(InstantExt.iso8601FormatterNoMillisecondsUTC.parse(withoutTrailingZ()))
}

fun String.toInstantFromIso8601LocalNoMillisecondsString(): Instant {
    return Instant.from(InstantExt.iso8601FormatterNoMillisecondsLocal.parse(withoutTrailingZ()))
}

/**
 * Unlike the throwing variant, this parses the text as is, without stripping a trailing Z.
 */
fun String.toInstantOrNullFromIso8601UtcNoMillisecondsString(): Instant? {
    return try {
        Instant.from(InstantExt.iso8601FormatterNoMillisecondsUTC.parse(this))
    } catch (f: Throwable) {
        Timber.e(f, "Failed to convert date - ($this)")
        null
    }
}

fun String.decodeBase64() = String(Base64.getDecoder().decode(this))

/**
 * Pads the fraction to three digits and appends one Z. For example, "10:00:00" becomes
 * "10:00:00.000Z" and "10:00:00.5" becomes "10:00:00.500Z". A fraction of three or more digits is
 * kept unchanged.
 */
fun String.fixIso8601Format(): String {
    return withoutTrailingZ().let { fixed ->
        (fixed.split(".").let {
            val subStr = it.last()
            if (it.size == 1) {
                "$fixed.000"
            } else if (subStr.length == 1) {
                "${fixed}00"
            } else if (subStr.length == 2) {
                "${fixed}0"
            } else {
                fixed
            }
        })
    } + "Z"
}

/**
 * Removes every trailing Z, not just one.
 */
private fun String.withoutTrailingZ() = dropLastWhile { it == 'Z' }

/**
 * Entries are split on ", " and then at the first colon, so later colons stay in the value:
 * "a:b:c, d:e" gives a="b:c" and d="e". An entry without a colon maps to "". For a duplicate key,
 * the last entry wins.
 */
fun String.decodeToMap(): Map<String, String> {
    return if (this.isBlank()) {
        mapOf()
    } else {
        val split = split(", ")
        val pairs = split.map { entry ->
            val entrySplit = entry.trimStart().trimEnd().split(":")
            val key = entrySplit.first()
            val value = entrySplit.drop(1).joinToString(":")
            Pair(key, value)
        }
        pairs.toMap()
    }
}
