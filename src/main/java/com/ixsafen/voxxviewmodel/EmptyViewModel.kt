/*
 * View model with no behavior: its four event types are sealed classes without subclasses, so no
 * such events can be created. Its main stream never emits or completes.
 */
package com.ixsafen.voxxviewmodel

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class EmptyViewModel @Inject constructor() : com.ixsafen.voxxviewmodel.BaseViewModel<
    EmptyViewModel.NavigationEvent,
    EmptyViewModel.DataEvent,
    EmptyViewModel.ErrorEvent,
    EmptyViewModel.ValidationEvent,
    DefaultLoadingEvent
>() {
    sealed class NavigationEvent : ViewModelNavigationEvent
    sealed class DataEvent : ViewModelDataEvent
    sealed class ErrorEvent : ViewModelErrorEvent
    sealed class ValidationEvent : ViewModelValidationEvent

    override fun buildMainStream(): Observable<Unit> = Observable.never()
}
