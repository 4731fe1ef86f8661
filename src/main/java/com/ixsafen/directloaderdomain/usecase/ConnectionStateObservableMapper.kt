/*
 * Maps a connection to its connection-state stream, filtered by DisconnectedStatePredicate so that
 * only DISCONNECTED states pass. Connecting, connected and disconnecting states are dropped, and
 * DisconnectedMapper can turn each remaining state into a Disconnected result.
 */
package com.ixsafen.directloaderdomain.usecase

import com.polidea.rxandroidble3.RxBleConnection
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal object ConnectionStateObservableMapper : Function<VoxxDigitalBleConnection, ObservableSource<out RxBleConnection.RxBleConnectionState>> {
    override fun apply(connection: VoxxDigitalBleConnection): ObservableSource<out RxBleConnection.RxBleConnectionState> = connection.connectionStateObservable
            .filter(DisconnectedStatePredicate)
}
