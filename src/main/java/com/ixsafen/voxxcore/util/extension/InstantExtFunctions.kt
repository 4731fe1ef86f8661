/*
 * Formats Instants with the shared InstantExt formatters and bridges them to Date and
 * LocalDateTime. JvmName exposes these functions to Java as InstantExtKt.
 */
@file:JvmName("InstantExtKt")

package com.ixsafen.voxxcore.util.extension

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Date

fun Instant.iso8601LocalString(): String = InstantExt.iso8601FormatterLocal.format(this)

fun Instant.iso8601UTCString(): String = InstantExt.iso8601FormatterUTC.format(this)

/**
 * Same as iso8601LocalString, including the zone offset.
 */
fun Instant.iso8601String(): String = InstantExt.iso8601FormatterLocal.format(this)

/**
 * Date.from throws IllegalArgumentException for instants beyond Date's millisecond range.
 */
fun Instant.toDate(): Date = Date.from(this)

/**
 * ZoneOffset.systemDefault() resolves to ZoneId.systemDefault(), which reads the default zone at
 * each call.
 */
fun Instant.toLocalDateTime(): LocalDateTime = LocalDateTime.ofInstant(this, ZoneOffset.systemDefault())

/**
 * Reads the clock on every call, so the result can change over time for the same instant.
 */
fun Instant.isBeforeNow(): Boolean = this.isBefore(Instant.now())
