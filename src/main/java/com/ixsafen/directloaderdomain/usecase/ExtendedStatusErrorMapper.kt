/*
 * Error handler that turns every failure of the extended status read into
 * ConnectAndIdentifyDeviceUseCaseException.UnableToReadD2dInfo, emitted as an Observable error.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.model.ds4.d2d.D2dExtendedStatusResModel

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import java.util.concurrent.TimeoutException

internal object ExtendedStatusErrorMapper : Function<Throwable, ObservableSource<out VoxxDigitalBleConnection.CommandResult.Done<D2dExtendedStatusResModel>>> {
    /**
     * A TimeoutException yields the exception with null instead of the throwable, while any other
     * throwable is passed into it.
     */
    override fun apply(ex: Throwable): ObservableSource<out VoxxDigitalBleConnection.CommandResult.Done<D2dExtendedStatusResModel>> = when (ex) {
        is TimeoutException -> Observable.error(ConnectAndIdentifyDeviceUseCaseException.UnableToReadD2dInfo(null))
        else -> Observable.error(ConnectAndIdentifyDeviceUseCaseException.UnableToReadD2dInfo(ex))
    }
}
