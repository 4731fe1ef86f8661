/*
 * Declares a check of a device's Key2Go log against a stored digital installation over a BLE
 * connection, with the outcome given as one result value.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import io.reactivex.rxjava3.core.Single

interface ValidateKey2GoLogAndInstallationUseCase {
    fun validate(
        connection: VoxxDigitalBleConnection,
        currentInstallation: DigitalDeviceInstallationDataModel,
    ): Single<ValidateKey2GoLogAndInstallationUseCaseResult>
}
