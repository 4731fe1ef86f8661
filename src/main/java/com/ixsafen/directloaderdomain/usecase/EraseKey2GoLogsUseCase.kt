/*
 * Contract for the erase step: given a BLE connection and installation data, emit one
 * EraseKey2LogsGoUseCaseResult or an error.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection

import io.reactivex.rxjava3.core.Single

interface EraseKey2GoLogsUseCase {
    fun erase(connection: VoxxDigitalBleConnection, installation: DigitalDeviceInstallationDataModel): Single<EraseKey2LogsGoUseCaseResult>
}
