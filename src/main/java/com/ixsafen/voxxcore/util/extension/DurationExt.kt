package com.ixsafen.voxxcore.util.extension

import kotlin.time.Duration

val Duration.elapsedText: String
    get() = toComponents { hours, minutes, seconds, nanoseconds ->
        when {
            // The fraction is shown as whole milliseconds, zero-padded to three digits, so
            // 5,000,000 ns prints "005".
            hours > 0 -> String.format("%02d:%02d:%02d.%03d", hours, minutes, seconds, nanoseconds / 1_000_000)
            minutes > 0 -> String.format("%02d:%02d.%03d", minutes, seconds, nanoseconds / 1_000_000)
            seconds > 0 -> String.format("%02d.%03d", seconds, nanoseconds / 1_000_000)
            nanoseconds > 0 -> String.format("%03d", nanoseconds / 1_000_000)
            else -> "00:00:00.000"
        }
    }
