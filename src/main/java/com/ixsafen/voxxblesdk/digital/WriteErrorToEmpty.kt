/*
 * Error-resume mapper that swallows any error into an empty Observable, dropping the failure
 * without reporting it anywhere.
 */
package com.ixsafen.voxxblesdk.digital

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal object WriteErrorToEmpty : Function<Throwable, ObservableSource<out Unit>> {
    override fun apply(it: Throwable): ObservableSource<out Unit> = Observable.empty()
}
