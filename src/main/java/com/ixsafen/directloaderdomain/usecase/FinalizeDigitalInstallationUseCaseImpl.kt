/*
 * Puts the device into maintenance state, then restores the original DS-family port configuration
 * or waits a fixed delay, then sends a done command. Direct loaders that fail the maintenance
 * change with an NVFS internal timeout get one retry after a one-second timer, and the second call
 * passes true. Errors from the done command are swallowed, so only failures in the earlier steps
 * fail the Completable. Because of Completable.defer, nothing runs until subscription, and each
 * subscription repeats the whole sequence.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.BleDoneCommand
import com.ixsafen.voxxblesdk.digital.exception.NvfsInternalTimeoutException
import com.ixsafen.voxxblesdk.digital.installer.usecase.ChangeDigitalDeviceOsStateUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.DsFamilyPortConfigurationUseCase
import com.ixsafen.voxxblesdk.digital.util.extension.ignoreProgressEvents

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import java.util.concurrent.TimeUnit

class FinalizeDigitalInstallationUseCaseImpl(
    private val changeDigitalDeviceOsStateUseCase: ChangeDigitalDeviceOsStateUseCase,
    private val dsFamilyPortConfigurationUseCase: DsFamilyPortConfigurationUseCase
) : FinalizeDigitalInstallationUseCase {

    companion object {
        /**
         * Seconds to pause before the done command when the installation is not DS-family, which
         * has no port revert to wait on.
         */
        const val DEFAULT_DELAY_S: Long = 2
        const val RETRY_DELAY_S: Long = 1
    }

    override fun finalize(
        connection: VoxxDigitalBleConnection,
        installation: DigitalDeviceInstallationDataModel
    ): Completable = Completable.defer {
        changeDigitalDeviceOsStateUseCase.changeToMaintenance(connection)
            .onErrorResumeNext { err ->
                // Direct loaders may time out internally; retry once after a short delay
                if (connection.isDirectLoader && err is NvfsInternalTimeoutException) {
                    // The retry is not wrapped in its own error handler, so a second failure is
                    // passed on as the final error.
                    Single.timer(RETRY_DELAY_S, TimeUnit.SECONDS)
                        .flatMap {
                            changeDigitalDeviceOsStateUseCase.changeToMaintenance(connection, true)
                        }
                } else {
                    Single.error(err)
                }
            }
            .flatMapCompletable { currentDump ->
                Completable.defer {
                    // The dump returned by the maintenance change is the one used to revert the
                    // ports.
                    if (installation is DsFamilyInstallationDataModel) {
                        dsFamilyPortConfigurationUseCase.revertToOriginal(currentDump, connection)
                            .ignoreElement()
                    } else {
                        Completable.complete()
                            .delay(DEFAULT_DELAY_S, TimeUnit.SECONDS)
                    }
                }
            }
            .andThen(Completable.defer {
                // Deferred so the command is built and sent only after the previous steps
                // complete.
                connection.sendCommand(BleDoneCommand())
                    .ignoreProgressEvents()
                    .ignoreElements()
                    .onErrorComplete()
            })
    }

}
