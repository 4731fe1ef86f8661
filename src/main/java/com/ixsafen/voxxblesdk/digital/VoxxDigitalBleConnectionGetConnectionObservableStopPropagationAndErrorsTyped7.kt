/*
 * Maps any item to Observable.never(), which emits no items and never completes or errors, so the
 * item travels no further.
 */
package com.ixsafen.voxxblesdk.digital

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

object VoxxDigitalBleConnectionGetConnectionObservableStopPropagationAndErrorsTyped7 : Function<Any, ObservableSource<out Any>> {
    override fun apply(it: Any): ObservableSource<out Any> {
        return Observable.never<Any>()
    }
}
