/*
 * Declares a Nordic DFU firmware update for a connection, device MAC address and firmware Uri, and
 * emits its progress as a stream of Ds4NordicDfuUpdateUseCaseResult stages.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import android.net.Uri

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.factory.ConnectionHost

import io.reactivex.rxjava3.core.Observable

interface Ds4NordicDfuUpdateUseCase {
    fun updateNordicDfu(
        connection: VoxxDigitalBleConnection,
        connectionHost: ConnectionHost,
        deviceMacAddress: String,
        firmwareUri: Uri,
    ): Observable<Ds4NordicDfuUpdateUseCaseResult>
}
