package com.ixsafen.voxxblesdk.util.extension

import kotlin.time.Duration

// Duration's own component properties are internal to the standard library; these read the same
// parts through its public toComponents.
private val Duration.minutesComponent: Int get() = toComponents { _, minutes, _, _ -> minutes }
private val Duration.secondsComponent: Int get() = toComponents { _, _, seconds, _ -> seconds }
private val Duration.nanosecondsComponent: Int get() = toComponents { _, _, _, nanoseconds -> nanoseconds }

/**
 * Describes a text containing elapsed hour, minute, second, and milliseconds based on given Duration
 */
val Duration.elapsedText: String
    get() = when {
        // Hours are whole hours rather than a component, so a 26 hour duration prints 26. Each
        // branch's %.3s keeps the first three digits of the nine-digit padded nanoseconds, which
        // is the milliseconds truncated: 5_000_000 ns becomes "005000000", then "005".
        inWholeHours > 0L -> {
            String.format(
                "%02d:%02d:%02d.%.3s",
                inWholeHours,
                minutesComponent,
                secondsComponent,
                nanosecondsComponent.toString().padStart(9, '0')
            )
        }
        // With no hours the hour field is left out: 1 minute 2.5 seconds prints "01:02.500".
        minutesComponent > 0 -> {
            String.format(
                "%02d:%02d.%.3s",
                minutesComponent,
                secondsComponent,
                nanosecondsComponent.toString().padStart(9, '0')
            )
        }
        secondsComponent > 0 -> {
            String.format(
                "%02d.%.3s",
                secondsComponent,
                nanosecondsComponent.toString().padStart(9, '0')
            )
        }
        nanosecondsComponent > 0 -> {
            String.format(
                "%.3s",
                nanosecondsComponent.toString().padStart(9, '0')
            )
        }
        else -> "00:00:00.000"
    }

/**
 * Same text as [elapsedText].
 */
@JvmName("elapsedTextOf")
fun Duration.getElapsedText(): String = elapsedText
