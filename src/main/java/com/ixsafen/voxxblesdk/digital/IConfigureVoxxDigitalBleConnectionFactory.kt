/*
 * Contract for preparing a connection and producing its keep-alive; didSendInitialCommand lets an
 * implementation treat the first keep-alive differently.
 */
package com.ixsafen.voxxblesdk.digital

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface IConfigureVoxxDigitalBleConnectionFactory {
    fun configure(connection: VoxxDigitalBleConnection): Observable<VoxxDigitalBleConnection>
    fun keepAliveCommand(
        connection: VoxxDigitalBleConnection,
        didSendInitialCommand: Boolean
    ): Completable
}
