/*
 * Mapper that ignores its payload and returns an Observable that never emits, completes or errors,
 * so whatever it feeds stays silent.
 */
package com.ixsafen.voxxblesdk.digital

import com.ixsafen.voxxblesdk.digital.model.BleDigitalPayload

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal object NeverEmitter : Function<BleDigitalPayload, ObservableSource<out Unit>> {
    override fun apply(it: BleDigitalPayload): ObservableSource<out Unit> {
        return Observable.never()
    }
}
