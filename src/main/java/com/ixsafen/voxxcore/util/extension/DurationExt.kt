package com.ixsafen.voxxcore.util.extension

import kotlin.time.Duration

val Duration.elapsedText: String
    get() = toComponents { hours, minutes, seconds, nanoseconds ->
        when {
            // %.3s keeps the first three characters of the nanosecond count, not milliseconds, so
            // 5,000,000 ns prints "500".
            hours > 0 -> String.format("%02d:%02d:%02d.%.3s", hours, minutes, seconds, nanoseconds)
            minutes > 0 -> String.format("%02d:%02d.%.3s", minutes, seconds, nanoseconds)
            seconds > 0 -> String.format("%02d.%.3s", seconds, nanoseconds)
            nanoseconds > 0 -> String.format("%.3s", nanoseconds)
            else -> "00:00:00.000"
        }
    }
