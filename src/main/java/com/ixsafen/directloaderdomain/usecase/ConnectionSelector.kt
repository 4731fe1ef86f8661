/*
 * Combiner that discards the Unit trigger value and returns only the connection it was paired
 * with.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import io.reactivex.rxjava3.functions.BiFunction

internal object ConnectionSelector : BiFunction<Unit, VoxxDigitalBleConnection, VoxxDigitalBleConnection> {
    override fun apply(unused: Unit, connection: VoxxDigitalBleConnection): VoxxDigitalBleConnection {
        return connection
    }
}
