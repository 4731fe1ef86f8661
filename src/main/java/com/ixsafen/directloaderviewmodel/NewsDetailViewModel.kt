/*
 * Fetches one news article by id on request and reports the outcome to the UI as loading events, a
 * LiveData value on success, or an error event. load pushes ids into a subject. buildMainStream
 * turns each id into a repository call and maps its result or failure to those events.
 */
package com.ixsafen.directloaderviewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.ixsafen.directloaderrepository.NewsRepository
import com.ixsafen.directloaderrepository.model.NewsModel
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
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.NoSuchElementException

import javax.inject.Inject

class NewsDetailViewModel @Inject constructor(
    private val newsRepository: NewsRepository,
) : BaseViewModel<NewsDetailViewModel.NavigationEvent, NewsDetailViewModel.DataEvent, NewsDetailViewModel.ErrorEvent, NewsDetailViewModel.ValidationEvent, DefaultLoadingEvent>() {

    sealed class DataEvent : ViewModelDataEvent
    sealed class ValidationEvent : ViewModelValidationEvent
    sealed class NavigationEvent : ViewModelNavigationEvent
    sealed class ErrorEvent : ViewModelErrorEvent {
        data object NewsNotFound : ErrorEvent()
        /**
         * Carries any failure other than a missing article, so the UI can inspect the cause.
         */
        class Loading(val throwable: Throwable) : ErrorEvent()
    }

    private val _newsLiveData = MutableLiveData<NewsModel>()
    val newsLiveData: LiveData<NewsModel> by lazy { _newsLiveData.map { it } }

    /**
     * A PublishSubject does not replay, so ids passed to load before the main stream is subscribed
     * are dropped.
     */
    private val _loadSubject = PublishSubject.create<Long>()
    override fun buildMainStream(): Observable<Unit> {
        // Suppose load(5) is followed by load(7), and 7 gets past the throttle while 5 is still
        // loading. switchMap then disposes the fetch for 5, so only article 7 is posted.
        val loadObservable = _loadSubject
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
            .switchMap { newsId ->
                // An empty result is reported as a missing article
                newsRepository.fetchArticleDetails(newsId)
                    .switchIfEmpty(Single.error(NoSuchElementException()))
                    .toObservable()
                    .catch { throwable ->
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        // Loading is stopped before the error is classified, so the loading state
                        // started above is ended on every failure path as well.
                        when (throwable) {
                            is NoSuchElementException -> sendErrorEvent(ErrorEvent.NewsNotFound)
                            else -> sendErrorEvent(ErrorEvent.Loading(throwable))
                        }
                    }
            }
            .doOnNext {
                // The success path also stops loading; postValue is needed because this runs on
                // the io scheduler.
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                _newsLiveData.postValue(it)
            }

        return Observable.mergeArray(
            loadObservable.stopPropagationAndErrors(),
        )
    }

    /**
     * Each call requests one article; the id passes through throttleFirstForUserClick before any
     * fetch starts.
     */
    fun load(newsId: Long) {
        _loadSubject.onNext(newsId)
    }
}
