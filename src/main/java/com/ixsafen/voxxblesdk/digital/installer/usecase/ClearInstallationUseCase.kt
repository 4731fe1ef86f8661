/*
 * Declares the operations that clear a device's installation and reset it. Both clear overloads
 * emit an Observable of progress and Done results and take ignoringKeys and an error-suppression
 * flag; one also receives a list of NVFS variable names. reset returns a single Done.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.enumerator.DigitalPlatform

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface ClearInstallationUseCase {

    fun clear(
        connection: VoxxDigitalBleConnection,
        allNvfsVariables: List<String>,
        ignoringKeys: List<String> = emptyList(),
        shouldSuppressErrors: Boolean = false,
    ): Observable<ClearInstallationResult>

    fun clear(
        connection: VoxxDigitalBleConnection,
        ignoringKeys: List<String> = emptyList(),
        shouldSuppressErrors: Boolean = false,
    ): Observable<ClearInstallationResult>

    fun reset(
        connection: VoxxDigitalBleConnection,
        currentFirmwareVersion: String?,
        platform: DigitalPlatform,
        shouldDisconnectAtEnd: Boolean,
    ): Single<ClearInstallationResult.Done>

}
