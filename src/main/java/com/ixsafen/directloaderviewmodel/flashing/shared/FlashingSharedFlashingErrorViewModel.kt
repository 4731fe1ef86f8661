/*
 * Abstract base view model for the flashing-error screen that fixes its navigation, data,
 * validation and loading event types to the nested classes and default loading events. Its main
 * stream sends the stop-loading event for each installation from the inherited loader, then emits
 * nothing and hides any error behind a stream that never ends. Subscribers therefore see neither
 * items, completion nor failure from this stream.
 */
package com.ixsafen.directloaderviewmodel.flashing.shared

import com.ixsafen.directloaderdomain.provider.InstallationDataModelProvider
import com.ixsafen.directloaderrepository.model.InstallationDataModel
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

import io.reactivex.rxjava3.core.Observable

abstract class FlashingSharedFlashingErrorViewModel<IT : InstallationDataModel>(
    installationDataModelProvider: InstallationDataModelProvider
) : FlashingSharedBaseViewModel<
    IT,
    FlashingSharedFlashingErrorViewModel.NavigationEvent,
    FlashingSharedFlashingErrorViewModel.DataEvent,
    FlashingSharedFlashingErrorViewModel.ValidationEvent,
    DefaultLoadingEvent
    >(installationDataModelProvider) {

    override val defaultLoadingStartEvent: DefaultLoadingEvent = DefaultLoadingEvent.startLoading()
    override val defaultLoadingStopEvent: DefaultLoadingEvent = DefaultLoadingEvent.stopLoading()

    /**
     * Consumes errors without propagating them further down the pipeline
     */
    override fun buildMainStream(): Observable<Unit> {
        // Each installation passes through doOnNext, which sends the stop-loading event first;
        // share() lets every subscriber reuse one upstream subscription.
        val sharedInstallationObservable = loadInstallationObservable
            .doOnNext {
                sendLoadingEvent(defaultLoadingStopEvent)
            }
            .share()

        // The merge has one source, so its output is that source: switchMap replaces each
        // installation with never(), so nothing is emitted and completion never arrives, and any
        // error is replaced with never() as well.
        return Observable.mergeArray(
            /*
            Never emits and swallows errors
             */
            sharedInstallationObservable
                .switchMap { Observable.never<Unit>() }
                .onErrorResumeNext { Observable.never<Unit>() }
        )
    }

    sealed class NavigationEvent : ViewModelNavigationEvent

    sealed class ValidationEvent : ViewModelValidationEvent

    sealed class ErrorEvent(
        throwable: Throwable
    ) : FlashingSharedBaseViewModelErrorEvent(throwable)

    sealed class DataEvent : ViewModelDataEvent
}
