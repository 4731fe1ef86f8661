/*
 * Measures wall-clock time in epoch milliseconds between start and stop. Every method and both
 * elapsed getters are synchronized on the instance, so calls from different threads don't
 * interleave. A start time of zero marks a stopwatch that was never started or was reset, and
 * elapsed then returns zero.
 */
package com.ixsafen.voxxcore

import java.time.Instant
import java.util.concurrent.atomic.AtomicLong
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class StopWatch {
    var isRunning = false
        private set

    private val _startTime = AtomicLong(0)
    private val _endTime = AtomicLong(0)

    @Synchronized
    fun start() {
        // Starting twice keeps the first start time.
        if (isRunning) {
            return
        }

        _startTime.set(Instant.now().toEpochMilli())
        isRunning = true
    }

    @Synchronized
    fun stop() {
        if (!isRunning) {
            return
        }

        _endTime.set(Instant.now().toEpochMilli())
        isRunning = false
    }

    @Synchronized
    fun reset() {
        isRunning = false
        _startTime.set(0)
        _endTime.set(0)
    }

    @Synchronized
    fun resetAndStart() {
        reset()
        start()
    }

    @Synchronized
    fun restart() {
        // Only a running stopwatch restarts, and the count then begins again from now.
        if (!isRunning) {
            return
        }

        _startTime.set(Instant.now().toEpochMilli())
        _endTime.set(0)
    }

    @get:Synchronized
    val elapsed: Duration
        get() {
            if (_startTime.get() == 0L)
                return Duration.ZERO

            // While running, elapsed measures up to now. For example, started at 1000 ms and read
            // at 1500 ms gives 500 ms.
            val endTime = if (isRunning) {
                Instant.now().toEpochMilli()
            } else {
                _endTime.get()
            }

            return (endTime - _startTime.get()).toDuration(DurationUnit.MILLISECONDS)
        }

    @get:Synchronized
    val elapsedMilliseconds: Long
        get() = elapsed.inWholeMilliseconds


    @Synchronized
    fun stopAndGetElapsed(): Duration {
        stop()

        return elapsed
    }

    @Synchronized
    fun stopAndGetElapsedMilliseconds(): Long {
        return stopAndGetElapsed().inWholeMilliseconds
    }
}
