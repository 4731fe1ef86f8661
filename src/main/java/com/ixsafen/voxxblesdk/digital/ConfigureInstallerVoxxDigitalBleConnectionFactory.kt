/*
 * Installer setup sends a PingCommand. configure emits the connection only after the ping finishes
 * with progress events dropped, so a failed ping fails configuration. keepAliveCommand sends a
 * ping on every call whatever didSendInitialCommand is.
 */
package com.ixsafen.voxxblesdk.digital

import com.ixsafen.voxxblesdk.digital.command.PingCommand
import com.ixsafen.voxxblesdk.digital.util.extension.ignoreProgressEvents

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

open class ConfigureInstallerVoxxDigitalBleConnectionFactory :
    ConfigureDefaultVoxxDigitalBleConnectionFactory() {
    override fun configure(connection: VoxxDigitalBleConnection): Observable<VoxxDigitalBleConnection> {
        return super.configure(connection).switchMap {
            connection.sendCommand(PingCommand()).ignoreProgressEvents().map { connection }
        }
    }

    override fun keepAliveCommand(
        connection: VoxxDigitalBleConnection,
        didSendInitialCommand: Boolean
    ): Completable {
        // defer builds the command at subscription time, so each resubscription sends a fresh
        // ping.
        return Completable.defer {
            connection.sendCommand(PingCommand()).ignoreProgressEvents().map { connection }
                .ignoreElements()
        }
    }
}
