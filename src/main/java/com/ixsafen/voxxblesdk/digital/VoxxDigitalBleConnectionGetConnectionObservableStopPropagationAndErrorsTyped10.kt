/*
 * A stateless function that answers any Throwable with Observable.never(), swallowing the error.
 * The resulting stream stays open, emitting nothing and never terminating.
 */
package com.ixsafen.voxxblesdk.digital

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

object VoxxDigitalBleConnectionGetConnectionObservableStopPropagationAndErrorsTyped10 : Function<Throwable, ObservableSource<out Any>> {
    override fun apply(it: Throwable): ObservableSource<out Any> {
        return Observable.never<Any>()
    }
}
