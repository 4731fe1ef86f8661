/*
 * Loads installation data, then lets the user either erase the Key2Go logs on a connected device
 * or go on to Key2Go generation. Two PublishSubjects turn the public button calls into streams.
 * Each stream is throttled, moved to the io scheduler and paired with the latest loaded
 * installation. Each then ends in loading, error, validation or navigation events. buildMainStream
 * merges the load and both click pipelines into one Observable, and connection must be assigned
 * before an erase click is handled.
 */
package com.ixsafen.directloaderviewmodel.flashing.shared

import com.ixsafen.directloaderdomain.provider.InstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.EraseKey2GoLogsUseCase
import com.ixsafen.directloaderdomain.usecase.EraseKey2LogsGoUseCaseResult
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.directloaderrepository.util.ext.hasKey2GoLogNvfsEntry
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxcore.util.extension.RxExtension
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

abstract class FlashingSharedKey2GoPendingViewModel<IT : DigitalDeviceInstallationDataModel>(
    installationDataModelProvider: InstallationDataModelProvider,
    private val eraseKey2GoLogsUseCase: EraseKey2GoLogsUseCase,
) : FlashingSharedBaseViewModel<IT, FlashingSharedKey2GoPendingViewModel.NavigationEvent, FlashingSharedKey2GoPendingViewModel.DataEvent, FlashingSharedKey2GoPendingViewModel.ValidationEvent, DefaultLoadingEvent>(
    installationDataModelProvider = installationDataModelProvider
) {

    override val defaultLoadingStartEvent: DefaultLoadingEvent = DefaultLoadingEvent.startLoading()

    override val defaultLoadingStopEvent: DefaultLoadingEvent = DefaultLoadingEvent.stopLoading()

    /**
     * Read only when an erase click reaches switchMap, so it must be set by then; reading it unset
     * throws UninitializedPropertyAccessException.
     */
    lateinit var connection: VoxxDigitalBleConnection

    /**
     * PublishSubject replays nothing, so calls made before the main stream is subscribed are lost.
     */
    private val _eraseKey2GoSubject: PublishSubject<Unit> = PublishSubject.create()
    private val _proceedWithKey2GoGenerationSubject: PublishSubject<Unit> = PublishSubject.create()

    override fun buildMainStream(): Observable<Unit> = with(RxExtension) {
        val loadInstallationObservable = getLoadInstallationObservable()
            .doOnNext {
                // Clears the spinner once installation data has arrived.
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
            }

        val eraseLogsNvfs =
            _eraseKey2GoSubject.throttleFirstForUserClick()
                .observeOn(Schedulers.io())
                .doOnNext {
                    // The spinner starts before the installation is paired, so a click dropped by
                    // withLatestFrom below leaves it running.
                    sendLoadingEvent(DefaultLoadingEvent.startLoading())
                }
                .withLatestFrom(loadInstallationObservable) { _, installation ->
                    installation
                }
                .switchMap { installation ->
                    eraseKey2GoLogsUseCase
                        .erase(connection, installation)
                        .toObservable()
                        .flatMap { eraseKey2GoLogsUseCaseResult ->
                            Observable.defer {
                                // Inside defer, the local dump is cleared only when the device
                                // reports Done; other results pass through unchanged.
                                if (eraseKey2GoLogsUseCaseResult is EraseKey2LogsGoUseCaseResult.Done) {
                                    installation.clearKey2GoLogFromDump()
                                }
                                Observable.just(eraseKey2GoLogsUseCaseResult)
                            }
                        }
                        .catch { error ->
                            sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                            // A failed erase stops the spinner and reports an ErasingNvfsLogs
                            // error carrying the throwable.
                            sendErrorEvent(ErrorEvent.ErasingNvfsLogs(error))
                        }
                }.doOnNext {
                    // Runs for every result the erase emits, Done or not, and returns to the
                    // installation main screen.
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    sendNavigationEvent(NavigationEvent.InstallationMain)
                }

        val computeKey2Go =
            _proceedWithKey2GoGenerationSubject.throttleFirstForUserClick()
                .observeOn(Schedulers.io())
                .doOnNext {
                    sendLoadingEvent(DefaultLoadingEvent.startLoading())
                }
                .withLatestFrom(loadInstallationObservable) { _, installation ->
                    installation
                }
                .switchMap { installation ->
                    if (installation.hasKey2GoLogNvfsEntry) {
                        // The entry is present, so emit once and let the doOnNext below navigate
                        // to computation.
                        Observable.just(Unit)
                    } else {
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        // No entry means there is nothing to compute from, so the user gets a
                        // validation message instead.
                        sendValidationEvent(ValidationEvent.NoKey2GoLogKeys)
                        // never() ends this attempt without emitting, so no navigation happens;
                        // the next click replaces it through switchMap.
                        Observable.never()
                    }
                }.doOnNext {
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    sendNavigationEvent(NavigationEvent.ComputeKey2Go)
                }

        // Subscribing to the merged result starts the installation load and both click pipelines
        // together.
        Observable.mergeArray(
            loadInstallationObservable.stopPropagationAndErrorsTyped(),
            eraseLogsNvfs.stopPropagationAndErrorsTyped(),
            computeKey2Go.stopPropagationAndErrorsTyped(),
        )
    }

    /**
     * Queues a generation request, which the compute stream handles once it is subscribed.
     */
    fun proceedWithKey2GoGeneration() {
        _proceedWithKey2GoGenerationSubject.onNext(Unit)
    }

    /**
     * Queues an erase request, which the erase stream handles using the current connection.
     */
    fun eraseKey2GoLog() {
        _eraseKey2GoSubject.onNext(Unit)
    }

    sealed class DataEvent : ViewModelDataEvent

    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object InstallationMain : NavigationEvent()
        data object ComputeKey2Go : NavigationEvent()
    }

    sealed class ValidationEvent : ViewModelValidationEvent {
        data object NoKey2GoLogKeys : ValidationEvent()
    }

    sealed class ErrorEvent(throwable: Throwable) : FlashingSharedBaseViewModelErrorEvent(throwable) {
        class ErasingNvfsLogs(throwable: Throwable) : ErrorEvent(throwable)
    }
}
