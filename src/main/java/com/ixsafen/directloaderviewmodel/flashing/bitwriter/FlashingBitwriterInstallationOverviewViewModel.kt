/*
 * Runs the bitwriter installation overview screen on top of the shared flashing base view model,
 * typed with BitwriterInstallationDataModel and with this class's own event families. Its main
 * stream takes the installation-loading observable from the base class, sends a loading-stop event
 * on each item, and merges that into one stream. The navigation, data and validation event classes
 * have no subclasses here, so the screen sends none of those events itself.
 */
package com.ixsafen.directloaderviewmodel.flashing.bitwriter

import com.ixsafen.directloaderdomain.provider.BitwriterInstallationDataModelProvider
import com.ixsafen.directloaderrepository.model.BitwriterInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxcore.util.extension.RxExtension.stopPropagationAndErrors
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

/**
 * The injected provider goes straight to the base class, which uses it to supply the installation
 * data.
 */
class FlashingBitwriterInstallationOverviewViewModel @Inject constructor(
    installationDataModelProvider: BitwriterInstallationDataModelProvider,
) : FlashingSharedBaseViewModel<
    BitwriterInstallationDataModel,
    FlashingBitwriterInstallationOverviewViewModel.NavigationEvent,
    FlashingBitwriterInstallationOverviewViewModel.DataEvent,
    FlashingBitwriterInstallationOverviewViewModel.ValidationEvent,
    DefaultLoadingEvent
    >(
    installationDataModelProvider = installationDataModelProvider,
) {

    sealed class NavigationEvent : ViewModelNavigationEvent
    sealed class DataEvent : ViewModelDataEvent
    sealed class ValidationEvent : ViewModelValidationEvent
    sealed class ErrorEvent(throwable: Throwable) : FlashingSharedBaseViewModelErrorEvent(throwable = throwable)

    // These supply the shared start and stop loading events that the base class expects.
    override val defaultLoadingStartEvent = DefaultLoadingEvent.startLoading()
    override val defaultLoadingStopEvent = DefaultLoadingEvent.stopLoading()

    override fun buildMainStream(): Observable<Unit> {
        val loadInstallationObservable = getLoadInstallationObservable()
            //DO NOT CHANGE THIS CODE ORDER, it is important to send loading stop only to the loadInstallationObservable, not to all observables below
            .doOnNext {
                sendLoadingEvent(defaultLoadingStopEvent)
            }
            .share()

        /**
         * mergeArray holds one source now, so adding a stream here means adding an argument, and
         * the loading-stop event stays only on the installation stream.
         */
        return Observable.mergeArray(
            loadInstallationObservable.stopPropagationAndErrors(),
        )
    }
}
