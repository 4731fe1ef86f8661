/*
 * Maps whatever connection it receives to the one fixed connection captured at construction.
 */
package com.ixsafen.voxxblesdk.digital

import io.reactivex.rxjava3.functions.Function

internal class VoxxDigitalBleConnectionGetConnectionObservable11(private val connection: VoxxDigitalBleConnection) : Function<VoxxDigitalBleConnection, VoxxDigitalBleConnection> {
    override fun apply(it: VoxxDigitalBleConnection): VoxxDigitalBleConnection {
        // The incoming value is ignored.
        return connection
    }
}
