/*
 * Deletes the NVFS log and ISK entries of an installation's Key2Go key types from the device, then
 * clears the Key2Go log from the installation's dump. It returns a result object early when there
 * are no key types, or when none of their entries appear in the dump. Otherwise the delete
 * stream's progress events are dropped, and only its first remaining emission is awaited before
 * the local clear runs.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.installer.usecase.DeleteNvfsEntryUseCase
import com.ixsafen.voxxblesdk.digital.installer.util.extension.ignoreProgressEvents

import io.reactivex.rxjava3.core.Single

class EraseKey2GoLogsUseCaseImpl(
    private val deleteNvfsEntryUseCase: DeleteNvfsEntryUseCase
) : EraseKey2GoLogsUseCase {
    override fun erase(
        connection: VoxxDigitalBleConnection,
        installation: DigitalDeviceInstallationDataModel
    ): Single<EraseKey2LogsGoUseCaseResult> {
        if (installation.key2GoKeyTypes.isEmpty()) {
            return Single.just(EraseKey2LogsGoUseCaseResult.NoKey2GoLogTypes)
        }

        // Only delete the log and ISK entries that actually exist in the device dump
        val entriesToDelete = mutableListOf<String>()
        // Each key type adds up to two names, its log name before its ISK name, and only when the
        // dump holds that entry.
        installation.key2GoKeyTypes.forEach { keyType ->
            if (installation.dumpResult.entries.containsKey(keyType.nvfsLogName)) {
                entriesToDelete.add(keyType.nvfsLogName)
            }
            if (installation.dumpResult.entries.containsKey(keyType.nvfsIskName)) {
                entriesToDelete.add(keyType.nvfsIskName)
            }
        }
        if (entriesToDelete.isEmpty()) {
            return Single.just(EraseKey2LogsGoUseCaseResult.NoKey2GoEntries)
        }

        return deleteNvfsEntryUseCase.delete(connection, entriesToDelete)
            .ignoreProgressEvents()
            .firstOrError()
            .flatMap {
                Single.defer {
                    Single.fromCallable {
                        // This runs only after the device delete succeeds, so the in-memory dump
                        // is not cleared when the device still holds the entries.
                        installation.run { clearKey2GoLogFromDump() }
                        Unit
                    }
                }
            }
            .map { EraseKey2LogsGoUseCaseResult.Done }
    }
}
