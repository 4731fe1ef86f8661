package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection

import io.reactivex.rxjava3.core.Completable

import java.util.concurrent.TimeUnit

/**
 * Default implementation of a [FirmwareInstallationUseCase] by using simply a delay.
 */
class DefaultFirmwareInstallationUseCase : FirmwareInstallationUseCase {

    /**
     * Delay is in seconds, so 5 means the returned Completable completes 5 seconds after
     * subscription.
     */
    companion object {
        /**
         * Change this value to change how long the simulated installation waits.
         */
        const val INSTALLATION_DELAY_S = 5L // 5s delay for firmware installation
    }

    /**
     * Installs the firmware by simply waiting [INSTALLATION_DELAY_S] seconds; the passed connection is not used
     */
    override fun install(connection: VoxxDigitalBleConnection): Completable =
        Completable.defer { Completable.timer(INSTALLATION_DELAY_S, TimeUnit.SECONDS) }
}
