/*
 * Error-resume mapper for device scans that turns a timeout into a DeviceNotFound error and
 * re-emits any other error unchanged.
 */
package com.ixsafen.voxxblesdk.digital

import com.polidea.rxandroidble3.RxBleDevice
import com.ixsafen.voxxblesdk.digital.exception.VoxxDigitalBleException

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import java.util.concurrent.TimeoutException

internal object ScanTimeoutHandler : Function<Throwable, ObservableSource<out RxBleDevice>> {
    override fun apply(ex: Throwable): ObservableSource<out RxBleDevice> {
        // Either branch still ends in an error; only the exception type changes for timeouts.
        return if (ex is TimeoutException) Observable.error(VoxxDigitalBleException.DeviceNotFound()) else Observable.error(ex)
    }
}
