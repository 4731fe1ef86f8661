/*
 * Baseline connection setup: configure emits the connection unchanged without sending anything,
 * and keepAliveCommand completes at once. The installer subclasses override both methods to send
 * real device commands.
 */
package com.ixsafen.voxxblesdk.digital

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

open class ConfigureDefaultVoxxDigitalBleConnectionFactory : IConfigureVoxxDigitalBleConnectionFactory {
    override fun configure(connection: VoxxDigitalBleConnection): Observable<VoxxDigitalBleConnection> {
        return Observable.just(connection)
    }

    override fun keepAliveCommand(
        connection: VoxxDigitalBleConnection,
        didSendInitialCommand: Boolean
    ): Completable {
        return Completable.defer {
            Completable.complete()
        }
    }
}
