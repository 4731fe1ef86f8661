/*
 * Reduces a stream of delete-entry results to its first Done result.
 */
package com.ixsafen.voxxblesdk.digital.installer.util.extension

import com.ixsafen.voxxblesdk.digital.installer.usecase.DeleteNvfsEntryUseCaseResult
import io.reactivex.rxjava3.core.Observable

/**
 * Progress events are skipped; take(1) then completes after the first Done, and a source that ends
 * without one emits nothing.
 */
internal fun Observable<DeleteNvfsEntryUseCaseResult>.ignoreProgressEvents(): Observable<DeleteNvfsEntryUseCaseResult.Done> =
    skipWhile { it !is DeleteNvfsEntryUseCaseResult.Done }
        .take(1)
        .map { it as DeleteNvfsEntryUseCaseResult.Done }
