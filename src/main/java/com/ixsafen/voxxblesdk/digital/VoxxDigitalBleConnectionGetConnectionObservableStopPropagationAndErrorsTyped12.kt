/*
 * Turns any error into Observable.never(), so the failure is absorbed and replaced by a source
 * that neither emits, completes nor errors.
 */
package com.ixsafen.voxxblesdk.digital

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

object VoxxDigitalBleConnectionGetConnectionObservableStopPropagationAndErrorsTyped12 : Function<Throwable, ObservableSource<out Any>> {
    override fun apply(it: Throwable): ObservableSource<out Any> {
        return Observable.never<Any>()
    }
}
