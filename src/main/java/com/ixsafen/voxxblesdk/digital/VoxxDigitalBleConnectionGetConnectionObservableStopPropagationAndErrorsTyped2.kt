/*
 * Discards the error it receives and returns Observable.never(), leaving a source that emits
 * nothing and never signals completion or failure.
 */
package com.ixsafen.voxxblesdk.digital

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

object VoxxDigitalBleConnectionGetConnectionObservableStopPropagationAndErrorsTyped2 : Function<Throwable, ObservableSource<out Any>> {
    override fun apply(it: Throwable): ObservableSource<out Any> {
        return Observable.never<Any>()
    }
}
