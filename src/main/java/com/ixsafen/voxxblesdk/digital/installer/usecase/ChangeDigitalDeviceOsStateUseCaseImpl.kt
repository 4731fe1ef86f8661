/*
 * Switches a connected digital device between application and maintenance OS modes. Each path is
 * wrapped in defer, so the device's current mode is read at subscription. Application mode is
 * requested with a D2D request command, and the code waits for its acknowledgement plus a settle
 * delay. Maintenance mode ends by emitting an NVFS dump.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.IVoxxDigitalBleCommandResponse
import com.ixsafen.voxxblesdk.digital.command.d2d.SetBaudCommand
import com.ixsafen.voxxblesdk.digital.command.ds4.d2d.BaseD2dCommand
import com.ixsafen.voxxblesdk.digital.command.ds4.d2d.D2dReqRpmCommand
import com.ixsafen.voxxblesdk.digital.command.nvfs.NvfsDumpCommand
import com.ixsafen.voxxblesdk.digital.enumerator.Baud
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import com.ixsafen.voxxblesdk.digital.util.extension.ignoreProgressEvents

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import java.util.concurrent.TimeUnit

internal class ChangeDigitalDeviceOsStateUseCaseImpl(
    private val nvfsDumpUseCase: NvfsDumpUseCase,
) : ChangeDigitalDeviceOsStateUseCase {

    override fun changeToApplication(
        connection: VoxxDigitalBleConnection,
        shouldForce: Boolean,
        overrideDelayAfterD2d: Long?,
    ): Completable {
        // A null override falls back to the 3500 ms default, and 0 removes the wait after the
        // acknowledgement.
        val delayAfterD2D = overrideDelayAfterD2d ?: DELAY_BETWEEN_CHANGE_TO_APPLICATION_MS

        return Completable.defer {
            // The request is skipped only when the device already reports application mode and
            // forcing is off.
            if (connection.currentOsMode == VoxxDigitalBleConnection.OsMode.APPLICATION && !shouldForce) {
                Completable.complete()
            } else {
                // The first acknowledged response completes the wait. The 5000 ms timeout covers
                // the ack plus the delay, so an override of 5000 ms or more always times out.
                connection.sendCommand(D2dReqRpmCommand())
                    .filter { it.isAcknowledgeReceived }
                    .firstOrError()
                    .delay(delayAfterD2D, TimeUnit.MILLISECONDS)
                    .timeout(TIMEOUT_CHANGE_TO_APPLICATION_MS, TimeUnit.MILLISECONDS)
                    .ignoreElement()
            }
        }
    }

    /**
     * The getCommand factory runs only when its command is sent, which is after the switch delay
     * when a switch happens.
     */
    override fun <RES : IVoxxDigitalBleCommandResponse> changeToApplication(
        connection: VoxxDigitalBleConnection,
        shouldForce: Boolean,
        getCommand: () -> BaseD2dCommand<RES>,
    ): Single<RES> =
        Single.defer {
            if (connection.currentOsMode == VoxxDigitalBleConnection.OsMode.APPLICATION && !shouldForce) {
                connection.sendCommand(getCommand())
                    .ignoreProgressEvents()
                    .firstOrError()
                    .map { it.res }
            } else {
                // takeUntil stops reading the request stream at the first acknowledgement. This
                // branch always waits 3500 ms and has no timeout.
                connection.sendCommand(D2dReqRpmCommand())
                    .takeUntil { it.isAcknowledgeReceived }
                    .filter { it.isAcknowledgeReceived }
                    .firstOrError()
                    .delay(DELAY_BETWEEN_CHANGE_TO_APPLICATION_MS, TimeUnit.MILLISECONDS)
                    .flatMap {
                        connection.sendCommand(getCommand())
                            .ignoreProgressEvents()
                            .firstOrError()
                            .map { it.res }
                    }
            }
        }

    /**
     * The direct-loader check runs when this method is called, while the mode check runs at
     * subscription.
     */
    override fun changeToMaintenance(
        connection: VoxxDigitalBleConnection,
        shouldForce: Boolean,
    ): Single<NvfsDumpResponseModel> =
        if (connection.isDirectLoader) {
            Single.defer {
                if (connection.currentOsMode == VoxxDigitalBleConnection.OsMode.MAINTENANCE && !shouldForce) {
                    nvfsDumpUseCase.dumpForDigitalDevice(connection)
                        .ignoreProgressEvents()
                        .map { it.res }
                        .delay(DELAY_AFTER_CHANGED_TO_MAINTENANCE_MS, TimeUnit.MILLISECONDS)
                        .firstOrError()
                } else {
                    // The baud command is sent and followed by a 1500 ms wait before the dump
                    // command; firstOrError keeps only the first dump result.
                    connection.sendCommand(SetBaudCommand(Baud.DD_BAUD_115200))
                        .ignoreProgressEvents()
                        .delay(1500L, TimeUnit.MILLISECONDS)
                        .flatMap {
                            connection.sendCommand(NvfsDumpCommand())
                                .ignoreProgressEvents()
                                .map { res -> res.res }
                                .delay(DELAY_AFTER_CHANGED_TO_MAINTENANCE_MS, TimeUnit.MILLISECONDS)

                        }.firstOrError()
                }

            }
        } else {
            // This path ignores the current mode and shouldForce.
            Single.defer {
                nvfsDumpUseCase.dumpForDigitalDevice(connection)
                    .ignoreProgressEvents()
                    .map { it.res }
                    .delay(DELAY_AFTER_CHANGED_TO_MAINTENANCE_MS, TimeUnit.MILLISECONDS)
                    .firstOrError()
            }
        }

    companion object {
        const val DELAY_BETWEEN_CHANGE_TO_APPLICATION_MS: Long = 3500L
        const val TIMEOUT_CHANGE_TO_APPLICATION_MS: Long = 5000L
        const val DELAY_AFTER_CHANGED_TO_MAINTENANCE_MS: Long = 300L
    }

}
