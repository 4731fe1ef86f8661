/*
 * Swallows any Throwable by returning Observable.never(), so no error reaches downstream and the
 * stream neither emits nor terminates.
 */
package com.ixsafen.voxxblesdk.digital

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

object VoxxDigitalBleConnectionGetConnectionObservableStopPropagationAndErrorsTyped6 : Function<Throwable, ObservableSource<out Any>> {
    override fun apply(it: Throwable): ObservableSource<out Any> {
        return Observable.never<Any>()
    }
}
