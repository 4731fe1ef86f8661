/*
 * Runs a complete flash of a digital device over a BLE connection and reports it as a single
 * stream of FlashingDigitalSystemProgress events. Six phases (initialize, validate, clear, write
 * NVFS configuration, write firmware, finalize) are concatenated, so each phase is only subscribed
 * once the previous one completes, and an error in any phase ends the whole stream. The instance
 * keeps stopwatches as shared state: they are reset when flash is called, started and stopped as
 * the phases run, and read in finalize to build the FlashingSummary carried by the final Done
 * event.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.nvfs.NvfsReadCommand
import com.ixsafen.voxxblesdk.digital.installer.enumerator.NvfsVariable
import com.ixsafen.voxxblesdk.digital.installer.model.FlashDigitalSystemInputModel
import com.ixsafen.voxxblesdk.digital.installer.model.WriteNvfsEntryModel
import com.ixsafen.voxxblesdk.digital.installer.provider.IFirmwareDataProvider
import com.ixsafen.voxxblesdk.digital.util.extension.ignoreProgressEvents
import com.ixsafen.voxxcore.StopWatch
import com.ixsafen.voxxblesdk.util.extension.getElapsed

import io.reactivex.rxjava3.core.Observable

/**
 * Stopwatches are fields of the instance rather than locals, so each call to flash resets the
 * timing figures of any earlier call on the same instance.
 */
