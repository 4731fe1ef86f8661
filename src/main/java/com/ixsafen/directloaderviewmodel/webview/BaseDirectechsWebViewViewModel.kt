package com.ixsafen.directloaderviewmodel.webview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ixsafen.directloaderdomain.usecase.DirectechsMobileWebViewDestination
import com.ixsafen.directloaderdomain.usecase.GetDirectechsMobileWebViewUrlUseCase
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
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

import timber.log.Timber

/**
 * Base for the Directechs mobile web view screens: on load it asks the use case for the URL of
 * the subclass' destination and hands it to the view through urlLiveData.
 */
abstract class BaseDirectechsWebViewViewModel(
    private val getDirectechsMobileWebViewUrlUseCase: GetDirectechsMobileWebViewUrlUseCase,
) : BaseViewModel<
        BaseDirectechsWebViewViewModel.NavigationEvent,
        BaseDirectechsWebViewViewModel.DataEvent,
        BaseDirectechsWebViewViewModel.ErrorEvent,
        BaseDirectechsWebViewViewModel.ValidationEvent,
        DefaultLoadingEvent>() {

    sealed class NavigationEvent : ViewModelNavigationEvent
    sealed class DataEvent : ViewModelDataEvent
    sealed class ValidationEvent : ViewModelValidationEvent
    sealed class ErrorEvent : ViewModelErrorEvent {
        /**
         * The URL of the page could not be built.
         */
        class Loading(val throwable: Throwable) : ErrorEvent()
    }

    /**
     * The page this screen shows.
     */
    protected abstract val destination: DirectechsMobileWebViewDestination

    /**
     * Only this view model writes the URL; the view observes the read-only urlLiveData.
     */
    private val _urlLiveData = MutableLiveData<String>()
    val urlLiveData: LiveData<String> = _urlLiveData

    override fun buildMainStream(): Observable<Unit> {
        // Load requests are throttled, then moved to an io thread before loading starts, so the
        // use case never runs on the main thread.
        val loadUrlObservable = loadSubject
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
            .switchMap {
                // switchMap drops a URL request still in flight when a new load arrives, so only
                // the latest URL is posted.
                getDirectechsMobileWebViewUrlUseCase
                    .getUrlFor(destination)
                    .toObservable()
                    .catch { throwable ->
                        Timber.e(throwable, "Failed to get the web view URL")
                        // Loading was started before the request, so it is stopped on failure too,
                        // not only in doOnNext.
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        sendErrorEvent(ErrorEvent.Loading(throwable))
                    }
            }
            .doOnNext { url ->
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                // postValue, not setValue, because this runs on an io thread, where setValue would
                // throw. Several values posted before the main thread runs deliver only the last
                // one.
                _urlLiveData.postValue(url)
            }

        return Observable.mergeArray(
            loadUrlObservable.stopPropagationAndErrors(),
        )
    }
}
