/*
 * Abstract view model for a screen that chooses between the Automatic and Manual Key2Go
 * procedures, for any DigitalDeviceInstallationDataModel subtype. Its main stream only answers
 * loadInstallationObservable by sending a stop-loading event. The user's choice leaves through
 * navigation events, and all events go through FlashingSharedBaseViewModel.
 */
package com.ixsafen.directloaderviewmodel.flashing.shared

import com.ixsafen.directloaderdomain.provider.InstallationDataModelProvider
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

abstract class FlashingSharedKey2GoProcedureSelectionViewModel<IT : DigitalDeviceInstallationDataModel>(
    installationDataModelProvider: InstallationDataModelProvider,
) : FlashingSharedBaseViewModel<IT, FlashingSharedKey2GoProcedureSelectionViewModel.NavigationEvent, FlashingSharedKey2GoProcedureSelectionViewModel.DataEvent, FlashingSharedKey2GoProcedureSelectionViewModel.ValidationEvent, DefaultLoadingEvent>(
    installationDataModelProvider = installationDataModelProvider,
) {
    /**
     * These are the default start and stop loading events handed to the base class, each built
     * once when the view model is created.
     */
    override val defaultLoadingStartEvent: DefaultLoadingEvent = DefaultLoadingEvent.startLoading()
    override val defaultLoadingStopEvent: DefaultLoadingEvent = DefaultLoadingEvent.stopLoading()

    /**
     * Each installation emission that passes the throttle moves to the io scheduler and sends
     * stop-loading, so that loading event is the stream's only visible effect.
     */
    override fun buildMainStream(): Observable<Unit> {
        return Observable.mergeArray(
            loadInstallationObservable
                .throttleFirstForUserClick()
                .observeOn(Schedulers.io())
                .doOnNext { sendLoadingEvent(DefaultLoadingEvent.stopLoading()) }
                // Stop propagation: the stream never emits and swallows errors
                .switchMap { Observable.never<Unit>() }
                .onErrorResumeNext { _ -> Observable.never() },
        )
    }

    fun navigateToAutomatic() {
        sendNavigationEvent(NavigationEvent.Automatic)
    }

    fun navigateToManual() {
        sendNavigationEvent(NavigationEvent.Manual)
    }

    /**
     * Automatic and Manual are data objects, so every call sends the same singleton and equality
     * checks on the event hold.
     */
    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object Automatic : NavigationEvent()
        data object Manual : NavigationEvent()
    }

    sealed class DataEvent : ViewModelDataEvent

    sealed class ValidationEvent : ViewModelValidationEvent

    sealed class ErrorEvent(throwable: Throwable) : FlashingSharedBaseViewModelErrorEvent(throwable)
}
