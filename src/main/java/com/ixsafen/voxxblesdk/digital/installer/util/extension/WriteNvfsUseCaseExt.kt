/*
 * Reduces a stream of NVFS write results to its first Done result.
 */
package com.ixsafen.voxxblesdk.digital.installer.util.extension

import com.ixsafen.voxxblesdk.digital.installer.usecase.WriteNvfsUseCaseResult
import io.reactivex.rxjava3.core.Observable

/**
 * Progress events are skipped; take(1) then completes after the first Done, and a source that ends
 * without one emits nothing.
 */
internal fun Observable<WriteNvfsUseCaseResult>.ignoreProgressEvents(): Observable<WriteNvfsUseCaseResult.Done> =
    skipWhile { it !is WriteNvfsUseCaseResult.Done }
        .take(1)
        .map { it as WriteNvfsUseCaseResult.Done }
