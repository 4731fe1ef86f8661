/*
 * Contract for installing firmware over a digital BLE connection, reported as one Completable.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection

import io.reactivex.rxjava3.core.Completable

interface FirmwareInstallationUseCase {

    fun install(connection: VoxxDigitalBleConnection): Completable

}
