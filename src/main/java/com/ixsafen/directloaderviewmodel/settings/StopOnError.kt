/*
 * Replaces any error with Observable.never(), so the stream neither fails nor completes after an
 * error.
 */
package com.ixsafen.directloaderviewmodel.settings

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal object StopOnError : Function<Throwable, ObservableSource<Unit>> {
    override fun apply(it: Throwable): ObservableSource<Unit> {
        return Observable.never()
    }
}
