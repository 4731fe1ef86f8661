/*
 * Extracts the VoxxDigitalBleConnection carried by a ConnectionCreated result, so a stream of
 * connect results can be mapped to the connection itself.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.installer.usecase.ConnectUseCaseResult

import io.reactivex.rxjava3.functions.Function

internal object ConnectionCreatedToConnection : Function<ConnectUseCaseResult.ConnectionCreated, VoxxDigitalBleConnection> {
    override fun apply(it: ConnectUseCaseResult.ConnectionCreated) = it.connection
}
