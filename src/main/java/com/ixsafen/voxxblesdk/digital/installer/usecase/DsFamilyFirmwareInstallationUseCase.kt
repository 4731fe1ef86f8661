/*
 * Installs firmware on DS-family devices only by switching the device to its application OS, so
 * the returned Completable ends exactly as that switch does.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection

import io.reactivex.rxjava3.core.Completable

class DsFamilyFirmwareInstallationUseCase(
    private val changeDigitalDeviceOsStateUseCase: ChangeDigitalDeviceOsStateUseCase,
) : FirmwareInstallationUseCase {
    override fun install(connection: VoxxDigitalBleConnection): Completable {
        return changeDigitalDeviceOsStateUseCase.changeToApplication(connection)
    }
}
