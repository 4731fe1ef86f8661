/*
 * Contract for running Key2Go processing on an installation over a BLE connection, reported as a
 * stream of result values.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import io.reactivex.rxjava3.core.Observable

interface Key2GoProcessingUseCase {
    fun process(installation: DigitalDeviceInstallationDataModel,
                connection: VoxxDigitalBleConnection): Observable<Key2GoProcessingUseCaseResult>
}
