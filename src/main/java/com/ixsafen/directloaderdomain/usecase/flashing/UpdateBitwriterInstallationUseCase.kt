/*
 * Declares the operation that records which flashing transmitter a Bitwriter installation uses,
 * returned as a Completable.
 */
package com.ixsafen.directloaderdomain.usecase.flashing

import com.ixsafen.directloaderrepository.model.BitwriterInstallationDataModel
import com.ixsafen.voxxblesdk.digital.installer.enumerator.BitwriterFlashingTransmitter

import io.reactivex.rxjava3.core.Completable

interface UpdateBitwriterInstallationUseCase {

    fun updateTransmitter(installation: BitwriterInstallationDataModel, transmitter: BitwriterFlashingTransmitter): Completable
}
