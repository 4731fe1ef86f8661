/*
 * Declares writing NVFS entries to a module over a BLE connection, for one entry or for a list.
 * Each call returns an Observable of stage results.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.installer.model.WriteNvfsEntryModel

import io.reactivex.rxjava3.core.Observable

interface WriteNvfsUseCase {
    fun write(
        connection: VoxxDigitalBleConnection,
        moduleId: String,
        entry: WriteNvfsEntryModel
    ): Observable<WriteNvfsUseCaseResult>

    /**
     * This batch form of the single-entry write returns the same result stream type.
     */
    fun write(
        connection: VoxxDigitalBleConnection,
        moduleId: String,
        data: List<WriteNvfsEntryModel>
    ): Observable<WriteNvfsUseCaseResult>
}
