package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import io.reactivex.rxjava3.core.Completable

/**
 * Makes sure an installation has Key2Go key types before it is used.
 */
interface InitializeKey2GoUseCase {
    /**
     * Prepares an installation data instance for Key2Go by querying available key types
     * if none are set yet.
     */
    fun initialize(connection: VoxxDigitalBleConnection,
                   installation: DigitalDeviceInstallationDataModel): Completable
}
