/*
 * Turns every value into Observable.never, so no item, completion or error follows from it
 * downstream.
 */
package com.ixsafen.directloaderviewmodel

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

object BuildMainStreamStopPropagation7 : Function<Any, ObservableSource<out Unit>> {
    override fun apply(it: Any): ObservableSource<out Unit> = Observable.never<Unit>()
}
