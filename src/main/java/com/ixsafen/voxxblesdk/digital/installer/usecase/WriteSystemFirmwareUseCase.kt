package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.installer.provider.IFirmwareDataProvider

import io.reactivex.rxjava3.core.Observable

interface WriteSystemFirmwareUseCase {
    /**
     * The installation use case is passed in, so the caller chooses how the install step runs.
     */
    fun writeFirmware(
        connection: VoxxDigitalBleConnection,
        firmwareProvider: IFirmwareDataProvider,
        firmwareId: Int,
        firmwareInstallationUseCase: FirmwareInstallationUseCase
    ): Observable<WriteSystemFirmwareUseCaseResult>
}
