/*
 * Backs the terms and conditions settings screen, whose only stream answers load signals.
 * buildMainStream returns loadStream unchanged, so no data, navigation, error or validation events
 * are sent, and the four sealed event classes have no subclasses.
 */
package com.ixsafen.directloaderviewmodel

import com.ixsafen.voxxcore.util.extension.RxExtension.stopPropagationAndErrors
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

class SettingsTermsAndConditionsViewModel @Inject constructor() : BaseViewModel<
        SettingsTermsAndConditionsViewModel.NavigationEvent,
        SettingsTermsAndConditionsViewModel.DataEvent,
        SettingsTermsAndConditionsViewModel.ErrorEvent,
        SettingsTermsAndConditionsViewModel.ValidationEvent,
        DefaultLoadingEvent>() {

    override fun buildMainStream(): Observable<Unit> {
        return loadStream()
    }

    private fun loadStream(): Observable<Unit> {
        // Each load signal that gets past the click throttle sends stopLoading on an IO thread;
        // nothing is loaded, so a spinner shown for this screen ends at once.
        return loadSubject
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.stopLoading()) }
            .stopPropagationAndErrors()
    }

    sealed class NavigationEvent : ViewModelNavigationEvent
    sealed class DataEvent : ViewModelDataEvent
    sealed class ErrorEvent : ViewModelErrorEvent
    sealed class ValidationEvent : ViewModelValidationEvent
}
