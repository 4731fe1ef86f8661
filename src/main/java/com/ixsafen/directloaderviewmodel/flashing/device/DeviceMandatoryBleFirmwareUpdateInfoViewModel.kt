/*
 * A view model whose screen only needs its loading indicator cleared. Each load request is
 * throttled against repeated taps, moved to the io scheduler and answered with a stop-loading
 * event, and nothing else happens. The navigation, data, error and validation event types are
 * empty sealed classes with no subclasses declared here.
 */
package com.ixsafen.directloaderviewmodel.flashing.device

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
 * Takes no dependencies. BaseViewModel is typed with the four nested event classes plus
 * DefaultLoadingEvent.
 */
class DeviceMandatoryBleFirmwareUpdateInfoViewModel @Inject constructor() :
    BaseViewModel<DeviceMandatoryBleFirmwareUpdateInfoViewModel.NavigationEvent,
            DeviceMandatoryBleFirmwareUpdateInfoViewModel.DataEvent,
            DeviceMandatoryBleFirmwareUpdateInfoViewModel.ErrorEvent,
            DeviceMandatoryBleFirmwareUpdateInfoViewModel.ValidationEvent,
            DefaultLoadingEvent
            >() {

    sealed class NavigationEvent : ViewModelNavigationEvent
    sealed class DataEvent : ViewModelDataEvent
    // Hands the throwable straight to the shared flashing error event.
    sealed class ErrorEvent(throwable: Throwable) : FlashingSharedBaseViewModelErrorEvent(throwable)
    sealed class ValidationEvent : ViewModelValidationEvent

    // Each load request only stops the loading indicator; nothing is emitted downstream.
    override fun buildMainStream(): Observable<Unit> = Observable.mergeArray(
        loadSubject
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.stopLoading()) }
            .stopPropagationAndErrors()
    )

}
