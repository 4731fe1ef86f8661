/*
 * Backs the bitwriter lock warning screen, a view model with no dependencies that only reacts to
 * the load signal. The inherited loadSubject is throttled like a user click and moved to the IO
 * scheduler, and each emission that gets through sends a stop-loading event. That single stream
 * becomes the main stream.
 */
package com.ixsafen.directloaderviewmodel.flashing.bitwriter

import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxcore.util.extension.RxExtension.stopPropagationAndErrors
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import com.ixsafen.voxxviewmodel.BaseViewModel
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

/**
 * The constructor is empty but annotated, so the injector can still build this view model.
 */
class FlashingBitwriterLockWarningViewModel @Inject constructor(

) : BaseViewModel<
    FlashingBitwriterLockWarningViewModel.NavigationEvent,
    FlashingBitwriterLockWarningViewModel.DataEvent,
    FlashingBitwriterLockWarningViewModel.ErrorEvent,
    FlashingBitwriterLockWarningViewModel.ValidationEvent,
    DefaultLoadingEvent
    >(
) {

    sealed class NavigationEvent : ViewModelNavigationEvent
    sealed class DataEvent : ViewModelDataEvent
    // Error events reuse the shared flashing error base, so they are handled like other flashing
    // errors.
    sealed class ErrorEvent(throwable: Throwable) : FlashingSharedBaseViewModelErrorEvent(throwable = throwable)
    sealed class ValidationEvent : ViewModelValidationEvent


    override fun buildMainStream(): Observable<Unit> {

        val loadInitializeViewModelObservable = loadSubject
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .doOnNext {
                // This runs on an IO thread because of the observeOn above.
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
            }

        return Observable.mergeArray(
            loadInitializeViewModelObservable.stopPropagationAndErrors(),
        )
    }
}
