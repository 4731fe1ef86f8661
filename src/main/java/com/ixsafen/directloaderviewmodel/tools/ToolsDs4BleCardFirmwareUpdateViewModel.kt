/*
 * Ends the loading state whenever a load is requested. Each value from loadSubject first passes
 * the user-click throttle, then moves to an IO scheduler thread, where a stop-loading event is
 * sent. The four nested sealed classes, together with DefaultLoadingEvent, fill the event type
 * parameters of BaseViewModel.
 */
package com.ixsafen.directloaderviewmodel.tools

import com.ixsafen.voxxcore.util.extension.RxExtension
import com.ixsafen.voxxviewmodel.BaseViewModel
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelErrorEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

class ToolsDs4BleCardFirmwareUpdateViewModel @Inject constructor() :
    BaseViewModel<ToolsDs4BleCardFirmwareUpdateViewModel.NavigationEvent,
            ToolsDs4BleCardFirmwareUpdateViewModel.DataEvent,
            ToolsDs4BleCardFirmwareUpdateViewModel.ErrorEvent,
            ToolsDs4BleCardFirmwareUpdateViewModel.ValidationEvent,
            DefaultLoadingEvent>() {

    /**
     * with(RxExtension) brings throttleFirstForUserClick and stopPropagationAndErrors into scope,
     * and the whole chain is returned as the main Observable<Unit>.
     */
    override fun buildMainStream(): Observable<Unit> = with(RxExtension) {
        loadSubject
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .doOnNext {
                // This runs on the IO thread picked by observeOn, not on the thread that emitted
                // into loadSubject.
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
            }
            .stopPropagationAndErrors()
    }

    /**
     * These sealed types are the navigation, data, error and validation arguments given to
     * BaseViewModel above.
     */
    sealed class NavigationEvent : ViewModelNavigationEvent
    sealed class DataEvent : ViewModelDataEvent
    sealed class ErrorEvent : ViewModelErrorEvent
    sealed class ValidationEvent : ViewModelValidationEvent
}
