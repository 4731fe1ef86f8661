/*
 * Turns any connection state, null included, into a Disconnected result. The result's state is
 * always null, whatever value was received.
 */
package com.ixsafen.directloaderdomain.usecase

import com.polidea.rxandroidble3.RxBleConnection

import io.reactivex.rxjava3.functions.Function

internal object DisconnectedMapper : Function<RxBleConnection.RxBleConnectionState?, ConnectAndIdentifyDeviceUseCaseResult.Disconnected> {
    override fun apply(state: RxBleConnection.RxBleConnectionState?) = ConnectAndIdentifyDeviceUseCaseResult.Disconnected(null)
}
