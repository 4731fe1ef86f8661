/*
 * Runs the flashing of a digital system and turns its progress into screen events: loading steps,
 * errors and navigation. The loaded installation is shared and starts a flash run, and retry()
 * starts another run with the latest installation. Each run reports progress values, which are
 * folded into a FlashResultData accumulator and then mapped to LoadingEvent values. The connection
 * must be set before an installation arrives. When the run reaches Done, it ends by navigating to
 * Success or Key2Go.
 */
package com.ixsafen.directloaderviewmodel.flashing.shared

import com.ixsafen.directloaderdomain.factory.flashdigitalsysteminputmodel.FlashDigitalSystemInputModelFactory
import com.ixsafen.directloaderdomain.provider.InstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.FlashDigitalSystemInstallationUseCase
import com.ixsafen.directloaderrepository.factory.digitalsystemflashingresultdbmodel.DigitalSystemFlashingResultModelFactory
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.events.FlashingBaseViewModelCommonErrors
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.installer.usecase.FlashDigitalSystemUseCaseException
import com.ixsafen.voxxblesdk.digital.installer.usecase.FlashingDigitalSystemProgress
import com.ixsafen.voxxblesdk.digital.installer.usecase.WriteSystemFirmwareUseCaseResult
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Subclasses fix IT to a concrete installation model; the base class receives this screen's four
 * event types and the installation provider.
 */
