package com.ixsafen.voxxblesdk.digital

import android.annotation.SuppressLint
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * A Function that always returns an Observable which never emits
 * any items. This is useful when you need to explicitly create an
 * Observable that does not emit anything, for example in a stream
 * that needs to be blocked indefinitely.
 *
 * @see Observable.never()
 */
@Suppress("RedundantSamConstructor")
@SuppressLint("CheckResult")
internal object NeverUnitFunction : Function<Unit, ObservableSource<out Unit>>  {

    /**
     * Because this never emits or completes, any flatMap or switchMap that uses it stays active
     * and idle until it is disposed.
     */
    @Throws(Exception::class)
    override fun apply(it: Unit): ObservableSource<out Unit> = Observable.never()
}
