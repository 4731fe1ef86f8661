package com.ixsafen.voxxblesdk.digital

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection.WriteDataModel

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Error-resume mapper bound to one queued write: it reports the failure to that write's own
 * emitter, then completes quietly.
 */
internal class WriteErrorHandler(private val model: WriteDataModel) : Function<Throwable, ObservableSource<out Unit>> {
    override fun apply(it: Throwable): ObservableSource<out Unit> {
        model.emitter.onError(it)
        // Empty replaces the error, so the surrounding stream is not terminated by it.
        return Observable.empty()
    }
}
