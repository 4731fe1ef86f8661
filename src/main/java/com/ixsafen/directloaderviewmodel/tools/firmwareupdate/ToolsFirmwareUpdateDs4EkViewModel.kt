/*
 * Provides a firmware update screen view model that defines no events of its own. Its main stream
 * throttles clicks arriving on loadSubject and moves them to the io scheduler. It then passes them
 * through stopPropagationAndErrors.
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

class ToolsFirmwareUpdateDs4EkViewModel @Inject constructor() : BaseViewModel<ToolsFirmwareUpdateDs4EkViewModel.NavigationEvent, ToolsFirmwareUpdateDs4EkViewModel.DataEvent, ToolsFirmwareUpdateDs4EkViewModel.ErrorEvent, ToolsFirmwareUpdateDs4EkViewModel.ValidationEvent, ToolsFirmwareUpdateDs4EkViewModel.LoadingEvent>() {

    /**
     * These empty sealed classes have no subclasses. They serve only as BaseViewModel's type
     * arguments.
     */
    sealed class NavigationEvent : ViewModelNavigationEvent
    sealed class DataEvent : ViewModelDataEvent
    sealed class ErrorEvent : ViewModelErrorEvent
    sealed class ValidationEvent : ViewModelValidationEvent
    sealed class LoadingEvent : ViewModelLoadingEvent

    /**
     * The empty doOnNext does nothing, so each load request is only throttled and moved to the io
     * scheduler before stopPropagationAndErrors.
     */
    override fun buildMainStream(): Observable<Unit> {
        return with(RxExtension) {
            loadSubject
                .throttleFirstForUserClick()
                .observeOn(Schedulers.io())
                .doOnNext { }
                .stopPropagationAndErrors()
        }
    }
}
