/*
 * Holds no state and declares no events, since each sealed event class has no subclasses. Its only
 * stream reacts to loadSubject by stopping the loading indicator.
 */
package com.ixsafen.directloaderviewmodel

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

class DeviceMandatoryBleFirmwareUpdateInfoViewModel @Inject constructor()
    : BaseViewModel<
        DeviceMandatoryBleFirmwareUpdateInfoViewModel.NavigationEvent,
        DeviceMandatoryBleFirmwareUpdateInfoViewModel.DataEvent,
        DeviceMandatoryBleFirmwareUpdateInfoViewModel.ErrorEvent,
        DeviceMandatoryBleFirmwareUpdateInfoViewModel.ValidationEvent,
        DefaultLoadingEvent>() {

    sealed class NavigationEvent : ViewModelNavigationEvent
    sealed class DataEvent : ViewModelDataEvent
    sealed class ErrorEvent : ViewModelErrorEvent
    sealed class ValidationEvent : ViewModelValidationEvent

    //  Internal Streams
    override fun buildMainStream(): Observable<Unit> = with(RxExtension) {
        // Each loadSubject emission is passed through throttleFirstForUserClick and moved to the
        // io scheduler. Its only effect is a stop-loading event; the emitted value itself is not
        // used.
        val observable = loadSubject
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .doOnNext {
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
            }
        // mergeArray with a single source behaves like that source alone; more streams would go in
        // as extra arguments.
        Observable.mergeArray(
            observable.stopPropagationAndErrors()
        )
    }
}
