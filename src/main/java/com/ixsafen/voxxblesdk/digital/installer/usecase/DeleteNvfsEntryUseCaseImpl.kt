/*
 * Deletes NVFS entries one at a time on a connection and reports Initializing, then Deleting
 * progress, then Done with the elapsed time. The single-name overload wraps its name in a list,
 * and a stopwatch restarts on each subscription.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.nvfs.NvfsDelCommand
import com.ixsafen.voxxblesdk.digital.util.extension.ignoreProgressEvents
import com.ixsafen.voxxcore.StopWatch
import com.ixsafen.voxxcore.util.extension.percentageByRuleOf3

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.toObservable

class DeleteNvfsEntryUseCaseImpl : DeleteNvfsEntryUseCase {

    override fun delete(
        connection: VoxxDigitalBleConnection,
        variableName: String,
    ): Observable<DeleteNvfsEntryUseCaseResult> = delete(connection, listOf(variableName))

    override fun delete(
        connection: VoxxDigitalBleConnection,
        variableNames: List<String>
    ): Observable<DeleteNvfsEntryUseCaseResult> {
        val watch = StopWatch()

        // Emits the running count of deleted entries
        val deleteObservable: Observable<Int> =
            Observable.defer {
                // concatMap sends each delete command only after the previous one finishes, and
                // scan turns the 1s into running counts 1, 2, 3; an empty list emits no Deleting
                // events.
                variableNames.toObservable().concatMap { variableName ->
                    connection.sendCommand(NvfsDelCommand(variableName))
                        .ignoreProgressEvents()
                        .map { 1 }
                }
            }
                .scan { old, _ -> old + 1 }
                .share()

        return Observable.defer {
            Observable.concat(
                Observable.just(DeleteNvfsEntryUseCaseResult.Initializing),
                deleteObservable.map {
                    DeleteNvfsEntryUseCaseResult.Deleting(
                        it.percentageByRuleOf3(variableNames.size)
                    )
                },
                Observable.just(Unit).map {
                    // Built lazily inside map, so the elapsed time is read only after every delete
                    // has completed.
                    DeleteNvfsEntryUseCaseResult.Done(
                        watch.stopAndGetElapsed()
                    )
                }
            ).doOnSubscribe { watch.resetAndStart() }
        }
    }
}
