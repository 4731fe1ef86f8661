/*
 * Runs a system firmware update as one Rx stream. The provider's download progress and result
 * become progress items, the downloaded blocks are written over the BLE connection with flash
 * commands, and the given installation use case finishes the job. Each stage is a shared
 * observable that the next stage is derived from. The stages are merged so a subscriber sees
 * Initializing, download, upload and install items, then a final Done carrying timings from three
 * instance-level stopwatches. Nothing starts until subscription, and the merged stream ends right
 * after Done.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.ixsafen.voxxblesdk.IVoxxBleLogger
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.WriteControlFlowType
import com.ixsafen.voxxblesdk.digital.command.ds4.FlashExecuteCommand
import com.ixsafen.voxxblesdk.digital.command.ds4.FlashSupplyMoreDataCommand
import com.ixsafen.voxxblesdk.digital.installer.provider.FirmwareDataProvideResult
import com.ixsafen.voxxblesdk.digital.installer.provider.IFirmwareDataProvider
import com.ixsafen.voxxblesdk.digital.util.extension.ignoreProgressEvents
import com.ixsafen.voxxblesdk.util.extension.getElapsedText
import com.ixsafen.voxxcore.StopWatch
import com.ixsafen.voxxcore.util.extension.RxExtension.filterInstance
import io.reactivex.rxjava3.core.Observable

internal class WriteSystemFirmwareUseCaseImpl(
    private val logger: IVoxxBleLogger,
) : WriteSystemFirmwareUseCase {

    companion object {
        /**
         * Delay in milliseconds given to the AutoDelayed write flow, which is chosen when the
         * receiver reported by the flash execute command falls outside the sliding-window range.
         */
        const val FLASHING_AUTO_DELAY_MS = 150L
    }

    /**
     * These stopwatches belong to the instance, not to one run, so every subscription resets them
     * and overlapping runs on one instance would share timings.
     */
    private val _downloadFirmwareStopWatch = StopWatch()
    private val _uploadFirmwareStopWatch   = StopWatch()
    private val _installingFirmwareStopWatch = StopWatch()

    //region UseCase Methods
    override fun writeFirmware(
        connection: VoxxDigitalBleConnection,
        firmwareProvider: IFirmwareDataProvider,
        firmwareId: Int,
        firmwareInstallationUseCase: FirmwareInstallationUseCase,
    ): Observable<WriteSystemFirmwareUseCaseResult> {
        logger.debug { "Process Created" }

        // Deferring means nothing is touched until subscription, timers included, and each
        // resubscription gets reset timers and a new provider call.
        return Observable.defer {
            _downloadFirmwareStopWatch.reset()
            _uploadFirmwareStopWatch.reset()
            _installingFirmwareStopWatch.reset()

            // Shared so the progress and done branches below observe one provider stream instead
            // of each subscribing to it separately.
            val downloadObservable = firmwareProvider.getFirmware(firmwareId).share()

            // Emits Downloading items only until the first other result arrives, then completes;
            // for example Downloading(10), Downloading(60), Done yields the first two.
            val downloadingFirmwareObservable =
                downloadObservable
                    .takeWhile { it is FirmwareDataProvideResult.Downloading }
                    .map { it as FirmwareDataProvideResult.Downloading }
                    .doOnSubscribe { _downloadFirmwareStopWatch.start() }
                    .share()

            // Drops everything before the first Done and completes after it, which stops the
            // download timer; completion also fires if the provider ends without a Done.
            val downloadedFirmwareObservable =
                downloadObservable
                    .skipWhile { it !is FirmwareDataProvideResult.Done }
                    .map { it as FirmwareDataProvideResult.Done }
                    .take(1)
                    .doOnComplete {
                        _downloadFirmwareStopWatch.stop()
                        logger.debug { "Finished Downloading Firmware: ${_downloadFirmwareStopWatch.elapsed.getElapsedText()}" }
                    }
                    .share()

            // The upload starts only once the firmware data is in hand, and take(1) above lets
            // just one Done start it.
            val uploadingFirmwareObservable =
                downloadedFirmwareObservable
                    .switchMap { result ->
                        _uploadFirmwareStopWatch.start()
                        uploadFirmware(
                            connection = connection,
                            firmwareData = result.firmwareData,
                            firmwareInstallationUseCase = firmwareInstallationUseCase,
                        )
                    }.doOnComplete {
                        _uploadFirmwareStopWatch.stop()

                        logger.debug { "FinishedWritingFirmware" }
                    }.takeUntil { result ->
                        result is WriteSystemFirmwareUseCaseResult.InstallingFirmwareDone
                    }.share()

            // Waits for the installer's done item and turns it into a single Done with the
            // summary; takeUntil above passes that item on before completing, so it arrives here.
            val doneObservable = uploadingFirmwareObservable
                .skipWhile { it !is WriteSystemFirmwareUseCaseResult.InstallingFirmwareDone }
                .take(1)
                .flatMap {
                    // The done item gets here before the upload stream's own completion handler
                    // can run, so both timers are stopped here before their elapsed values are
                    // read.
                    _uploadFirmwareStopWatch.stop()
                    _downloadFirmwareStopWatch.stop()

                    return@flatMap Observable.just(
                        WriteSystemFirmwareUseCaseResult.Done(
                            WriteSystemFirmwareUseCaseResultDoneSummary(
                                downloadingFirmwareDuration = _downloadFirmwareStopWatch.elapsed,
                                uploadingFirmwareDuration = _uploadFirmwareStopWatch.elapsed,
                                installingFirmwareDuration = _installingFirmwareStopWatch.elapsed,
                            )
                        )
                    )
                }

            // The merged stream ends on Done inclusively, so the summary is delivered and all
            // shared branches are then disposed.
            return@defer Observable.mergeArray(
                Observable.just(WriteSystemFirmwareUseCaseResult.Initializing),
                downloadingFirmwareObservable.map { WriteSystemFirmwareUseCaseResult.DownloadingFirmware(it.progress) },
                downloadedFirmwareObservable.map { WriteSystemFirmwareUseCaseResult.DownloadingFirmwareDone },
                uploadingFirmwareObservable,
                doneObservable,
            ).takeUntil { it is WriteSystemFirmwareUseCaseResult.Done }
        }
    }
    //endregion UseCase Methods

    //region Operations
    private fun uploadFirmware(
        connection: VoxxDigitalBleConnection,
        firmwareData: List<ByteArray>,
        firmwareInstallationUseCase: FirmwareInstallationUseCase,
    ): Observable<WriteSystemFirmwareUseCaseResult> {
        // Deferred so the flash execute command goes out only on subscription, and shared so the
        // preparing item and the data send both follow that one command.
        val firmwareExecuteFlashObservable =
            Observable.defer {
                connection
                    .sendCommand(command = FlashExecuteCommand(keepExistingLog = true))
                    .ignoreProgressEvents()
                    .doOnNext { logger.debug { "Executed - FlashExecuteCommand" } }
            }.share()
        val firmwareExecuteFlashPreparingObservables =
            firmwareExecuteFlashObservable
                .map<WriteSystemFirmwareUseCaseResult> { WriteSystemFirmwareUseCaseResult.PreparingUploadToDevice }
                .share()

        // Each execute result starts the data send; a further result would switch away from a send
        // still in progress.
        val sendFirmwareObservable = firmwareExecuteFlashObservable.switchMap { result ->
            Observable.defer {
                // Receivers within the sliding-window range get windowed flow control, others a fixed delay
                val writeFlowType =
                    if (WriteControlFlowType.SlidingWindow.RECEIVER_VR_RANGE.contains(result.res.variableReceiver)) {
                        WriteControlFlowType.SlidingWindow()
                    } else {
                        WriteControlFlowType.AutoDelayed(delayMs = FLASHING_AUTO_DELAY_MS)
                    }

                connection
                    .sendCommand(
                        command = FlashSupplyMoreDataCommand(
                            firmwareData = firmwareData,
                            writeControlFlowType = writeFlowType
                        )
                    ).doOnNext { logger.debug { "Executing - FlashSupplyMoreDataCommand: $it" } }
            }
        }.share()

        // Maps write progress to upload items and completes on the item whose progress is exactly
        // 100.0, which is still emitted; for example 25, 75, 100 gives three items.
        val sendingFirmwareToDevice =
            sendFirmwareObservable
                .filterInstance<VoxxDigitalBleConnection.CommandResult.WritingProgress<*>>()
                .map { WriteSystemFirmwareUseCaseResult.UploadingFirmwareToDevice(it.progress) }
                .takeUntil { it.progress.equals(100.0) }
                .share()

        // Passes only items from 100 upward and maps them to the upload done marker; with 25, 75,
        // 100 it emits one done.
        val finishedSendingFirmwareToDeviceDone = sendingFirmwareToDevice
            .skipWhile { it.progress < 100 }
            .map { WriteSystemFirmwareUseCaseResult.UploadingFirmwareToDeviceDone }
            .share()

        val installingFirmwareObservable = finishedSendingFirmwareToDeviceDone
            .map { WriteSystemFirmwareUseCaseResult.InstallingFirmware }
            .share()

        // Runs the installation once the upload is done; the completable becomes one Unit on
        // success so it can map to the done item, and its error flows into the merge.
        val installedFirmwareDone = installingFirmwareObservable
            .switchMap { firmwareInstallationUseCase.install(connection).toSingleDefault(Unit).toObservable() }
            .map { WriteSystemFirmwareUseCaseResult.InstallingFirmwareDone }

        // The merge ends only through takeUntil on InstallingFirmwareDone, because the branch
        // below never completes.
        return Observable.mergeArray(
            firmwareExecuteFlashPreparingObservables,
            sendFirmwareObservable
                .switchMap { Observable.never<WriteSystemFirmwareUseCaseResult>() }
                .onErrorResumeNext {
                    Observable.never()
                },
            sendingFirmwareToDevice,
            finishedSendingFirmwareToDeviceDone,
            installingFirmwareObservable,
            installedFirmwareDone
        ).takeUntil { it is WriteSystemFirmwareUseCaseResult.InstallingFirmwareDone }
            .share()
    }
    //endregion Operations
}
