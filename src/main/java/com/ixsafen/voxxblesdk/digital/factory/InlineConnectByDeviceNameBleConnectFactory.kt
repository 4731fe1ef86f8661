/*
 * Connects the given connection by device name and emits that same connection object; isAsync is
 * false.
 */
package com.ixsafen.voxxblesdk.digital.factory

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxcore.util.extension.RxExtension
import io.reactivex.rxjava3.core.Observable

class InlineConnectByDeviceNameBleConnectFactory : BleConnectFactory {

    override val isAsync: Boolean = false
    override fun connect(connection: VoxxDigitalBleConnection): Observable<VoxxDigitalBleConnection> {
        // with(RxExtension) brings stopPropagation into scope, and map replaces whatever the
        // connect call emits with the connection.
        return with(RxExtension) {
            connection.connectByDeviceName()
                .stopPropagation()
                .map { connection }
        }
    }

    /**
     * The factory holds no state, so there is nothing to reset.
     */
    override fun clear() {

    }
}
