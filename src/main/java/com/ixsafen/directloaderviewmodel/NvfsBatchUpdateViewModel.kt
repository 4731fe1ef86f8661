/*
 * On each throttled load trigger, sends a stop-loading event on an io thread, and it sends no
 * start-loading event at all. The four event types declare no subclasses, so none of those events
 * can be created.
 */
package com.ixsafen.directloaderviewmodel

import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import com.ixsafen.voxxviewmodel.BaseViewModel
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelErrorEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class NvfsBatchUpdateViewModel @Inject internal constructor(

) : BaseViewModel<NvfsBatchUpdateViewModel.NavigationEvent, NvfsBatchUpdateViewModel.DataEvent, NvfsBatchUpdateViewModel.ErrorEvent, NvfsBatchUpdateViewModel.ValidationEvent, DefaultLoadingEvent>() {

    override fun buildMainStream(): Observable<Unit> {
        // Throttling keeps rapid repeated triggers from each sending their own stop-loading event.
        val onStartTrigger = loadSubject
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .doOnNext {
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
            }

        // Mapping to never means the stream emits no values, and onErrorResumeNext turns an error
        // into never, so the subscription is not ended.
        return onStartTrigger
            .switchMap { Observable.never<Unit>() }
            .onErrorResumeNext { Observable.never() }
    }

    sealed class NavigationEvent : ViewModelNavigationEvent
    sealed class DataEvent : ViewModelDataEvent
    sealed class ErrorEvent : ViewModelErrorEvent
    sealed class ValidationEvent : ViewModelValidationEvent
}
