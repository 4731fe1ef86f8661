/*
 * Loads the firmware list for a product ID on request and reports progress, results and failures
 * as events. load pushes IDs into a subject, and buildMainStream turns each ID into a repository
 * fetch on the IO scheduler. It sends a start-loading event first, then on success a stop-loading
 * event followed by the list. Failures are logged and reported as ErrorEvent.Loading plus a
 * stop-loading event.
 */
package com.ixsafen.directloaderviewmodel.tools.firmwareupdate

import com.ixsafen.directloaderrepository.ProductFirmwareRepository
import com.ixsafen.directloaderrepository.model.ProductFirmwareModel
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
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import timber.log.Timber

class ToolsFirmwareUpdateProductFirmwareListViewModel @Inject constructor(
    private val productFirmwareRepository: ProductFirmwareRepository
) : BaseViewModel<
        ToolsFirmwareUpdateProductFirmwareListViewModel.NavigationEvent,
        ToolsFirmwareUpdateProductFirmwareListViewModel.DataEvent,
        ToolsFirmwareUpdateProductFirmwareListViewModel.ErrorEvent,
        ToolsFirmwareUpdateProductFirmwareListViewModel.ValidationEvent,
        DefaultLoadingEvent>() {

    sealed class NavigationEvent : ViewModelNavigationEvent {

    }

    sealed class ValidationEvent : ViewModelValidationEvent {

    }

    sealed class ErrorEvent : ViewModelErrorEvent {
        class Loading(val throwable: Throwable) : ErrorEvent()
    }

    sealed class DataEvent : ViewModelDataEvent {
        class Firmwares(val list: List<ProductFirmwareModel>) : DataEvent()
    }

    /**
     * A PublishSubject keeps no items, so IDs passed to load before the main stream is subscribed
     * are never delivered.
     */
    private val _loadSubject = PublishSubject.create<Int>()

    override fun buildMainStream(): Observable<Unit> {
        // The stream is shared because both the merge and the fetch stream subscribe to it;
        // without share the start-loading side effect would run twice per ID.
        val loadStream = _loadSubject.throttleFirstForUserClick()
            .doOnNext {
                sendLoadingEvent(DefaultLoadingEvent.startLoading())
            }
            .observeOn(Schedulers.io())
            .share()

        // With switchMap, a newer ID drops the pending fetch. retry(1) resubscribes once after a
        // failure, so each ID gets at most two attempts before the error handler runs.
        val getProductFirmwaresStream = loadStream
            .observeOn(Schedulers.io())
            .switchMap { productId ->
                productFirmwareRepository.fetchAll(productId)
                    .retry(1)
                    .toObservable()
                    .catch { error ->
                        Timber.e(error, "Failed to load Firmwares")
                        sendErrorEvent(ErrorEvent.Loading(error))
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    }
            }
            .doOnNext {
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                sendDataEvent(DataEvent.Firmwares(it))
            }

        // Subscribing to this merged stream is what drives both pipelines.
        return Observable.mergeArray(
            loadStream.stopPropagationAndErrors(),
            getProductFirmwaresStream.stopPropagationAndErrors()
        )
    }

    fun load(productId: Int) = _loadSubject.onNext(productId)
}
