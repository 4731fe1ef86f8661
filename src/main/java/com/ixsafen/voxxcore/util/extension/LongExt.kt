/*
 * Converts a Long holding milliseconds since the Unix epoch into a java.time Instant.
 */
package com.ixsafen.voxxcore.util.extension

import java.time.Instant

fun Long.toInstant(): Instant = Instant.ofEpochMilli(this)
