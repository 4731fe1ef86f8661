/*
 * Provides a firmware update screen view model that publishes no events. Its only stream takes
 * load requests from loadSubject, throttles repeated clicks, moves to the io scheduler and then
 * applies stopPropagationAndErrors.
 */
package com.ixsafen.directloaderviewmodel.tools.firmwareupdate

import com.ixsafen.voxxcore.util.extension.RxExtension
import com.ixsafen.voxxviewmodel.BaseViewModel
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelErrorEvent
import com.ixsafen.voxxviewmodel.ViewModelLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

class ToolsFirmwareUpdateDirectLoaderNpxViewModel @Inject constructor() : BaseViewModel<ToolsFirmwareUpdateDirectLoaderNpxViewModel.NavigationEvent, ToolsFirmwareUpdateDirectLoaderNpxViewModel.DataEvent, ToolsFirmwareUpdateDirectLoaderNpxViewModel.ErrorEvent, ToolsFirmwareUpdateDirectLoaderNpxViewModel.ValidationEvent, ToolsFirmwareUpdateDirectLoaderNpxViewModel.LoadingEvent>() {

    /**
     * These empty sealed classes have no subclasses. They exist only to fill BaseViewModel's five
     * type parameters.
     */
    sealed class NavigationEvent : ViewModelNavigationEvent
    sealed class DataEvent : ViewModelDataEvent
    sealed class ErrorEvent : ViewModelErrorEvent
    sealed class ValidationEvent : ViewModelValidationEvent
    sealed class LoadingEvent : ViewModelLoadingEvent

    /**
     * Emissions are throttled before observeOn, so repeated clicks are dropped before any switch
     * to a background thread.
     */
    override fun buildMainStream(): Observable<Unit> {
        return with(RxExtension) {
            loadSubject
                .throttleFirstForUserClick()
                .observeOn(Schedulers.io())
                .stopPropagationAndErrors()
        }
    }
}
