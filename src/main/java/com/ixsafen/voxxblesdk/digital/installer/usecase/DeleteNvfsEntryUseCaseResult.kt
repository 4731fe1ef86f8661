/*
 * Describes the states a delete of an NVFS entry reports: initializing, deleting with a progress
 * value, then done with its total duration.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import kotlin.time.Duration

sealed class DeleteNvfsEntryUseCaseResult {
    data object Initializing : DeleteNvfsEntryUseCaseResult()
    data class Deleting(val progress: Double) : DeleteNvfsEntryUseCaseResult()

    data class Done(
        val totalDuration: Duration
    ) : DeleteNvfsEntryUseCaseResult()
}
