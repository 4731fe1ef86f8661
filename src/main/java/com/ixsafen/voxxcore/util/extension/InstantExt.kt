package com.ixsafen.voxxcore.util.extension

import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * The zone of each formatter is fixed when this object is initialized. A later change to the
 * system default zone is not picked up.
 */
object InstantExt {
    /**
     * This local-zone formatter prints local time followed by its zone offset ('Z' when the offset
     * is zero).
     */
    val iso8601FormatterLocal: DateTimeFormatter = DateTimeFormatter
        .ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
        .withZone(ZoneId.systemDefault())

    /**
     * Prints a literal 'Z' instead of an offset pattern, which is accurate only because the zone
     * is fixed to UTC.
     */
    val iso8601FormatterUTC: DateTimeFormatter = DateTimeFormatter
        .ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        .withZone(ZoneOffset.UTC.normalized())

    /**
     * Gives second precision with no zone marker, so the text alone does not show that it is UTC.
     */
    val iso8601FormatterNoMillisecondsUTC: DateTimeFormatter = DateTimeFormatter
        .ofPattern("yyyy-MM-dd'T'HH:mm:ss")
        .withZone(ZoneOffset.UTC.normalized())

    /**
     * Gives the same layout in the device's default zone, which is likewise unmarked.
     */
    val iso8601FormatterNoMillisecondsLocal: DateTimeFormatter = DateTimeFormatter
        .ofPattern("yyyy-MM-dd'T'HH:mm:ss")
        .withZone(ZoneId.systemDefault())
}