abstract class FlashingSharedDigitalFlashingProgressViewModel<IT : DigitalDeviceInstallationDataModel>(
    installationDataModelProvider: InstallationDataModelProvider,
    private val flashDigitalSystemInstallationUseCase: FlashDigitalSystemInstallationUseCase,
    private val flashDigitalSystemInputModelFactory: FlashDigitalSystemInputModelFactory,
    private val digitalSystemFlashingResultModelFactory: DigitalSystemFlashingResultModelFactory,
) : FlashingSharedBaseViewModel<IT, FlashingSharedDigitalFlashingProgressViewModel.NavigationEvent, FlashingSharedDigitalFlashingProgressViewModel.DataEvent, FlashingSharedDigitalFlashingProgressViewModel.ValidationEvent, FlashingSharedDigitalFlashingProgressViewModel.LoadingEvent>(
    installationDataModelProvider,
) {
    /**
     * Read only inside the flashing switchMap, so it must be assigned before an installation is
     * emitted or retried; otherwise that run sends NoConnection and stays idle.
     */
    lateinit var connection: VoxxDigitalBleConnection

    /**
     * Loading(true) and Loading(false) serve as the base class's default start and stop events;
     * the stop event is also sent here on each loaded installation and on each flash failure.
     */
    override val defaultLoadingStartEvent: LoadingEvent.Loading = LoadingEvent.Loading(true)

    override val defaultLoadingStopEvent: LoadingEvent.Loading = LoadingEvent.Loading(false)

    /**
     * Retry taps go into a PublishSubject, which replays nothing, so taps sent before the main
     * stream subscribes are lost.
     */
    private val retrySubject = PublishSubject.create<Unit>()

    /**
     * The returned stream only keeps the work subscribed; all output goes through the send*Event
     * calls as side effects.
     */
    override fun buildMainStream(): Observable<Unit> {
        // share() multicasts one upstream subscription, so the stop event fires once per
        // installation and not once for each of the three subscribers below.
        val share = loadInstallationObservable
            .doOnNext { sendLoadingEvent(defaultLoadingStopEvent) }
            .share()

        // For example, an installation loads and flashing starts; a later retry tap passes the
        // throttle, takes the latest installation, and switchMap cancels the running flash before
        // starting a new one.
        val flashingObservable = Observable.merge(
            share,
            retrySubject
                .throttleFirstForUserClick()
                .withLatestFrom(share) { _, installation -> installation },
        )
            .observeOn(Schedulers.io())
            .switchMap { installation ->
                if (!this::connection.isInitialized) {
                    // The check happens per emission, so a retry after the connection is assigned
                    // can still start a flash.
                    sendErrorEvent(FlashingBaseViewModelCommonErrors.NoConnection)
                    // never() keeps this run silent without completing, so the merged stream stays
                    // alive for later retries.
                    return@switchMap Observable.never<Pair<IT, FlashResultData>>()
                }

                // The use case gets the connection, the installation and both factories for each
                // run.
                flashDigitalSystemInstallationUseCase
                    .flash(
                        connection,
                        installation,
                        flashDigitalSystemInputModelFactory,
                        digitalSystemFlashingResultModelFactory,
                    )
                    .catch {
                        // A failed run first clears the spinner so the error is not shown under a
                        // loading state.
                        sendLoadingEvent(defaultLoadingStopEvent)

                        // Only this exception type gets its own event, which carries no throwable;
                        // every other error is wrapped in Flashing with the cause.
                        if (it is FlashDigitalSystemUseCaseException.ModuleIsDifferentFromInitialDump) {
                            sendErrorEvent(ErrorEvent.ModuleIsDifferentFromInitialDump)
                        } else {
                            sendErrorEvent(ErrorEvent.Flashing(it))
                        }
                    }
                    .scan(FlashResultData()) { old, new ->
                        old.apply {
                            // scan mutates one accumulator that is created per run, so a new run
                            // starts from a fresh Initializing state.
                            result = new
                            // The flag is sticky: once true it stays true for the rest of the run,
                            // even as later progress values replace result.
                            didFinishUploadingFirmware = didFinishUploadingFirmware ||
                                (new is FlashingDigitalSystemProgress.WritingFirmware &&
                                    new.result is WriteSystemFirmwareUseCaseResult.UploadingFirmwareToDeviceDone)
                        }
                    }
                    .map { installation to it }
            }
            .doOnNext { (installation, data) ->
                when (val flashingResult = data.result) {
                    is FlashingDigitalSystemProgress.Initializing -> {
                        // scan emits its seed first, so each run begins by sending Initializing
                        // before the use case reports anything.
                        sendLoadingEvent(LoadingEvent.Initializing)
                    }
                    is FlashingDigitalSystemProgress.Validating -> {
                        sendLoadingEvent(LoadingEvent.Validating)
                    }
                    is FlashingDigitalSystemProgress.ValidatingDone -> {
                        sendLoadingEvent(LoadingEvent.ValidatingDone)
                    }
                    is FlashingDigitalSystemProgress.InitializationComplete -> {
                        // The InitializingDone event carries the installation so observers can
                        // read it at this step.
                        sendLoadingEvent(LoadingEvent.InitializingDone(installation))
                    }
                    is FlashingDigitalSystemProgress.CleaningDevice -> {
                        // Progress values are forwarded unchanged; this code does not scale or
                        // clamp them.
                        sendLoadingEvent(LoadingEvent.Cleaning(flashingResult.progress))
                    }
                    is FlashingDigitalSystemProgress.CleaningDeviceDone -> {
                        sendLoadingEvent(LoadingEvent.CleaningDone(installation))
                    }
                    is FlashingDigitalSystemProgress.PreparingNvfsWrite -> {
                        // do nothing
                    }
                    is FlashingDigitalSystemProgress.WritingNvfs -> {
                        sendLoadingEvent(LoadingEvent.WritingNvfs(flashingResult.progress))
                    }
                    is FlashingDigitalSystemProgress.WritingNvfsDone -> {
                        sendLoadingEvent(LoadingEvent.WritingNvfsDone(installation))
                    }
                    is FlashingDigitalSystemProgress.WritingFirmware -> {
                        // Firmware writing has its own nested steps, and only upload progress and
                        // the upload and install boundaries reach the screen.
                        when (val writingFirmwareResult = flashingResult.result) {
                            is WriteSystemFirmwareUseCaseResult.Initializing,
                            is WriteSystemFirmwareUseCaseResult.DownloadingFirmware,
                            is WriteSystemFirmwareUseCaseResult.DownloadingFirmwareDone,
                            is WriteSystemFirmwareUseCaseResult.PreparingUploadToDevice,
                            -> {
                                // do nothing
                            }
                            is WriteSystemFirmwareUseCaseResult.UploadingFirmwareToDevice -> {
                                sendLoadingEvent(LoadingEvent.WritingFirmware(writingFirmwareResult.progress))
                            }
                            is WriteSystemFirmwareUseCaseResult.UploadingFirmwareToDeviceDone -> {
                                // Both this nested upload-done step and the outer
                                // WritingFirmwareDone send the same event, so observers may
                                // receive it twice in one run.
                                sendLoadingEvent(LoadingEvent.WritingFirmwareDone)
                            }
                            is WriteSystemFirmwareUseCaseResult.InstallingFirmware -> {
                                sendLoadingEvent(LoadingEvent.InstallingFirmware)
                            }
                            is WriteSystemFirmwareUseCaseResult.InstallingFirmwareDone -> {
                                sendLoadingEvent(LoadingEvent.InstallingFirmwareDone)
                            }
                            is WriteSystemFirmwareUseCaseResult.Done -> {
                                // do nothing
                            }
                        }
                    }
                    is FlashingDigitalSystemProgress.WritingFirmwareDone -> {
                        sendLoadingEvent(LoadingEvent.WritingFirmwareDone)
                    }
                    is FlashingDigitalSystemProgress.ExtractingFlashedData -> {
                        sendLoadingEvent(LoadingEvent.ExtractingFlashedData)
                    }
                    is FlashingDigitalSystemProgress.Done -> {
                        // Done sends Loading Done, then a single navigation event chosen by the
                        // installation's shouldProcessKey2GoAfterFlashing flag.
                        sendLoadingEvent(LoadingEvent.Done)

                        if (installation.shouldProcessKey2GoAfterFlashing) {
                            sendNavigationEvent(NavigationEvent.Key2Go)
                        } else {
                            sendNavigationEvent(NavigationEvent.Success)
                        }
                    }
                }
            }

        // Keep both streams subscribed while emitting neither values nor errors downstream
        return Observable.mergeArray(
            share
                .switchMap { Observable.never<Unit>() }
                .onErrorResumeNext { _ -> Observable.never() },
            flashingObservable
                .switchMap { Observable.never<Unit>() }
                .onErrorResumeNext { _ -> Observable.never() },
        )
    }

    /**
     * Called by the view; the throttle in buildMainStream drops rapid repeat taps.
     */
    fun retry() {
        retrySubject.onNext(Unit)
    }

    /**
     * A mutable accumulator holding the latest progress value and whether the firmware upload has
     * completed.
     */
    private class FlashResultData {
        var result: FlashingDigitalSystemProgress = FlashingDigitalSystemProgress.Initializing
        var didFinishUploadingFirmware = false
    }

    /**
     * Step events for the progress screen; some carry a Double progress value and some carry the
     * installation.
     */
    sealed class LoadingEvent : ViewModelLoadingEvent {
        data class Loading(val isLoading: Boolean) : LoadingEvent()

        data object Initializing : LoadingEvent()

        data object Validating : LoadingEvent()
        data object ValidatingDone : LoadingEvent()

        data class Cleaning(val progress: Double) : LoadingEvent()

        /**
         * Plain classes, not data classes, so two events with the same installation are not equal
         * and each one is distinct.
         */
        class CleaningDone(val installation: DigitalDeviceInstallationDataModel) : LoadingEvent()

        class InitializingDone(val installation: DigitalDeviceInstallationDataModel) : LoadingEvent()

        data class WritingNvfs(val progress: Double) : LoadingEvent()

        class WritingNvfsDone(val installation: DigitalDeviceInstallationDataModel) : LoadingEvent()

        data class WritingFirmware(val progress: Double) : LoadingEvent()

        data object WritingFirmwareDone : LoadingEvent()

        data object InstallingFirmware : LoadingEvent()

        data object InstallingFirmwareDone : LoadingEvent()

        data object ExtractingFlashedData : LoadingEvent()

        data object Done : LoadingEvent()
    }

    /**
     * The private constructor means only the nested subclasses can extend it; a null throwable
     * marks an error with no cause.
     */
    abstract class ErrorEvent private constructor(
        throwable: Throwable?,
    ) : FlashingSharedBaseViewModelErrorEvent(throwable) {
        class Flashing(throwable: Throwable) : ErrorEvent(throwable)

        data object ModuleIsDifferentFromInitialDump : ErrorEvent(null)

        /**
         * Pairs the cause with an isDirectLoader flag for the view to use.
         */
        class FailedToReadModuleDataForValidating(
            val isDirectLoader: Boolean,
            throwable: Throwable,
        ) : ErrorEvent(throwable)
    }

    sealed class ValidationEvent : ViewModelValidationEvent

    sealed class DataEvent : ViewModelDataEvent

    /**
     * The view receives one of these when the run reaches Done.
     */
    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object Success : NavigationEvent()

        data object Key2Go : NavigationEvent()
    }
}
