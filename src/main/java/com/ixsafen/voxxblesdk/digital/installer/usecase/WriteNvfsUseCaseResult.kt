/*
 * Describes the stages of an NVFS write: setup, signature acquisition, write start, Writing
 * progress updates, then Done with timings.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import kotlin.time.Duration

sealed class WriteNvfsUseCaseResult {
    data object Initializing : WriteNvfsUseCaseResult()
    data object AcquiringSignatures : WriteNvfsUseCaseResult()
    data object StartingWriteProcess : WriteNvfsUseCaseResult()
    /**
     * Done carries the total duration plus separate durations for reading current values,
     * acquiring signatures and writing.
     */
    class Done(
        val totalDuration: Duration,
        val readingCurrentValues: Duration,
        val acquiringSignatures: Duration,
        val writing: Duration
    ) : WriteNvfsUseCaseResult()

    data class Writing(val progress: Double) : WriteNvfsUseCaseResult()
}
