/*
 * Declares the contract for flashing a digital system installation over a BLE connection, with the
 * caller supplying the factories that build the flash input and the stored result model.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderdomain.factory.flashdigitalsysteminputmodel.FlashDigitalSystemInputModelFactory
import com.ixsafen.directloaderrepository.factory.digitalsystemflashingresultdbmodel.DigitalSystemFlashingResultModelFactory
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.installer.usecase.FlashingDigitalSystemProgress

import io.reactivex.rxjava3.core.Observable

interface FlashDigitalSystemInstallationUseCase {

    /**
     * Returns a stream of flashing progress events that the caller subscribes to in order to start
     * and follow the flash.
     */
    fun flash(
        connection: VoxxDigitalBleConnection,
        installation: DigitalDeviceInstallationDataModel,
        flashDigitalSystemInputModelFactory: FlashDigitalSystemInputModelFactory,
        digitalSystemFlashingResultModelFactory: DigitalSystemFlashingResultModelFactory
    ): Observable<FlashingDigitalSystemProgress>
}
