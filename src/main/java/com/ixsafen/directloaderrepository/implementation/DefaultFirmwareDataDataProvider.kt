/*
 * Adapts VehicleFirmwareRepository to the SDK firmware-provider interface by wrapping fetched
 * firmware data in a Done result.
 */
package com.ixsafen.directloaderrepository.implementation

import com.ixsafen.directloaderrepository.VehicleFirmwareRepository
import com.ixsafen.voxxblesdk.digital.installer.provider.FirmwareDataProvideResult
import com.ixsafen.voxxblesdk.digital.installer.provider.IFirmwareDataProvider

import io.reactivex.rxjava3.core.Observable

class DefaultFirmwareDataDataProvider(
    private val repository: VehicleFirmwareRepository
) : IFirmwareDataProvider {
    /**
     * The explicit type argument makes the stream emit the FirmwareDataProvideResult type instead
     * of Done. Repository errors pass through unchanged.
     */
    override fun getFirmware(firmwareId: Int): Observable<FirmwareDataProvideResult> {
        return repository
            .getFirmwareData(firmwareId)
            .map<FirmwareDataProvideResult> { FirmwareDataProvideResult.Done(firmwareData = it) }
            .toObservable()
    }
}
