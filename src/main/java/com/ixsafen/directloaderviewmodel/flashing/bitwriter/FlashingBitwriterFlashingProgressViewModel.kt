/*
 * Drives the bitwriter flashing-progress screen: it loads the installation, flashes it over a BLE
 * connection through the use case, and turns each use-case result into a loading, validation or
 * navigation event. The loaded installation is shared, so the stop-loading side effect and the
 * flash both run off one upstream subscription. `connection` must be assigned before an
 * installation arrives. If it is not, a NoConnection error is sent and flashing never starts. The
 * returned stream only keeps both branches subscribed and emits nothing itself.
 */
package com.ixsafen.directloaderviewmodel.flashing.bitwriter

import com.ixsafen.directloaderdomain.provider.BitwriterInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.FlashBitwriterInstallationUseCase
import com.ixsafen.directloaderdomain.usecase.FlashBitwriterInstallationUseCaseResult
import com.ixsafen.directloaderrepository.model.BitwriterInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.directloaderviewmodel.flashing.shared.events.FlashingBaseViewModelCommonErrors
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

class FlashingBitwriterFlashingProgressViewModel @Inject constructor(
    installationDataModelProvider: BitwriterInstallationDataModelProvider,
    private val flashBitwriterInstallationUseCase: FlashBitwriterInstallationUseCase
) : FlashingSharedBaseViewModel<BitwriterInstallationDataModel, FlashingBitwriterFlashingProgressViewModel.NavigationEvent, FlashingBitwriterFlashingProgressViewModel.DataEvent, FlashingBitwriterFlashingProgressViewModel.ValidationEvent, FlashingBitwriterFlashingProgressViewModel.LoadingEvent>(
    installationDataModelProvider = installationDataModelProvider
) {

    /**
     * Success is sent when the use case reports Done.
     */
    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object Success : NavigationEvent()
        data object Error : NavigationEvent()
    }

    sealed class DataEvent : ViewModelDataEvent

    sealed class ValidationEvent : ViewModelValidationEvent {
        data object InvalidFlashedData : ValidationEvent()
    }

    sealed class LoadingEvent : ViewModelLoadingEvent {
        data object Initializing : LoadingEvent()
        data object InitializingDone : LoadingEvent()
        /**
         * Carries the use case's progress value unchanged.
         */
        data class WritingConfiguration(
            val progress: Double
        ) : LoadingEvent()

        data object WritingConfigurationDone : LoadingEvent()
        data object ReadingData : LoadingEvent()
        data object ReadingDataDone : LoadingEvent()
        data object DataValidationSuccess : LoadingEvent()
        data object Done : LoadingEvent()

        /**
         * Generic start/stop markers that back the base class's default loading events.
         */
        data class Default(val isLoading: Boolean) : LoadingEvent()
    }

    sealed class ErrorEvent(
        throwable: Throwable
    ) : FlashingSharedBaseViewModelErrorEvent(
        throwable = throwable
    ) {

        /**
         * Wraps any throwable raised by the flash use case stream.
         */
        class WritingConfiguration(throwable: Throwable) : ErrorEvent(throwable = throwable)
    }

    override val defaultLoadingStartEvent: LoadingEvent.Default = LoadingEvent.Default(isLoading = true)
    override val defaultLoadingStopEvent: LoadingEvent.Default = LoadingEvent.Default(isLoading = false)

    /**
     * This property is lateinit, so reading it unset throws. The main stream checks isInitialized
     * before using it and never reads it blindly.
     */
    lateinit var connection: VoxxDigitalBleConnection

    override fun buildMainStream(): Observable<Unit> {
        // share() multicasts the load, so subscribing both dataStream and flash (which derives
        // from data) loads the installation once instead of twice.
        val data = this
            .getLoadInstallationObservable()
            .doOnNext {
                // Loading stops as soon as the installation arrives, before flashing begins, so
                // the progress events below take over the UI state.
                this@FlashingBitwriterFlashingProgressViewModel.sendLoadingEvent(loadingEvent = this.defaultLoadingStopEvent)
            }
            .share()

        // The use case runs on the io scheduler. Because of switchMap, a newly emitted
        // installation disposes the flash in progress and starts a new one.
        val flash = data
            .observeOn(Schedulers.io())
            .switchMap { installation ->
                if (!::connection.isInitialized) {
                    // The error is sent from inside switchMap, so it is reported once per
                    // installation that arrives without a connection.
                    this@FlashingBitwriterFlashingProgressViewModel.sendErrorEvent(
                        errorEvent = FlashingBaseViewModelCommonErrors.NoConnection
                    )

                    // never() emits nothing and does not complete, which leaves the stream idle
                    // rather than ending it.
                    return@switchMap Observable.never()
                }

                // A flash failure is reported as a WritingConfiguration error event through the
                // catch extension's handler.
                this
                    .flashBitwriterInstallationUseCase
                    .flash(connection = this.connection, installation = installation)
                    .catch() { ex ->
                        this@FlashingBitwriterFlashingProgressViewModel.sendErrorEvent(
                            errorEvent = ErrorEvent.WritingConfiguration(throwable = ex)
                        )
                    }
            }
            .doOnNext {
                // The when is exhaustive over the use-case results. A null result means the step
                // is reported through another channel and no loading event is sent.
                val loadingEvent: LoadingEvent? = when (it) {
                    is FlashBitwriterInstallationUseCaseResult.Initializing -> LoadingEvent.Initializing
                    is FlashBitwriterInstallationUseCaseResult.InitializingDone -> LoadingEvent.InitializingDone
                    is FlashBitwriterInstallationUseCaseResult.WritingConfiguration -> LoadingEvent.WritingConfiguration(
                        progress = it.progress
                    )

                    is FlashBitwriterInstallationUseCaseResult.WritingConfigurationDone -> LoadingEvent.WritingConfigurationDone
                    is FlashBitwriterInstallationUseCaseResult.ReadingModuleData -> LoadingEvent.ReadingData
                    is FlashBitwriterInstallationUseCaseResult.ReadingModuleDataDone -> LoadingEvent.ReadingDataDone
                    is FlashBitwriterInstallationUseCaseResult.InvalidFlashedData -> run {
                        // Invalid flashed data becomes a validation event rather than a loading
                        // step.
                        this@FlashingBitwriterFlashingProgressViewModel.sendValidationEvent(
                            validationEvent = ValidationEvent.InvalidFlashedData
                        )

                        null
                    }

                    is FlashBitwriterInstallationUseCaseResult.FlashDataValidationSuccess -> LoadingEvent.DataValidationSuccess
                    is FlashBitwriterInstallationUseCaseResult.Done -> run {
                        // On Done the screen navigates to Success. No loading event is sent for
                        // this result.
                        this@FlashingBitwriterFlashingProgressViewModel.sendNavigationEvent(
                            navigationEvent = NavigationEvent.Success
                        )

                        null
                    }
                }

                if (loadingEvent != null) {
                    this@FlashingBitwriterFlashingProgressViewModel.sendLoadingEvent(loadingEvent = loadingEvent)
                }
            }

        // Both streams stay subscribed for their side effects; they emit nothing and swallow errors.
        val dataStream = data
            .switchMap { Observable.never<Unit>() }
            .onErrorResumeNext { Observable.never<Unit>() }
        // Same treatment as dataStream, so an error in flashing does not terminate the merged main
        // stream.
        val flashStream = flash
            .switchMap { Observable.never<Unit>() }
            .onErrorResumeNext { Observable.never<Unit>() }
        // Merging subscribes both branches. dataStream guarantees the shared load runs even before
        // flash subscribes, and the result emits nothing.
        return Observable.mergeArray(dataStream, flashStream)
    }
}
