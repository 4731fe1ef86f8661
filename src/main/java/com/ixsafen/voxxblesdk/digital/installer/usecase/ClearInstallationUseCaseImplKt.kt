package com.ixsafen.voxxblesdk.digital.installer.usecase

import io.reactivex.rxjava3.core.Observable

/**
 * Ignores all events before the first ClearInstallationResult.Done event of the source and returns only that event.
 */
fun Observable<ClearInstallationResult>.ignoreProgressEvents(): Observable<ClearInstallationResult.Done> =
    skipWhile { it !is ClearInstallationResult.Done } // ignore progress events
        .take(1) // only receive first done event
        .map { it as ClearInstallationResult.Done } // cast to done event
