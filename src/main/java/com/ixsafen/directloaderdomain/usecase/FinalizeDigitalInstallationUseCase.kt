/*
 * Contract for the last step of a digital installation over a BLE connection, reported as a
 * Completable that ends when the step ends.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection

import io.reactivex.rxjava3.core.Completable

interface FinalizeDigitalInstallationUseCase {
    fun finalize(
        connection: VoxxDigitalBleConnection,
        installation: DigitalDeviceInstallationDataModel
    ): Completable
}
