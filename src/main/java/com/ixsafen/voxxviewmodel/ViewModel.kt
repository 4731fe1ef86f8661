/*
 * Contract between a view model and its view: a UUID identity, one Observable per event kind, a
 * main stream of Unit ticks, and load() to start loading.
 */
package com.ixsafen.voxxviewmodel

import io.reactivex.rxjava3.core.Observable
import java.util.UUID

interface ViewModel<NE : ViewModelNavigationEvent, DE : ViewModelDataEvent, EE : ViewModelErrorEvent, VE: ViewModelValidationEvent, LE : ViewModelLoadingEvent> {
    val id: UUID

    val navigationEvent: Observable<NE>
    val dataEvent: Observable<DE>

    val errorEvent: Observable<EE>

    val validationEvent: Observable<VE>

    val loadingEvent: Observable<LE>

    val mainStream: Observable<Unit>

    fun load()
}
