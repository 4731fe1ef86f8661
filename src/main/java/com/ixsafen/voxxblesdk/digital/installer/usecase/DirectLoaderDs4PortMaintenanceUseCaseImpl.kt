/*
 * Moves a device's port configuration, kept in NVFS variables, to the default port list and later
 * puts the original back. switchToMaintenance checks for a backup first, then reads the live
 * config, saving it to the backup variable before overwriting it with the defaults. restore reads
 * every entry through a dump from the injected NvfsDumpUseCase, copies the backup into the live
 * variable and then deletes the backup. The backup variable is the state the two methods share,
 * and each NVFS command is chained with flatMap so the next one is sent only after the previous
 * one succeeds.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.nvfs.NvfsDelCommand
import com.ixsafen.voxxblesdk.digital.command.nvfs.NvfsReadCommand
import com.ixsafen.voxxblesdk.digital.command.nvfs.NvfsWriteCommand
import com.ixsafen.voxxblesdk.digital.enumerator.D2dSystemPort
import com.ixsafen.voxxblesdk.digital.installer.enumerator.NvfsVariable
import com.ixsafen.voxxblesdk.digital.installer.util.extension.ignoreNotFoundAsOptional
import com.ixsafen.voxxblesdk.digital.util.extension.ignoreProgressEvents

import io.reactivex.rxjava3.core.Single

import kotlin.jvm.optionals.getOrNull

class DirectLoaderDs4PortMaintenanceUseCaseImpl(
    private val nvfsDumpUseCase: NvfsDumpUseCase,
) : DirectLoaderDs4PortMaintenanceUseCase {
    /**
     * The flatMap branches on presence, so a missing variable arrives as an empty Optional rather
     * than an error.
     */
    override fun switchToMaintenance(connection: VoxxDigitalBleConnection): Single<List<D2dSystemPort>> =
        connection
            .sendCommand(
                NvfsReadCommand(
                    NvfsVariable.CONFIG_PORT_BKP.internalName,
                ),
            )
            .ignoreProgressEvents()
            .ignoreNotFoundAsOptional()
            .firstOrError()
            .flatMap { optConfigPortBkp ->
                if (optConfigPortBkp.isPresent) {
                    // A backup means an earlier switch already ran, so its stored ports are
                    // returned with no writes. A repeated call therefore never copies the default
                    // list over the saved original.
                    Single.just(
                        D2dSystemPort.from(optConfigPortBkp.get().res.data),
                    )
                } else {
                    // With no backup, the live CONFIG_PORT value decides what happens next.
                    connection
                        .sendCommand(
                            NvfsReadCommand(
                                NvfsVariable.CONFIG_PORT.internalName,
                            ),
                        )
                        .ignoreProgressEvents()
                        .ignoreNotFoundAsOptional()
                        .firstOrError()
                        .flatMap { optConfigPort ->
                            val configPort = optConfigPort.getOrNull()
                            val defaultPorts = D2dSystemPort.defaultPorts()
                            if (configPort == null) {
                                // Neither variable exists, so the defaults are written with no
                                // backup. A later restore finds only CONFIG_PORT and reports these
                                // defaults.
                                connection
                                    .sendCommand(
                                        NvfsWriteCommand(
                                            nAddress = NvfsVariable.CONFIG_PORT.internalName,
                                            nVal = defaultPorts.map(D2dSystemPort::value).toByteArray(),
                                        ),
                                    )
                                    .ignoreProgressEvents()
                                    .firstOrError()
                                    .map {
                                        defaultPorts
                                    }
                            } else {
                                val currentPorts = D2dSystemPort.from(configPort.res.data)
                                // Already in maintenance layout: nothing to back up or rewrite
                                if (currentPorts.firstOrNull() == D2dSystemPort.CONTROL_CENTER_SENSORS) {
                                    // No backup is written on this path, so restore will later
                                    // report these same ports from CONFIG_PORT.
                                    Single.just(currentPorts)
                                } else {
                                    // The backup is written before CONFIG_PORT is overwritten. If
                                    // the second write fails, the original is already saved, and
                                    // the next switchToMaintenance returns it from the backup
                                    // without writing.
                                    connection
                                        .sendCommand(
                                            NvfsWriteCommand(
                                                nAddress = NvfsVariable.CONFIG_PORT_BKP.internalName,
                                                nVal = configPort.res.data,
                                            ),
                                        )
                                        .ignoreProgressEvents()
                                        .firstOrError()
                                        .flatMap {
                                            connection
                                                .sendCommand(
                                                    NvfsWriteCommand(
                                                        nAddress = NvfsVariable.CONFIG_PORT.internalName,
                                                        nVal = defaultPorts.map(D2dSystemPort::value).toByteArray(),
                                                    ),
                                                )
                                                .ignoreProgressEvents()
                                                .firstOrError()
                                                .map {
                                                    defaultPorts
                                                }
                                        }
                                }
                            }
                        }
                }
            }

    /**
     * A single dump gives both variables at once, and a missing variable shows up as a null map
     * lookup rather than a failed read.
     */
    override fun restore(connection: VoxxDigitalBleConnection): Single<List<D2dSystemPort>> =
        nvfsDumpUseCase
            .dumpForDigitalDevice(connection)
            .ignoreProgressEvents()
            .firstOrError()
            .map {
                it.res
            }
            .flatMap { dump ->
                val bkp = dump.entries.get(NvfsVariable.CONFIG_PORT_BKP.internalName)
                val current = dump.entries.get(NvfsVariable.CONFIG_PORT.internalName)
                // With nothing stored, there are no ports to report and nothing is written.
                if (bkp == null && current == null) {
                    Single.just(emptyList())
                } else if (bkp != null) {
                    // The backup is copied into CONFIG_PORT before it is deleted. Deleting first
                    // would lose the original if the write then failed.
                    connection
                        .sendCommand(
                            NvfsWriteCommand(
                                nAddress = NvfsVariable.CONFIG_PORT.internalName,
                                nVal = bkp.value,
                            ),
                        )
                        .ignoreProgressEvents()
                        .firstOrError()
                        .flatMap {
                            connection
                                .sendCommand(
                                    NvfsDelCommand(
                                        variable = NvfsVariable.CONFIG_PORT_BKP.internalName,
                                    ),
                                )
                                .ignoreProgressEvents()
                                .firstOrError()
                                .map {
                                    // The result is parsed from the backup bytes that were just
                                    // written, not read again from the device.
                                    D2dSystemPort.from(bkp.value)
                                }
                        }
                } else if (current != null) {
                    // With no backup, the live ports are reported as they are and the device is
                    // left untouched.
                    Single.just(D2dSystemPort.from(current.value))
                } else {
                    Single.just(emptyList())
                }
            }
}
