/*
 * Ends the loading state on each load request. Values emitted by loadSubject go through the
 * user-click throttle, are handed to an IO scheduler thread, and there trigger a stop-loading
 * event. The nested sealed classes, with DefaultLoadingEvent, bind the event type parameters of
 * BaseViewModel.
 */
package com.ixsafen.directloaderviewmodel.tools.connected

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

class ToolsConnectedCommandTesterViewModel @Inject constructor() :
    BaseViewModel<ToolsConnectedCommandTesterViewModel.NavigationEvent,
            ToolsConnectedCommandTesterViewModel.DataEvent,
            ToolsConnectedCommandTesterViewModel.ErrorEvent,
            ToolsConnectedCommandTesterViewModel.ValidationEvent,
            DefaultLoadingEvent>() {

    /**
     * with(RxExtension) makes throttleFirstForUserClick and stopPropagationAndErrors callable
     * here, and the resulting chain is the main Observable<Unit>.
     */
    override fun buildMainStream(): Observable<Unit> = with(RxExtension) {
        loadSubject
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .doOnNext {
                // Because of observeOn above, sendLoadingEvent runs on an IO thread rather than
                // the emitting thread.
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
            }
            .stopPropagationAndErrors()
    }

    /**
     * These four sealed types are the navigation, data, error and validation arguments passed to
     * BaseViewModel.
     */
    sealed class NavigationEvent : ViewModelNavigationEvent
    sealed class DataEvent : ViewModelDataEvent
    sealed class ErrorEvent : ViewModelErrorEvent
    sealed class ValidationEvent : ViewModelValidationEvent
}
