/*
 * Writes a list of NVFS entries to a module over a BLE connection and reports progress as a stream
 * of results. Entries flagged as requiring a signature are signed first: a trust command returns a
 * random value, which is sent with those entries to the signature provider, and the returned
 * signatures are attached to the entries. Entries are then written one at a time, with a
 * percentage emitted after each write. The stages are shared observables chained by short delays
 * and merged into one stream that ends with Done.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.nvfs.NvfsTrustCommand
import com.ixsafen.voxxblesdk.digital.command.nvfs.NvfsWriteCommand
import com.ixsafen.voxxblesdk.digital.installer.model.WriteNvfsEntryModel
import com.ixsafen.voxxblesdk.digital.installer.provider.NvfsSignatureProvider
import com.ixsafen.voxxblesdk.digital.util.extension.ignoreProgressEvents
import com.ixsafen.voxxcore.StopWatch
import com.ixsafen.voxxcore.util.extension.percentageByRuleOf3
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.toObservable
import java.util.concurrent.TimeUnit
import kotlin.time.Duration

class WriteNvfsUseCaseImpl(
    private val nvfsSignatureProvider: NvfsSignatureProvider,
) : WriteNvfsUseCase {
    override fun write(
        connection: VoxxDigitalBleConnection,
        moduleId: String,
        data: List<WriteNvfsEntryModel>,
    ): Observable<WriteNvfsUseCaseResult> {
        // An empty list sends no commands and emits a single Done with all durations zero.
        if (data.isEmpty()) {
            return Observable.defer {
                Observable.just(WriteNvfsUseCaseResult.Done(Duration.ZERO, Duration.ZERO, Duration.ZERO, Duration.ZERO))
            }
        }
        val totalStopwatch = StopWatch()
        val readingCurrentValuesStopwatch = StopWatch()
        val acquireStopwatch = StopWatch()
        val writeStopwatch = StopWatch()

        val initializing = Observable
            .just(Unit)

        // Sharing lets the status mapping and the next stage use one delayed emission instead of
        // each starting its own timer.
        val startAcquiring = initializing
            .delay(DEFAULT_DELAY_MS, TimeUnit.MILLISECONDS)
            .share()

        // take(1) completes this stage after the first prepared list, which is when the acquire
        // stopwatch stops.
        val acquireSignatures = startAcquiring
            .delay(DEFAULT_DELAY_MS, TimeUnit.MILLISECONDS)
            .switchMap {
                acquireStopwatch.resetAndStart()
                val needSignature = data.filter { it.requiresSignature }
                val doesntNeedSignature = data.filter { !it.requiresSignature }
                // With no entry needing a signature, the trust command and the provider call are
                // skipped.
                if (needSignature.isEmpty()) {
                    return@switchMap Observable.just(doesntNeedSignature)
                }
                return@switchMap connection
                    .sendCommand(NvfsTrustCommand())
                    .ignoreProgressEvents()
                    .switchMap { res ->
                        val trustedRnd = res.res.value
                        // Keys are variable names, so if two entries share a name, only the last
                        // value is sent for signing.
                        val entriesMap = mutableMapOf<String, ByteArray>()
                        needSignature.forEach {
                            entriesMap[it.variableName] = it.value
                        }
                        nvfsSignatureProvider
                            .fetchAll(moduleId, trustedRnd, entriesMap)
                            // This operation has only one response
                            .toObservable()
                    }
                    .map { entryWithSignature ->
                        needSignature.forEach {
                            // An entry whose name is missing from the provider's response gets an
                            // empty signature instead of failing.
                            it.signature = entryWithSignature[it.variableName] ?: byteArrayOf()
                        }
                        // Signed entries come first, so [a unsigned, b signed] is written as b
                        // then a.
                        return@map needSignature + doesntNeedSignature
                    }
            }
            .take(1)
            .doOnComplete { acquireStopwatch.stop() }
            .share()

        val prepareProgramming = acquireSignatures
            .delay(DEFAULT_DELAY_MS, TimeUnit.MILLISECONDS)
            .share()

        // concatMap starts each write only after the previous one completes. scan counts finished
        // writes and skip(1) drops its seed, so with 4 entries the counts are 1, 2, 3 and 4, each
        // turned into a percentage of data.size.
        val writeProgress = prepareProgramming
            .switchMap { allEntries ->
                writeStopwatch.resetAndStart()
                allEntries
                    .toObservable()
                    .concatMap {
                        connection.sendCommand(
                            NvfsWriteCommand(
                                it.variableName,
                                it.value,
                                true,
                                it.signature,
                            ),
                        ).ignoreProgressEvents()
                    }
                    .scan(0) { acc, _ -> acc + 1 }
                    // Ignore starting at 0
                    .skip(1)
                    .doOnComplete { writeStopwatch.stop() }
            }
            .map { step -> step.percentageByRuleOf3(data.size) }
            .share()

        // Emits only the last percentage, after every write has finished, and errors if no write
        // produced a value.
        val done = writeProgress
            .lastOrError()
            .toObservable()
            .share()

        // The acquire stage adds no items of its own. Its errors become never here, so a failure
        // reaches the result only through the stages built on it.
        return Observable
            .mergeArray(
                initializing.map { WriteNvfsUseCaseResult.Initializing },
                startAcquiring.map { WriteNvfsUseCaseResult.AcquiringSignatures },
                acquireSignatures.switchMap { Observable.never<WriteNvfsUseCaseResult>() }.onErrorResumeNext { Observable.never<WriteNvfsUseCaseResult>() },
                prepareProgramming.map { WriteNvfsUseCaseResult.StartingWriteProcess },
                writeProgress.map { WriteNvfsUseCaseResult.Writing(it) },
                done.map {
                    WriteNvfsUseCaseResult.Done(
                        totalStopwatch.stopAndGetElapsed(),
                        readingCurrentValuesStopwatch.elapsed,
                        acquireStopwatch.elapsed,
                        writeStopwatch.elapsed,
                    )
                },
            )
            .takeUntil {
                // The Done item is emitted, then the merged stream completes and disposes the
                // other stages.
                it is WriteNvfsUseCaseResult.Done
            }
    }

    /**
     * Wraps the single entry in a list and uses the same pipeline.
     */
    override fun write(
        connection: VoxxDigitalBleConnection,
        moduleId: String,
        entry: WriteNvfsEntryModel,
    ): Observable<WriteNvfsUseCaseResult> = write(connection, moduleId, listOf(entry))

    companion object {
        // Pause in milliseconds between stages.
        private const val DEFAULT_DELAY_MS = 5L
    }
}
