/*
 * Moves a DS family unit's port configuration to a default port set, and can later restore it, by
 * sending NVFS commands over a BLE connection. updateToD2d2 reads the current port config, saves
 * it to a backup variable and then overwrites the config. revertToOriginal takes that backup from
 * a dump, writes it back and deletes it. The backup variable is the state linking the two, so a
 * revert only has something to restore after an update has written a backup.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.nvfs.NvfsDelCommand
import com.ixsafen.voxxblesdk.digital.command.nvfs.NvfsReadCommand
import com.ixsafen.voxxblesdk.digital.command.nvfs.NvfsWriteCommand
import com.ixsafen.voxxblesdk.digital.enumerator.D2dSystemPort
import com.ixsafen.voxxblesdk.digital.exception.NvfsException
import com.ixsafen.voxxblesdk.digital.installer.enumerator.NvfsVariable
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import com.ixsafen.voxxblesdk.digital.util.extension.ignoreProgressEvents

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import java.util.Optional

internal class DsFamilyPortConfigurationUseCaseImpl : DsFamilyPortConfigurationUseCase {
    override fun updateToD2d2(connection: VoxxDigitalBleConnection): Completable {
        return connection
            .sendCommand(
                NvfsReadCommand(
                    variable = NvfsVariable.CONFIG_PORT.internalName,
                )
            )
            .ignoreProgressEvents()
            .map { it.res.data }
            .onErrorResumeNext {
                // Only a failed read becomes an empty config, so a missing variable means there is
                // nothing to back up. Any other read error, and any later write error, still fails
                // the Completable.
                when (it) {
                    is NvfsException -> Observable.just(byteArrayOf())
                    else -> Observable.error(it)
                }
            }
            .flatMap { originalPortConfig ->
                // Only back up a port config that exists and does not already start with CONTROL_CENTER_SENSORS
                when {
                    // Example: an empty read, or bytes whose first value equals
                    // CONTROL_CENTER_SENSORS, emits false and nothing is written. This also leaves
                    // any existing backup untouched.
                    originalPortConfig.isEmpty() || originalPortConfig.first() == D2dSystemPort.CONTROL_CENTER_SENSORS.value -> {
                        Observable.just(false)
                    }

                    else -> {
                        connection
                            .sendCommand(
                                NvfsWriteCommand(
                                    variable = NvfsVariable.CONFIG_PORT_BKP.internalName,
                                    data = originalPortConfig
                                ),
                            )
                            .ignoreProgressEvents()
                            .map { true }
                    }
                }
            }.flatMapCompletable { didWriteBkp ->
                when {
                    // The new config is written only after the backup write has succeeded, so the
                    // original bytes are saved before they are replaced.
                    !didWriteBkp -> Completable.complete()
                    else -> {
                        connection
                            .sendCommand(
                                NvfsWriteCommand(
                                    variable = NvfsVariable.CONFIG_PORT.internalName,
                                    data = D2dSystemPort.defaultD2d2PortsForDsFamily().map { it.value }
                                        .toByteArray()
                                )
                            )
                            .ignoreProgressEvents()
                            .ignoreElements()
                    }
                }
            }
    }

    override fun revertToOriginal(
        currentDump: NvfsDumpResponseModel,
        connection: VoxxDigitalBleConnection
    ): Single<Optional<List<D2dSystemPort>>> {
        // If the dump has no backup entry, no command is sent and the result is empty.
        val originalConfig =
            currentDump.entries[NvfsVariable.CONFIG_PORT_BKP.internalName]
                ?: return Single.just(Optional.empty())
        // Deferred so the commands run only on subscription. The backup is deleted only after the
        // restore write succeeds, and the emitted ports are parsed from the backup bytes.
        return Single.defer {
            connection
                .sendCommand(
                    NvfsWriteCommand(
                        variable = NvfsVariable.CONFIG_PORT.internalName,
                        data = originalConfig.value
                    )
                ).ignoreProgressEvents()
                .flatMap {
                    connection
                        .sendCommand(NvfsDelCommand(variable = NvfsVariable.CONFIG_PORT_BKP.internalName))
                        .ignoreProgressEvents()
                        .map { Optional.of(D2dSystemPort.from(originalConfig.value)) }
                }
                .firstOrError()
        }
    }

}
