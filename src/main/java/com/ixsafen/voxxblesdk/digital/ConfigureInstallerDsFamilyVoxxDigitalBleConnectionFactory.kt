/*
 * Builds on the installer ping setup by also reading the NVFS "ID" entry. In configure, the
 * parent's ping must succeed first. In keepAliveCommand, the first call delegates to the parent
 * ping, and later calls send the ID read instead.
 */
package com.ixsafen.voxxblesdk.digital

import com.ixsafen.voxxblesdk.digital.command.nvfs.NvfsReadCommand
import com.ixsafen.voxxblesdk.digital.util.extension.ignoreProgressEvents

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

open class ConfigureInstallerDsFamilyVoxxDigitalBleConnectionFactory :
    ConfigureInstallerVoxxDigitalBleConnectionFactory() {
    override fun configure(connection: VoxxDigitalBleConnection): Observable<VoxxDigitalBleConnection> {
        return super.configure(connection).switchMap {
            // onErrorReturnItem covers only the ID read, so a failed read still emits the
            // connection. Errors from the parent's ping still reach the subscriber.
            connection.sendCommand(NvfsReadCommand("ID")).ignoreProgressEvents().map { connection }
                .onErrorReturnItem(connection)
        }
    }

    override fun keepAliveCommand(
        connection: VoxxDigitalBleConnection,
        didSendInitialCommand: Boolean
    ): Completable {
        return Completable.defer {
            if (!didSendInitialCommand) {
                super.keepAliveCommand(connection, true)
            } else {
                connection.sendCommand(NvfsReadCommand("ID")).ignoreProgressEvents().map { connection }
                    .onErrorReturnItem(connection).ignoreElements()
            }
        }
    }
}
