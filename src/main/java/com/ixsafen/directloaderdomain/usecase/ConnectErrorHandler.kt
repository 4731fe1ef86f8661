/*
 * Turns a BLE disconnect error into a normal Disconnected result that carries the exception's
 * state, so the stream emits a value instead of failing. Any other error is re-emitted unchanged
 * through Observable.error.
 */
package com.ixsafen.directloaderdomain.usecase

import com.polidea.rxandroidble3.exceptions.BleDisconnectedException

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal object ConnectErrorHandler : Function<Throwable, ObservableSource<out ConnectAndIdentifyDeviceUseCaseResult>> {
    override fun apply(ex: Throwable): ObservableSource<out ConnectAndIdentifyDeviceUseCaseResult> =
            if (ex is BleDisconnectedException) {
                Observable.just(ConnectAndIdentifyDeviceUseCaseResult.Disconnected(ex.state))
            } else {
                Observable.error(ex)
            }
}