internal class FlashDigitalSystemUseCaseImpl(
    private val clearInstallationUseCase: ClearInstallationUseCase,
    private val writeSystemFirmwareUseCase: WriteSystemFirmwareUseCase,
    private val writeNvfsUseCase: WriteNvfsUseCase,
    private val changeDigitalDeviceOsStateUseCase: ChangeDigitalDeviceOsStateUseCase,
    private val powerCycleDirectLoaderUseCase: PowerCycleDirectLoaderUseCase,
    private val nvfsDumpUseCase: NvfsDumpUseCase
): FlashDigitalSystemUseCase {

    /**
     * Restarted when the stream returned by flash is subscribed.
     */
    private val _totalTime = StopWatch()
    /**
     * Per-phase stopwatches whose elapsed values are copied into the FlashingSummary when finalize
     * emits Done.
     */
    private val _totalTimeInitializing = StopWatch()
    private val _totalTimeValidating = StopWatch()
    private val _totalTimeWritingNvfs = StopWatch()
    private val _totalTimeWritingFirmware = StopWatch()
    private val _totalTimeFinalizing = StopWatch()

    /**
     * Callers get Initializing first and Done last; after Done, takeUntil completes the stream.
     */
    override fun flash(connection: VoxxDigitalBleConnection, flashData: FlashDigitalSystemInputModel, firmwareDataProvider: IFirmwareDataProvider, validationOptions: FlashDigitalSystemUseCaseValidationOptions): Observable<FlashingDigitalSystemProgress> {
        // the smaller steps are put together one after another so that they show up as one flashing process.

        _totalTime.reset()
        // This reset runs when flash is called, not on subscription; finalize only calls start on
        // its stopwatch, so it depends on this reset to begin from zero.
        _totalTimeInitializing.reset()
        _totalTimeValidating.reset()
        _totalTimeWritingNvfs.reset()
        _totalTimeWritingFirmware.reset()
        _totalTimeFinalizing.reset()

        // The phase Observables are built inside defer, so checks such as
        // connection.isDirectLoader and the validation options are read at subscription time.
        return Observable.defer {
            Observable.concatArray(
                initialize(connection, flashData),
                validate(connection, flashData, validationOptions),
                clearDevice(connection, flashData),
                writeConfiguration(connection, flashData),
                writeFirmware(connection, firmwareDataProvider, flashData),
                finalize(connection, flashData)
            ).takeUntil { it is FlashingDigitalSystemProgress.Done }
                .doOnSubscribe {
                    _totalTime.resetAndStart()
                }
        }
    }

    /**
     * Always emits Initializing then InitializationComplete; outside the direct loader it returns
     * those two events with no device work.
     */
    private fun initialize(connection: VoxxDigitalBleConnection, flashData: FlashDigitalSystemInputModel): Observable<FlashingDigitalSystemProgress> {
        // don't do any initialization if the device is not in the direct loader.
        if (!connection.isDirectLoader) {
            return Observable.defer {
                Observable.concat(
                    Observable.just(FlashingDigitalSystemProgress.Initializing),
                    Observable.just(FlashingDigitalSystemProgress.InitializationComplete)
                )
            }
        }

        // map turns the power-cycle result into Unit so both branches have the same element type;
        // retry(2) allows up to three attempts in total.
        val initialize = if (flashData.shouldPowerCycleOnInit && connection.isDirectLoader) {
            // retry the power cycle twice; a failure doesn't stop the flashing.
            powerCycleDirectLoaderUseCase.powerCycle(connection)
                .map { }
                .retry(2)
                .onErrorReturnItem(Unit)
                .toObservable()
        } else {
            Observable.defer { Observable.just(Unit) }
        }

        // Initializing is emitted before the power cycle is subscribed, so observers see the phase
        // start right away.
        return Observable
            .concat(
                Observable.just(FlashingDigitalSystemProgress.Initializing),
                initialize.map { FlashingDigitalSystemProgress.InitializationComplete }
            )
            .doOnSubscribe { _totalTimeInitializing.resetAndStart() }
            .doOnError { _totalTimeInitializing.stop() }
            .doOnDispose { _totalTimeInitializing.stop() }
    }

    /**
     * Emits Validating then ValidatingDone, or fails the whole flash when the module id on the
     * device differs from the one in the initial dump.
     */
    private fun validate(connection: VoxxDigitalBleConnection, flashData: FlashDigitalSystemInputModel, validationOptions: FlashDigitalSystemUseCaseValidationOptions): Observable<FlashingDigitalSystemProgress> {
        // skip if we don't need to validate anything.
        if (!validationOptions.shouldValidateDeviceId) {
            return Observable.defer {
                Observable.concat(
                    Observable.just(FlashingDigitalSystemProgress.Validating),
                    Observable.just(FlashingDigitalSystemProgress.ValidatingDone)
                )
            }
        }

        // validate that the module id still matches the one of the initial dump.
        @Suppress("DuplicatedCode") val validatingDoneObservable = Observable.defer {
            // ignoreProgressEvents leaves only the command's result, and take(1) lets the read
            // finish after the first answer so concat can go on to the clear phase.
            connection.sendCommand(NvfsReadCommand(NvfsVariable.MODULE_ID.internalName))
                .ignoreProgressEvents()
                .map { it.res }
                .switchMap {
                    // A mismatch raises ModuleIsDifferentFromInitialDump; because of concat,
                    // nothing is cleared or written after it.
                    if (it.dataAsString != flashData.currentDumpData.id) {
                        Observable.error(FlashDigitalSystemUseCaseException.ModuleIsDifferentFromInitialDump())
                    } else {
                        Observable.just(FlashingDigitalSystemProgress.ValidatingDone)
                    }
                }
                .take(1)
        }

        return Observable.concat(
            Observable.just(FlashingDigitalSystemProgress.Validating),
            validatingDoneObservable.map { FlashingDigitalSystemProgress.ValidatingDone }
        ).doOnSubscribe { _totalTimeValidating.resetAndStart() }
            .doOnComplete { _totalTimeValidating.stop() }
            .doOnError { _totalTimeValidating.stop() }
            .doOnDispose { _totalTimeValidating.stop() }
    }

    /**
     * Every branch ends with CleaningDeviceDone, so the progress sequence looks the same whatever
     * clearing type is chosen.
     */
    private fun clearDevice(connection: VoxxDigitalBleConnection, flashData: FlashDigitalSystemInputModel): Observable<FlashingDigitalSystemProgress> {
        return Observable.defer {
            when (flashData.clearInstallationType) {
                // Progress values are forwarded as CleaningDevice percentages; takeUntil completes
                // this phase right after the Done result.
                FlashDigitalSystemInputModel.ClearInstallationType.ERASE_NVFS -> clearInstallationUseCase.clear(connection, emptyList(), true).takeUntil {
                    it is ClearInstallationResult.Done
                }.map {
                    when (it) {
                        is ClearInstallationResult.Progress -> FlashingDigitalSystemProgress.CleaningDevice(it.progress)
                        is ClearInstallationResult.Done -> FlashingDigitalSystemProgress.CleaningDeviceDone
                    }
                }

                // The reset result itself is discarded; once it arrives the phase reports 100 and
                // then done.
                FlashDigitalSystemInputModel.ClearInstallationType.FACTORY_RESET -> clearInstallationUseCase.reset(connection, flashData.currentFirmwareVersion, flashData.platform, false)
                    .toObservable().flatMap {
                        Observable.concat(
                            Observable.just(FlashingDigitalSystemProgress.CleaningDevice(100.0)),
                            Observable.just(FlashingDigitalSystemProgress.CleaningDeviceDone)
                        )
                    }

                else -> {
                    // No clearing requested: a 100 progress and done are emitted so observers
                    // still get a complete cleaning phase.
                    Observable.defer {
                        Observable.concat(
                            Observable.just(FlashingDigitalSystemProgress.CleaningDevice(100.0)),
                            Observable.just(FlashingDigitalSystemProgress.CleaningDeviceDone)
                        )
                    }
                }
            }
        }
    }

    /**
     * Each key/value pair of nvfsData becomes a DataValue, built inside fromCallable so the
     * conversion runs at subscription.
     */
    private fun writeConfiguration(connection: VoxxDigitalBleConnection, flashData: FlashDigitalSystemInputModel): Observable<FlashingDigitalSystemProgress> {
        return Observable.defer {
            val dataValue = Observable.fromCallable {
                flashData.nvfsData.map {
                    WriteNvfsEntryModel.DataValue(
                        it.key,
                        it.value
                    )
                }
            }

            // The write is tied to the id from the initial dump; the filter keeps only the three
            // result kinds the following when handles.
            dataValue.switchMap { data -> writeNvfsUseCase.write(connection, flashData.currentDumpData.id, data) }
                .filter { it is WriteNvfsUseCaseResult.Initializing || it is WriteNvfsUseCaseResult.Writing || it is WriteNvfsUseCaseResult.Done }
                .map {
                    when (it) {
                        is WriteNvfsUseCaseResult.Initializing -> FlashingDigitalSystemProgress.PreparingNvfsWrite
                        is WriteNvfsUseCaseResult.Writing -> FlashingDigitalSystemProgress.WritingNvfs(it.progress)
                        is WriteNvfsUseCaseResult.Done -> FlashingDigitalSystemProgress.WritingNvfsDone
                        else -> throw IllegalArgumentException("Not Supposed to happen")
                    }
                }
        }
    }

    /**
     * Maps firmware-writer results to progress events and completes right after the Done result.
     */
    private fun writeFirmware(connection: VoxxDigitalBleConnection, firmwareProvider: IFirmwareDataProvider, flashData: FlashDigitalSystemInputModel): Observable<FlashingDigitalSystemProgress> {
        if (!flashData.shouldFlashFirmware) {
            // Firmware writing is skipped, but WritingFirmwareDone is still emitted so the phase
            // sequence stays complete.
            return Observable.just(FlashingDigitalSystemProgress.WritingFirmwareDone)
        }

        // A null firmwareId is passed on as 0.
        return writeSystemFirmwareUseCase.writeFirmware(
            connection,
            firmwareProvider,
            flashData.firmwareId ?: 0,
            flashData.firmwareInstallationUseCase
        )
            .map {
                // Any result other than Done is wrapped as a whole in WritingFirmware, so callers
                // receive the writer's own progress details.
                if (it is WriteSystemFirmwareUseCaseResult.Done) {
                    FlashingDigitalSystemProgress.WritingFirmwareDone
                } else {
                    FlashingDigitalSystemProgress.WritingFirmware(it)
                }
            }
            .takeUntil { it is FlashingDigitalSystemProgress.WritingFirmwareDone }
            .doOnSubscribe { _totalTimeWritingFirmware.resetAndStart() }
            .doOnError { _totalTimeWritingFirmware.stop() }
            .doOnDispose { _totalTimeWritingFirmware.stop() }
            .doOnTerminate { _totalTimeWritingFirmware.stop() }
    }

    /**
     * Direct-loader devices are power cycled (up to three attempts, with no error fallback, so a
     * final failure fails the flash); other devices are dumped again. Either result is carried in
     * Done.
     */
    private fun finalize(connection: VoxxDigitalBleConnection, flashData: FlashDigitalSystemInputModel): Observable<FlashingDigitalSystemProgress> {
        val doDump = if (connection.isDirectLoader) {
            // power cycle the DD at the end of the installation.
            powerCycleDirectLoaderUseCase.powerCycle(connection).retry(2).toObservable()
        } else {
            // re-dump the Device after the flash.
            nvfsDumpUseCase.dumpForDigitalDevice(connection)
                .ignoreProgressEvents()
                .map { it.res }
        }

        // The optional change to the application state runs after the dump or power cycle, and its
        // failure is replaced with the earlier result.
        val doneObservable = Observable.defer {
            doDump
                .switchMap {
                    if (!flashData.shouldSendD2dCommandAtEnd) {
                        Observable.just(it)
                    } else {
                        // use swallowable Observable with Single cause not supposed to be a full error if it fails.
                        changeDigitalDeviceOsStateUseCase.changeToApplication(connection)
                            .toSingleDefault(it)
                            .onErrorReturnItem(it)
                            .toObservable()
                    }
                }
                .map { res ->
                    _totalTimeFinalizing.stop()

                    // The finalizing stopwatch is stopped just above, so all five elapsed values
                    // are fixed when the summary is built.
                    FlashingDigitalSystemProgress.Done(
                        res, FlashingSummary(
                            _totalTimeInitializing.getElapsed(),
                            _totalTimeValidating.getElapsed(),
                            _totalTimeWritingNvfs.getElapsed(),
                            _totalTimeWritingFirmware.getElapsed(),
                            _totalTimeFinalizing.getElapsed()
                        )
                    )
                }
        }

        // ExtractingFlashedData is emitted before the dump or power cycle starts; share() lets
        // concurrent subscribers use one run of that work while at least one of them stays
        // subscribed.
        return Observable.defer {
            Observable.concat<FlashingDigitalSystemProgress>(
                Observable.just(FlashingDigitalSystemProgress.ExtractingFlashedData),
                doneObservable
            )
        }
            .doOnSubscribe {
                _totalTimeFinalizing.start()
            }
            .share()
    }
}
