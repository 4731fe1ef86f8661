/*
 * Mapping function for flatMap that, given a connection, sends a D2D extended status command and
 * yields the first completed result, with failures wrapped by ExtendedStatusErrorMapper.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.ds4.d2d.D2dExtendedStatusCommand
import com.ixsafen.voxxblesdk.digital.model.ds4.d2d.D2dExtendedStatusResModel
import com.ixsafen.voxxblesdk.digital.util.extension.ignoreProgressEvents

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal object ExtendedStatusMapper : Function<VoxxDigitalBleConnection, ObservableSource<out VoxxDigitalBleConnection.CommandResult.Done<D2dExtendedStatusResModel>>> {
    override fun apply(connection: VoxxDigitalBleConnection) = Observable.defer {
        // Progress events are dropped before take(1), so the one item kept is the Done result.
        // Errors are mapped before take, so a failure before the first Done still surfaces as
        // UnableToReadD2dInfo.
        connection.sendCommand(D2dExtendedStatusCommand())
            .ignoreProgressEvents()
            .onErrorResumeNext(ExtendedStatusErrorMapper)
            .take(1)
    }
}
