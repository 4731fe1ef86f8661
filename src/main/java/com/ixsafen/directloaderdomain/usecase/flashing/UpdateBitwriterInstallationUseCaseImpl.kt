/*
 * Stores the chosen transmitter on the installation in place; Completable.fromAction defers the
 * assignment until subscription, so nothing changes if the result is never subscribed.
 */
package com.ixsafen.directloaderdomain.usecase.flashing

import com.ixsafen.directloaderrepository.model.BitwriterInstallationDataModel
import com.ixsafen.voxxblesdk.digital.installer.enumerator.BitwriterFlashingTransmitter

import io.reactivex.rxjava3.core.Completable

class UpdateBitwriterInstallationUseCaseImpl : UpdateBitwriterInstallationUseCase {

    override fun updateTransmitter(installation: BitwriterInstallationDataModel, transmitter: BitwriterFlashingTransmitter): Completable {
        return Completable.fromAction { installation.flashingTransmitter = transmitter }
    }
}
