/*
 * Maps each value to Observable.never(), so a switchMap using it emits nothing and never
 * completes.
 */
package com.ixsafen.directloaderviewmodel.settings

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal object StopOnValue : Function<Unit, ObservableSource<Unit>> {
    override fun apply(it: Unit): ObservableSource<Unit> {
        return Observable.never()
    }
}
