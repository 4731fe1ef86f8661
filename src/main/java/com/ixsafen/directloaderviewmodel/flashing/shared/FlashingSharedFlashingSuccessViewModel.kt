/*
 * Abstract base view model for the flashing-success screen that leaves the navigation event type
 * to subclasses and fixes the data, validation and loading event types. Its main stream sends the
 * stop-loading event for each installation from the inherited loader, then never emits, never
 * completes and swallows errors. It also lets callers clear the saved installation through the
 * inherited provider.
 */
package com.ixsafen.directloaderviewmodel.flashing.shared

import com.ixsafen.directloaderdomain.provider.InstallationDataModelProvider
import com.ixsafen.directloaderrepository.model.InstallationDataModel
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

import io.reactivex.rxjava3.core.Observable

abstract class FlashingSharedFlashingSuccessViewModel<IT : InstallationDataModel, NE : ViewModelNavigationEvent>(
    installationDataModelProvider: InstallationDataModelProvider
) : FlashingSharedBaseViewModel<
    IT,
    NE,
    FlashingSharedFlashingSuccessViewModel.DataEvent,
    FlashingSharedFlashingSuccessViewModel.ValidationEvent,
    DefaultLoadingEvent
    >(installationDataModelProvider) {

    override val defaultLoadingStartEvent: DefaultLoadingEvent = DefaultLoadingEvent.startLoading()
    override val defaultLoadingStopEvent: DefaultLoadingEvent = DefaultLoadingEvent.stopLoading()

    /**
     * Consumes errors without propagating them further down the pipeline
     */
    override fun buildMainStream(): Observable<Unit> {
        // doOnNext sends the stop-loading event for each loaded installation, and share() lets
        // every subscriber reuse one upstream subscription.
        val sharedInstallationObservable = loadInstallationObservable
            .doOnNext {
                sendLoadingEvent(defaultLoadingStopEvent)
            }
            .share()

        // With one merged source, switchMap maps every installation to never(), so no Unit is ever
        // emitted, and onErrorResumeNext turns an upstream failure into never() too.
        return Observable.mergeArray(
            /*
            Never emits and swallows errors
             */
            sharedInstallationObservable
                .switchMap { Observable.never<Unit>() }
                .onErrorResumeNext { Observable.never<Unit>() }
        )
    }


    // Open so subclasses can add steps, it only delegates to clear() on the inherited provider,
    // sending no events and not touching the running main stream.
    open fun clearInstallation() {
        /**
         * Clear the last saved installation
         */
        installationDataModelProvider.clear()
    }

    sealed class ValidationEvent : ViewModelValidationEvent

    sealed class ErrorEvent(
        throwable: Throwable
    ) : FlashingSharedBaseViewModelErrorEvent(throwable)

    sealed class DataEvent : ViewModelDataEvent

}
