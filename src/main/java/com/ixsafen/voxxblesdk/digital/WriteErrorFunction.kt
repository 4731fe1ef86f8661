package com.ixsafen.voxxblesdk.digital

import android.annotation.SuppressLint
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Function that sends error to the emitter and returns an empty Observable.
 *
 * @param [model] Model containing the emitter to send error to
 */
@Suppress("RedundantSamConstructor")
@SuppressLint("CheckResult")
internal class WriteErrorFunction(private val model: VoxxDigitalBleConnection.WriteDataModel) : Function<Throwable, ObservableSource<out ByteArray>> {

    @Throws(Exception::class)
    override fun apply(it: Throwable): ObservableSource<out ByteArray> {
        // The error goes to the caller's emitter, and the empty stream lets the outer write
        // pipeline carry on instead of ending.
        model.emitter.onError(it)
        return Observable.empty()
    }
}
