/*
 * Loads the list of CountryRegion values and saves a chosen one, reporting progress, results,
 * failures and navigation through the send* events instead of through the returned stream.
 * buildMainStream joins two separate pipelines: one started by loadSubject that calls
 * countryRegionRepository.fetchAll, and one started by save that calls the subclass's
 * saveAndGetNavigation. Each pipeline throttles rapid triggers, moves work to the io scheduler,
 * sends a start-loading event, runs the call, then sends a stop-loading event. It then sends
 * either the data or navigation result, or an error event built from the failure.
 */
package com.ixsafen.directloaderviewmodel

import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderrepository.CountryRegionRepository
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import com.ixsafen.voxxviewmodel.BaseViewModel
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelErrorEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

abstract class BaseCountryRegionViewModel<NE : ViewModelNavigationEvent>(
    protected val countryRegionRepository: CountryRegionRepository
) :
    BaseViewModel<NE, BaseCountryRegionViewModel.DataEvent, BaseCountryRegionViewModel.ErrorEvent, BaseCountryRegionViewModel.ValidationEvent, DefaultLoadingEvent>() {

    sealed class DataEvent : ViewModelDataEvent {
        class CountryRegions(val countryRegions: List<CountryRegion>) : DataEvent()
    }

    sealed class ErrorEvent : ViewModelErrorEvent {
        class Loading(val throwable: Throwable) : ErrorEvent()
        class Updating(val throwable: Throwable) : ErrorEvent()
    }

    sealed class ValidationEvent : ViewModelValidationEvent

    /**
     * Feeds save requests into saveResultStream; as a PublishSubject it does not replay, so values
     * pushed before buildMainStream's stream is subscribed are dropped.
     */
    private val _saveCountryRegionSubject: PublishSubject<CountryRegion> = PublishSubject.create()

    /**
     * Only enqueues the request; the save runs on the io scheduler inside saveResultStream.
     */
    fun save(countryRegion: CountryRegion) {
        _saveCountryRegionSubject.onNext(countryRegion)
    }

    /**
     * A failure of the returned Single is reported as ErrorEvent.Updating; a success is sent as
     * the navigation event.
     */
    protected abstract fun saveAndGetNavigation(countryRegion: CountryRegion): Single<NE>

    override fun buildMainStream(): Observable<Unit> {

        // Results are delivered through the send* events; the merged stream itself never emits or errors.
        val fetchStream = loadSubject
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
            .switchMap {
                // switchMap drops a fetch still in flight when a newer load trigger passes the
                // throttle, so only the latest result reaches sendDataEvent.
                countryRegionRepository.fetchAll().toObservable().catch { throwable ->
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    sendErrorEvent(
                        ErrorEvent.Loading(
                            throwable
                        )
                    )
                }
            }
            .doOnNext { fetchResult ->
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                sendDataEvent(DataEvent.CountryRegions(fetchResult))
            }.switchMap {
                Observable.never<Unit>()
            }.onErrorResumeNext {
                Observable.never()
            }

        val saveResultStream = _saveCountryRegionSubject
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
            .switchMap {
                // As with loading, a newer save replaces an unfinished one, whose navigation event
                // is then not sent.
                saveAndGetNavigation(it).toObservable().catch { throwable ->
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    sendErrorEvent(
                        ErrorEvent.Updating(
                            throwable
                        )
                    )
                }
            }
            .doOnNext { saveResult ->
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                sendNavigationEvent(saveResult)
            }
            .switchMap {
                Observable.never<Unit>()
            }.onErrorResumeNext {
                Observable.never()
            }

        // Both pipelines are subscribed together and run independently, so a save can proceed
        // while a load is still running.
        return Observable.mergeArray(
            fetchStream,
            saveResultStream
        )
    }
}
