/*
 * Flashes remote-starter data for an installation to a Bitwriter device over a BLE connection,
 * then reads the device back and checks that the stored data matches what was generated. The work
 * is a chain of shared Rx stages: each stage starts from the previous stage's emission, often
 * after a fixed delay. Most stages are also mapped to a result value and merged into the returned
 * stream, so callers see progress as each stage fires. The stream completes once flashing is
 * confirmed or the read-back data is judged invalid.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderrepository.model.BitwriterInstallationDataModel
import com.ixsafen.directloaderrepository.util.BitwriterUtils
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.legacy.BitwriterWriteRemoteStarterDataCommand
import com.ixsafen.voxxblesdk.digital.util.extension.ignoreProgressEvents
import com.ixsafen.voxxcore.util.extension.RxExtension
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.kotlin.toObservable
import java.util.concurrent.TimeUnit
import kotlin.time.Duration

/**
 * The injected read-device-info use case supplies the read-back dump that validation compares
 * against.
 */
internal class FlashBitwriterInstallationUseCaseImpl(
    private val bitwriterReadDeviceInfoUseCase: BitwriterReadDeviceInfoUseCase,
) : FlashBitwriterInstallationUseCase {

    override fun flash(
        connection: VoxxDigitalBleConnection,
        installation: BitwriterInstallationDataModel,
    ): Observable<FlashBitwriterInstallationUseCaseResult> {
        // Emits a single trigger for the whole chain. Because of share(), downstream stages that
        // are subscribed at the same time reuse one upstream subscription instead of each starting
        // its own.
        val initializingObservable =
            Observable.defer { Observable.just(FlashBitwriterInstallationUseCaseResult.Initializing) }
                .share()

        val createInstallationObjectObservable = initializingObservable
            .switchMap {
                // The data is generated lazily on subscription, so an exception thrown while
                // generating it becomes an error on this stream.
                Observable.defer { Observable.fromCallable { BitwriterUtils.generateRemoteStarterData(installation) } }
            }.share()

        // Passes the generated installation data through unchanged, so the writing stage receives
        // it.
        val initializingDoneObservable = createInstallationObjectObservable
            .delay(DEFAULT_DELAY_MS, TimeUnit.MILLISECONDS)
            .share()

        val writingObservable = initializingDoneObservable
            .delay(DEFAULT_DELAY_MS, TimeUnit.MILLISECONDS)
            .switchMap { installationData ->
                Observable.defer {
                    // concatMap sends one write command per transmitter code, strictly in
                    // sequence. Each command's progress events are dropped, and a 1 s pause
                    // follows each command before the next write.
                    val transmitters = installation.flashingTransmitter.toTransmitterCodeList()
                    // scan counts finished writes and skip(1) drops its seed of 0, so each write
                    // yields a percentage; with 3 transmitters this gives 33.33, 66.67 and then
                    // exactly 100.0 through the else branch.
                    transmitters
                        .toObservable()
                        .concatMap { currentTransmitter ->
                            connection.sendCommand(
                                BitwriterWriteRemoteStarterDataCommand(
                                    transmitter = currentTransmitter,
                                    data = installationData
                                )
                            )
                                .ignoreProgressEvents()
                                .delay(1L, TimeUnit.SECONDS)
                        }
                        .scan(0) { currentSum, _ -> currentSum + 1 }
                        .skip(1)
                        .map { progress ->
                            if (progress != transmitters.size) (progress * 100.0) / (transmitters.size) else 100.0
                        }
                }
            }.share()

        // Waits for every write to finish and keeps only the final percentage; if nothing was
        // emitted (an empty transmitter list), this stage fails with an error instead.
        val writingDoneObservable = writingObservable
            .lastOrError()
            .toObservable()
            .delay(DEFAULT_DELAY_MS, TimeUnit.MILLISECONDS)
            .share()

        val readingModuleDataObservable = writingDoneObservable.share()

        val readingModuleDataDoneObservable = readingModuleDataObservable
            .switchMap {
                Observable.defer {
                    // Reads the device's data back so it can be compared with the generated data.
                    bitwriterReadDeviceInfoUseCase
                        .getReadDeviceInfo(connection, true)
                        .toObservable()
                }
            }.share()

        // withLatestFrom pairs the dump with the data generated at the start. If the dump has no
        // NVFS_REMOTE_STARTER_DATA entry, an empty array is compared, which goes through the same
        // check.
        val validateFlashedDataSucceededObservable = readingModuleDataDoneObservable
            .delay(DEFAULT_DELAY_VALIDATION_MS, TimeUnit.MILLISECONDS)
            .withLatestFrom(createInstallationObjectObservable) { deviceInfo, generatedData -> deviceInfo to generatedData }
            .map { (deviceInfo, generatedData) ->
                BitwriterUtils.checkIfFlashedDataIsValid(
                    newData = BitwriterUtils.processRemoteStarterDataForParsingFeatures(
                        bytes = deviceInfo.entries["NVFS_REMOTE_STARTER_DATA"]?.value ?: byteArrayOf(),
                        transmitterByteIndex = installation.bitwriterConfigurationModel.bytePositionUsedForTransmitter
                    ),
                    expectedData = generatedData
                )
            }
            .share()

        val flashDataValidationObservable = validateFlashedDataSucceededObservable.share()

        // Only a successful check goes on to Done, carrying the read-back dump.
        val doneObservable = validateFlashedDataSucceededObservable
            .filter { it }
            .withLatestFrom(readingModuleDataDoneObservable) { _, deviceInfo -> deviceInfo }
            .delay(DEFAULT_DELAY_DONE_MS, TimeUnit.MILLISECONDS)
            .share()

        // Results arrive in the order the stages fire, not in argument order. takeUntil emits Done
        // or InvalidFlashedData and then completes, which disposes every shared stage.
        return Observable.mergeArray<FlashBitwriterInstallationUseCaseResult>(
            doneObservable.map {
                // All durations are reported as zero, whatever time the flash actually took.
                FlashBitwriterInstallationUseCaseResult.Done(
                    dump = it,
                    totalDuration = Duration.ZERO,
                    writingDuration = Duration.ZERO,
                    readingModuleDataDuration = Duration.ZERO
                )
            },
            flashDataValidationObservable.map { isDataValid ->
                if (isDataValid) {
                    // When validation succeeds, this result comes before Done, which is held back
                    // by the extra 100 ms delay.
                    FlashBitwriterInstallationUseCaseResult.FlashDataValidationSuccess
                } else {
                    FlashBitwriterInstallationUseCaseResult.InvalidFlashedData
                }
            },
            // keeps the shared stage subscribed without emitting its values or errors
            with(RxExtension) {
                validateFlashedDataSucceededObservable.stopPropagationAndErrorsTyped<FlashBitwriterInstallationUseCaseResult>()
            },
            readingModuleDataDoneObservable.map { FlashBitwriterInstallationUseCaseResult.ReadingModuleDataDone },
            readingModuleDataObservable.map { FlashBitwriterInstallationUseCaseResult.ReadingModuleData },
            writingDoneObservable.map { FlashBitwriterInstallationUseCaseResult.WritingConfigurationDone },
            writingObservable.map { FlashBitwriterInstallationUseCaseResult.WritingConfiguration(it) },
            initializingDoneObservable.map { FlashBitwriterInstallationUseCaseResult.InitializingDone },
            with(RxExtension) {
                createInstallationObjectObservable.stopPropagationAndErrorsTyped<FlashBitwriterInstallationUseCaseResult>()
            },
            initializingObservable.map { FlashBitwriterInstallationUseCaseResult.Initializing },
        )
            .takeUntil(Predicate { result -> result is FlashBitwriterInstallationUseCaseResult.Done || result is FlashBitwriterInstallationUseCaseResult.InvalidFlashedData })
    }

    companion object {

        /**
         * Pause, in milliseconds, between most consecutive stages.
         */
        private const val DEFAULT_DELAY_MS = 200L

        /**
         * Pause, in milliseconds, after the read-back and before validation.
         */
        private const val DEFAULT_DELAY_VALIDATION_MS = 500L

        /**
         * Pause, in milliseconds, between successful validation and Done.
         */
        private const val DEFAULT_DELAY_DONE_MS = 100L
    }
}
