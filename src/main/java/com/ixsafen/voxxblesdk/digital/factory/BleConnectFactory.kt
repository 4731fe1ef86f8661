/*
 * Contract for starting a BLE connection as a nullable Observable and for clearing the connection
 * state.
 */
package com.ixsafen.voxxblesdk.digital.factory

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import io.reactivex.rxjava3.core.Observable

interface BleConnectFactory {
    val isAsync: Boolean

    fun connect(connection: VoxxDigitalBleConnection):
            Observable<VoxxDigitalBleConnection>?

    fun clear()
}
