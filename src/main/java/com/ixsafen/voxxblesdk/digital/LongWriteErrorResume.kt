package com.ixsafen.voxxblesdk.digital

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Reports a failed long write to the caller's emitter and ends the write quietly, so the shared
 * write queue carries on.
 */
internal class LongWriteErrorResume(
    private val model: VoxxDigitalBleConnection.WriteDataModel
) : Function<Throwable, ObservableSource<out ByteArray>> {
    override fun apply(it: Throwable): ObservableSource<out ByteArray> {
        // The error goes to the caller's emitter before this write completes empty, so the caller
        // still sees the failure.
        model.emitter.onError(it)
        return Observable.empty()
    }
}
