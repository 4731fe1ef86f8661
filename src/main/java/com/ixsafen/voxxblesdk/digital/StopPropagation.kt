/*
 * Public mapper that swaps any value for an Observable that never emits or terminates, halting
 * that branch.
 */
package com.ixsafen.voxxblesdk.digital

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

object StopPropagation : Function<Any, ObservableSource<out Unit>> {
    override fun apply(it: Any): ObservableSource<out Unit> {
        return Observable.never()
    }
}
