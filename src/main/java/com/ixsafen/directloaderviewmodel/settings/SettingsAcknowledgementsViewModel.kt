/*
 * Loads the acknowledgements list each time loadSubject emits, and reports progress, data and
 * failures only through the base view model's event senders. A request passes through
 * throttleFirstForUserClick and moves to the io scheduler. A start-loading event is sent, then the
 * repository's listAll runs. A stop-loading event is sent before the data event, and the catch
 * handler also sends one before the error event.
 */
package com.ixsafen.directloaderviewmodel.settings

import com.ixsafen.directloaderrepository.AcknowledgementsRepository
import com.ixsafen.directloaderrepository.model.AcknowledgementModel
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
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

class SettingsAcknowledgementsViewModel @Inject constructor(
    private val repository: AcknowledgementsRepository
) : BaseViewModel<SettingsAcknowledgementsViewModel.NavigationEvent,
        SettingsAcknowledgementsViewModel.DataEvent,
        SettingsAcknowledgementsViewModel.ErrorEvent,
        SettingsAcknowledgementsViewModel.ValidationEvent,
        DefaultLoadingEvent>() {
    override fun buildMainStream(): Observable<Unit> {
        // loadSubject comes from BaseViewModel, and each emission that gets past the throttle
        // starts one listAll call.
        return loadSubject.throttleFirstForUserClick()
                .observeOn(Schedulers.io())
                .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
                .flatMap {
                    repository.listAll().toObservable()
                            .catch { error ->
                                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                                // The loading indicator is stopped first, so the error arrives
                                // with no loading state still active.
                                sendErrorEvent(ErrorEvent.Loading(error))
                            }
                }
                .doOnNext { result ->
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    // Same order as the error path: stop loading, then deliver the list.
                    sendDataEvent(DataEvent.Acknowledgments(result))
                }
                .map(DiscardAcknowledgements)
                // Results are delivered via events only; the stream itself never emits and swallows errors
                .switchMap(StopOnValue)
                .onErrorResumeNext(StopOnError)
    }

    sealed class NavigationEvent : ViewModelNavigationEvent
    sealed class DataEvent : ViewModelDataEvent {
        /**
         * Holds the full list returned by one listAll call.
         */
        data class Acknowledgments(val list: List<AcknowledgementModel>) : DataEvent()
    }

    sealed class ErrorEvent : ViewModelErrorEvent {
        data class Loading(val throwable: Throwable) : ErrorEvent()
    }

    sealed class ValidationEvent : ViewModelValidationEvent
}
