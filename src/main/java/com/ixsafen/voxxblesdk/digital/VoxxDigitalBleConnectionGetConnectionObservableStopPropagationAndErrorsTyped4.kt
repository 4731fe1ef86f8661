/*
 * Maps each Throwable to Observable.never(); the error is dropped and the replacement source stays
 * silent forever, without completing.
 */
package com.ixsafen.voxxblesdk.digital

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

object VoxxDigitalBleConnectionGetConnectionObservableStopPropagationAndErrorsTyped4 : Function<Throwable, ObservableSource<out Any>> {
    override fun apply(it: Throwable): ObservableSource<out Any> {
        return Observable.never<Any>()
    }
}
