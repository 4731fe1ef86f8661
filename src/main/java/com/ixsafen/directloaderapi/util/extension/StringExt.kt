/*
 * Parses yyyy-MM-dd'T'HH:mm:ss.SSS timestamps as times in the zone with short id PST, returning
 * the matching Instant.
 */
package com.ixsafen.directloaderapi.util.extension

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

private const val ISO_8691_FORMAT_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS"
private const val DATE_LENGTH = 23

val iso8601FormatterPST: DateTimeFormatter =
    DateTimeFormatter.ofPattern(ISO_8691_FORMAT_PATTERN)
        .withZone(ZoneId.of("PST", ZoneId.SHORT_IDS))


fun String.toUtcInstantFromIso8601PstString(): Instant {
    // A string with no dot gets ".000" appended. Padding to 23 characters then fills a short
    // fraction, turning ".5" into ".500".
    val dateString = if (!this.contains(".")) this.plus(".000") else this
    return Instant.from(iso8601FormatterPST.parse(dateString.padEnd(DATE_LENGTH, '0')))
        .atZone(ZoneId.of("UTC"))
        .toInstant()
}
