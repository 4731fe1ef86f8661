/*
 * Binds the shared flashing base view model to DB-family installations for the overview screen by
 * supplying the start and stop loading events, a delay value and the main stream. The main stream
 * only reacts to installations loaded by the base class and never emits anything of its own. The
 * navigation, data, error and validation event classes declare no subtypes.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider
import com.ixsafen.directloaderrepository.model.DbFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

class FlashingDbFamilyInstallationOverviewViewModel @Inject constructor(
    digitalInstallationProvider: DbFamilyInstallationDataModelProvider
) : FlashingSharedBaseViewModel<DbFamilyInstallationDataModel, FlashingDbFamilyInstallationOverviewViewModel.NavigationEvent, FlashingDbFamilyInstallationOverviewViewModel.DataEvent, FlashingDbFamilyInstallationOverviewViewModel.ValidationEvent, DefaultLoadingEvent>(digitalInstallationProvider) {

    /**
     * These loading events are handed to the base class, and buildMainStream also sends the stop
     * event each time an installation arrives.
     */
    override val defaultLoadingStartEvent = DefaultLoadingEvent.startLoading()
    override val defaultLoadingStopEvent = DefaultLoadingEvent.stopLoading()
    /**
     * The delay is taken from the companion constant of 100 ms, so the value is defined in one
     * place.
     */
    override val getInstallationDelayMs = GET_INSTALLATION_DELAY_MS

    override fun buildMainStream(): Observable<Unit> {
        // mergeArray wraps a single source here, so the result behaves like that source. Each
        // loaded installation stops the loader, and share lets later subscribers reuse one
        // upstream subscription.
        return Observable.mergeArray(loadInstallationObservable.doOnNext {
            sendLoadingEvent(defaultLoadingStopEvent)
        }.share().switchMap {
            // Switching to never means the stream never emits Unit or completes. onErrorResumeNext
            // turns any failure into the same endless, silent stream, so no error ends the
            // subscription.
            Observable.never<Unit>()
        }.onErrorResumeNext { _: Throwable ->
            Observable.never()
        })
    }

    sealed class NavigationEvent : ViewModelNavigationEvent
    sealed class DataEvent : ViewModelDataEvent
    sealed class ErrorEvent(throwable: Throwable) :
        FlashingSharedBaseViewModelErrorEvent(throwable)

    sealed class ValidationEvent : ViewModelValidationEvent

    companion object {
        internal const val GET_INSTALLATION_DELAY_MS = 100L
    }
}
