/*
 * Declares deleting NVFS entries over a connection by a single name or a list of names, with
 * progress reported as an Observable of DeleteNvfsEntryUseCaseResult.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection

import io.reactivex.rxjava3.core.Observable

interface DeleteNvfsEntryUseCase {
    fun delete(
        connection: VoxxDigitalBleConnection,
        variableName: String,
    ): Observable<DeleteNvfsEntryUseCaseResult>

    fun delete(
        connection: VoxxDigitalBleConnection,
        variableNames: List<String>,
    ): Observable<DeleteNvfsEntryUseCaseResult>
}
