/*
 * Fetches news from NewsRepository whenever loadSubject fires, sorts it newest first and publishes
 * it as DataEvent.News, with loading start and stop events and an error event around the fetch.
 * The stream from buildMainStream emits no values and acts only through the send* calls.
 * navigateToArticle works apart from it, turning a chosen NewsModel into an Article navigation
 * event.
 */
package com.ixsafen.directloaderviewmodel

import com.ixsafen.directloaderrepository.NewsRepository
import com.ixsafen.directloaderrepository.model.NewsModel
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
import timber.log.Timber

/** A view model that provides access to all news. */
class NewsRootViewModel @Inject
internal constructor(
    private val newsRepository: NewsRepository
) : BaseViewModel<NewsRootViewModel.NavigationEvent, NewsRootViewModel.DataEvent, NewsRootViewModel.ErrorEvent, NewsRootViewModel.ValidationEvent, DefaultLoadingEvent>() {

    override fun buildMainStream(): Observable<Unit> {

        // The start-loading event is sent before observeOn, so it runs on the thread that emitted
        // the trigger.
        val onStartTrigger = loadSubject
            .throttleFirstForUserClick()
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
            .observeOn(Schedulers.io())
            .switchMap {
                // Inside switchMap, a newer trigger disposes a fetch still in flight; retry(2)
                // allows up to three attempts in total.
                newsRepository.fetchAll()
                    .retry(2)
                    .map { it.sortedByDescending { it.startDate } }
                    .toObservable()
                    .catch {
                        // After the retries are used up, the failure is logged, the loading
                        // started above is cleared and the throwable is reported as
                        // ErrorEvent.Loading.
                        Timber.e(it, "Failed to load news")
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        sendErrorEvent(ErrorEvent.Loading(it))
                    }
            }
            .doOnNext {
                // Start dates 3, 1, 2 reach this point as 3, 2, 1; the loading is cleared and the
                // list is published.
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                sendDataEvent(DataEvent.News(it))
            }

        // Each result maps to never, so nothing is emitted, and an upstream error becomes never
        // instead of ending the subscription.
        val mainStream: Observable<Unit> = onStartTrigger
            .switchMap { Observable.never<Unit>() }
            .onErrorResumeNext { Observable.never() }

        return Observable.mergeArray(mainStream)
    }

    sealed class NavigationEvent : ViewModelNavigationEvent {
        data class Article(val title: String, val newsId: Long) : NavigationEvent()
    }

    sealed class DataEvent : ViewModelDataEvent {
        class News(val allNews: List<NewsModel>) : DataEvent()
    }

    sealed class ErrorEvent : ViewModelErrorEvent {
        class Loading(val throwable: Throwable) : ErrorEvent()
    }

    sealed class ValidationEvent : ViewModelValidationEvent

    fun navigateToArticle(newsModel: NewsModel) {
        sendNavigationEvent(NavigationEvent.Article(newsModel.headline, newsModel.newsId))
    }
}
