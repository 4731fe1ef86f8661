/*
 * Loads app settings and dashboard items for a dashboard screen, and turns requests to open a
 * dashboard item into navigation events. buildMainStream wires three Rx pipelines. The first loads
 * settings each time loadSubject fires. The second fetches dashboard items once, driven by the
 * first settings value. The third handles items pushed by navigateTo. Subclasses supply the item
 * source and the mapping from an item to a navigation event. The merged stream emits nothing
 * itself; it only keeps the pipelines running while subscribed.
 */
package com.ixsafen.directloaderviewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.ixsafen.directloaderdomain.exception.InvalidDashboardNavigationDestinationException
import com.ixsafen.directloaderrepository.AppSettingsRepository
import com.ixsafen.directloaderrepository.model.AppSettingsModel
import com.ixsafen.directloaderrepository.model.dashboard.DashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.DashboardSectionModel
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

import timber.log.Timber

abstract class BaseDefaultDashboardViewModel<NE : ViewModelNavigationEvent>(
    protected val appSettingsRepository: AppSettingsRepository
) : BaseViewModel<NE, BaseDefaultDashboardViewModel.DataEvent, BaseDefaultDashboardViewModel.ErrorEvent, BaseDefaultDashboardViewModel.ValidationEvent, DefaultLoadingEvent>() {

    sealed class DataEvent : ViewModelDataEvent {
        class DashboardItems(val dashboardItems: Map<DashboardSectionModel, List<DashboardItemModel>>) : DataEvent()
    }

    sealed class ErrorEvent : ViewModelErrorEvent {
        class Loading(val throwable: Throwable) : ErrorEvent()
        class InvalidNavigationDestination(val item: DashboardItemModel) : ErrorEvent()
        class Navigation(val item: DashboardItemModel, val throwable: Throwable) : ErrorEvent()
    }

    sealed class ValidationEvent : ViewModelValidationEvent

    /**
     * Holds items passed to navigateTo; being a PublishSubject, it drops items sent while nothing
     * subscribes to the main stream.
     */
    private val _navigateToSubject: PublishSubject<DashboardItemModel> = PublishSubject.create()

    // region AppSettings LiveData

    internal val _appSettingsLiveData: MutableLiveData<AppSettingsModel> = MutableLiveData()
    /**
     * The identity map exposes the settings as a LiveData that observers cannot post to.
     */
    val appSettingsLiveData: LiveData<AppSettingsModel> by lazy {
        _appSettingsLiveData.map { it }
    }

    // endregion

    override fun buildMainStream(): Observable<Unit> {
        // defer plus share lets dashboardItemsStream and the skip(1) branch below reuse one
        // subscription to loadSubject, instead of each subscriber starting its own settings load.
        val getAppSettingsStream = Observable.defer {
            loadSubject
                .throttleFirstForUserClick()
                .observeOn(Schedulers.io())
                .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
                .switchMap {
                    // switchMap drops a still-running settings fetch when a newer load passes the
                    // throttle.
                    appSettingsRepository.get()
                        .catch {
                            Timber.e(it)
                            sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                            sendErrorEvent(ErrorEvent.Loading(it))
                        }
                }
                .doOnNext { _appSettingsLiveData.postValue(it) }
        }.share()

        // take(1) fetches dashboard items only for the first settings value, so the first load's
        // stopLoading is sent here once items arrive; later loads only refresh settings.
        val dashboardItemsStream = getAppSettingsStream
            .take(1)
            .observeOn(Schedulers.io())
            .switchMap {
                getDashboardItems()
                    .catch {
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        sendErrorEvent(ErrorEvent.Loading(it))
                    }
            }
            .doOnNext {
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                sendDataEvent(DataEvent.DashboardItems(dashboardItems = it))
            }
            .map {}

        // switchMap cancels a pending getNavigationObservable when another item gets past the
        // throttle.
        val navigateToStream = _navigateToSubject
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
            .switchMap { item ->
                getNavigationObservable(dashboardItem = item)
                    .toObservable()
                    .catch {
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        // InvalidDashboardNavigationDestinationException becomes
                        // InvalidNavigationDestination, which carries only the item; any other
                        // failure keeps its throwable in Navigation.
                        when (it) {
                            is InvalidDashboardNavigationDestinationException -> sendErrorEvent(ErrorEvent.InvalidNavigationDestination(item))
                            else -> sendErrorEvent(ErrorEvent.Navigation(item, it))
                        }
                    }
            }
            .doOnNext {
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                sendNavigationEvent(it)
            }
            .map {}

        // Switching each branch into never() means the merge emits no values. onErrorResumeNext
        // turns an error in one branch into never(), so the other branches stay subscribed.
        // skip(1) leaves the first settings value to dashboardItemsStream. For example, the second
        // load's settings value sends its stopLoading here.
        return Observable.merge(
            getAppSettingsStream.skip(1).doOnNext { sendLoadingEvent(DefaultLoadingEvent.stopLoading()) }.switchMap { Observable.never<Unit>() }.onErrorResumeNext { Observable.never() },
            dashboardItemsStream.switchMap { Observable.never<Unit>() }.onErrorResumeNext { Observable.never() },
            navigateToStream.switchMap { Observable.never<Unit>() }.onErrorResumeNext { Observable.never() }
        )
    }

    /**
     * Has effect only while the result of buildMainStream is subscribed.
     */
    fun navigateTo(item: DashboardItemModel) = _navigateToSubject.onNext(item)

    abstract fun getDashboardItems(): Observable<Map<DashboardSectionModel, List<DashboardItemModel>>>
    /**
     * The Single's value is sent as the navigation event; its error is sorted into an ErrorEvent
     * by navigateToStream.
     */
    protected abstract fun getNavigationObservable(dashboardItem: DashboardItemModel): Single<NE>
}
