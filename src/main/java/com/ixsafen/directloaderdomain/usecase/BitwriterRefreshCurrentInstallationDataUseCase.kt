package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderrepository.model.BitwriterInstallationDataModel
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import io.reactivex.rxjava3.core.Completable

/**
 * Refreshes bitwriter installation data over a connection, either for a given installation or for
 * the current one; each completes when the refresh is done.
 */
interface BitwriterRefreshCurrentInstallationDataUseCase {
    /**
     * Refreshes the given bitwriter installation using the provided connection
     */
    fun refresh(installation: BitwriterInstallationDataModel, connection: VoxxDigitalBleConnection): Completable

    /**
     * Refreshes the current bitwriter installation using the provided connection
     */
    fun refresh(connection: VoxxDigitalBleConnection): Completable
}
