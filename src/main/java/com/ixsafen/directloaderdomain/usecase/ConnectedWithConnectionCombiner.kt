/*
 * Two-argument combiner that ignores the Connected result and returns the connection unchanged. A
 * stream can use it to wait for a Connected event and still continue with the connection object.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.installer.usecase.ConnectUseCaseResult

import io.reactivex.rxjava3.functions.BiFunction

internal object ConnectedWithConnectionCombiner : BiFunction<ConnectUseCaseResult.Connected, VoxxDigitalBleConnection, VoxxDigitalBleConnection> {
    override fun apply(connected: ConnectUseCaseResult.Connected, connection: VoxxDigitalBleConnection) = connection
}
