/*
 * Reacts to each load trigger by sending a stop-loading event on the io scheduler, and emits no
 * data, navigation, error or validation events of its own, as its four sealed event classes have
 * no subtypes here.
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

class ToolsDs4WhitelistExplorerViewModel @Inject constructor() : BaseViewModel<ToolsDs4WhitelistExplorerViewModel.NavigationEvent, ToolsDs4WhitelistExplorerViewModel.DataEvent, ToolsDs4WhitelistExplorerViewModel.ErrorEvent, ToolsDs4WhitelistExplorerViewModel.ValidationEvent, DefaultLoadingEvent>() {

    sealed class NavigationEvent: ViewModelNavigationEvent
    sealed class DataEvent: ViewModelDataEvent
    sealed class ErrorEvent: ViewModelErrorEvent
    sealed class ValidationEvent: ViewModelValidationEvent

    /**
     * The returned stream never emits: each trigger is switched to Observable.never, and any error
     * is replaced by another never, so the stream neither completes nor reports a failure
     * downstream.
     */
    override fun buildMainStream(): Observable<Unit> {
        return loadSubject
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            //Set the loading events
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.stopLoading()) }
            .switchMap { Observable.never<Unit>() }
            .onErrorResumeNext { t: Throwable -> Observable.never() }
    }
}
