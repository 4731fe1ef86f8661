/*
 * Opens no link itself: it stores the given connection as VoxxDigitalBleConnection's shared
 * connection and emits it, and clear resets that shared connection to null.
 */
package com.ixsafen.voxxblesdk.digital.factory

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import io.reactivex.rxjava3.core.Observable

class SharedBleConnectFactory : BleConnectFactory {

    override val isAsync: Boolean = true

    override fun connect(connection: VoxxDigitalBleConnection): Observable<VoxxDigitalBleConnection> {
        // fromCallable defers the store until subscription, so nothing changes if the Observable
        // is never subscribed.
        return Observable.fromCallable<VoxxDigitalBleConnection> {
            VoxxDigitalBleConnection.setSharedConnection(connection)
            connection
        }
    }

    override fun clear() {
        VoxxDigitalBleConnection.setSharedConnection(null)
    }
}
