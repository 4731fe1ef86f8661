/*
 * Contract for flashing a digital system over a BLE connection, using input data and a firmware
 * provider, while streaming progress events. Validation options default to checking the device id.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.installer.model.FlashDigitalSystemInputModel
import com.ixsafen.voxxblesdk.digital.installer.provider.IFirmwareDataProvider

import io.reactivex.rxjava3.core.Observable

interface FlashDigitalSystemUseCase {

    fun flash(
        connection: VoxxDigitalBleConnection,
        flashData: FlashDigitalSystemInputModel,
        firmwareDataProvider: IFirmwareDataProvider,
        validationOptions: FlashDigitalSystemUseCaseValidationOptions = FlashDigitalSystemUseCaseValidationOptions()
    ): Observable<FlashingDigitalSystemProgress>

}
