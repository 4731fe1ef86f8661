/*
 * Contract for flashing a Bitwriter installation to a device over a BLE connection, emitting a
 * stream of result values as the flash proceeds.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderrepository.model.BitwriterInstallationDataModel
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection

import io.reactivex.rxjava3.core.Observable

interface FlashBitwriterInstallationUseCase {
    fun flash(
        connection: VoxxDigitalBleConnection,
        installation: BitwriterInstallationDataModel
    ): Observable<FlashBitwriterInstallationUseCaseResult>
}
