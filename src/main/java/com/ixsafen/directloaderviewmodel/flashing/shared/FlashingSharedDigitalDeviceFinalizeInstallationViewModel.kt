/*
 * Runs the last step of a digital device installation. Each loaded installation is finalized over
 * the current BLE connection, and loading, error and navigation events are sent to the view along
 * the way. Subclasses fix the installation model type and supply the navigation event that follows
 * success. The connection field must be set before an installation is loaded, or a no-connection
 * error is sent instead. Work runs on the background scheduler, and a newer installation replaces
 * one still being finalized through switchMap.
 */
package com.ixsafen.directloaderviewmodel.flashing.shared

import com.ixsafen.directloaderdomain.provider.InstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.FinalizeDigitalInstallationUseCase
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.events.FlashingBaseViewModelCommonErrors
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

/**
 * Abstract class for shared flashing logic
 * */
abstract class FlashingSharedDigitalDeviceFinalizeInstallationViewModel<IT : DigitalDeviceInstallationDataModel, NE : ViewModelNavigationEvent>(
    installationDataModelProvider: InstallationDataModelProvider,
    private val finalizeDigitalInstallationUseCase: FinalizeDigitalInstallationUseCase
) : FlashingSharedBaseViewModel<IT, NE, FlashingSharedDigitalDeviceFinalizeInstallationViewModel.DataEvent, FlashingSharedDigitalDeviceFinalizeInstallationViewModel.ValidationEvent, DefaultLoadingEvent>(
    installationDataModelProvider
) {

    // Public Variables

    var connection: VoxxDigitalBleConnection? = null

    sealed class DataEvent : ViewModelDataEvent

    sealed class ValidationEvent : ViewModelValidationEvent

    sealed class ErrorEvent(throwable: Throwable) : FlashingSharedBaseViewModelErrorEvent(throwable) {

        /**
         * Wraps a failure of the finalize call, including the timeout error raised after TIMEOUT_S
         * seconds.
         */
        class Finalizing(throwable: Throwable) : ErrorEvent(throwable)
    }

    // Abstract Variables

    abstract fun getNavigationEvent(): NE

    // Property Overrides

    override val defaultLoadingStartEvent: DefaultLoadingEvent = DefaultLoadingEvent.startLoading()

    override val defaultLoadingStopEvent: DefaultLoadingEvent = DefaultLoadingEvent.stopLoading()

    /**
     * The returned stream carries no results itself; all outcomes reach the view through the send
     * calls inside it.
     */
    override fun buildMainStream(): Observable<Unit> {
        return getLoadInstallationObservable()
            .observeOn(backgroundScheduler)
            .switchMap { installation ->
                sendLoadingEvent(defaultLoadingStartEvent)
                // The property is copied to a local once, so the null check and the finalize call
                // use the same connection even if the field is reassigned meanwhile.
                val connection = connection
                    ?: run {
                        sendLoadingEvent(defaultLoadingStopEvent)
                        sendErrorEvent(FlashingBaseViewModelCommonErrors.NoConnection)
                        // Returning empty means doOnNext below never fires, so no navigation
                        // happens for this installation.
                        return@switchMap Observable.empty<Unit>()
                    }
                // The Completable is turned into a single Unit item so that a successful finalize
                // reaches doOnNext.
                finalizeDigitalInstallationUseCase.finalize(connection, installation)
                    .timeout(TIMEOUT_S, TimeUnit.SECONDS)
                    .toSingleDefault(Unit)
                    .toObservable()
                    .catch { ex ->
                        sendLoadingEvent(defaultLoadingStopEvent)
                        sendErrorEvent(ErrorEvent.Finalizing(ex))
                    }
            }
            .doOnNext {
                sendLoadingEvent(defaultLoadingStopEvent)
                // This runs only after a finalize completed, since the no-connection branch emits
                // nothing.
                sendNavigationEvent(getNavigationEvent())
            }
            .let { resultObservable ->
                /*
                * The end result observable is not an actual result of this logic, but navigation command.
                * Its items and errors are stopped here, so the merged Observable never emits and never finishes.
                * */
                return@let Observable.mergeArray(
                    // To the end of time to catch errors and send navigation event
                    resultObservable
                        .switchMap { Observable.never<Unit>() }
                        .onErrorResumeNext { Observable.never<Unit>() }
                )
            }
    }

    companion object {

        /**
         * Seconds, as passed with TimeUnit.SECONDS. For example, a device that stays silent for 30
         * seconds makes the finalize fail with a timeout, which the catch block reports as a
         * Finalizing error.
         */
        const val TIMEOUT_S = 30L
    }
}
