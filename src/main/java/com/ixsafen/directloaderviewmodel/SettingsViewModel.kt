/*
 * Turns user triggers into settings-screen events through Rx streams merged in buildMainStream. A
 * trigger on the base class's loadSubject fetches the menu items and publishes them as a data
 * event. Each emitted list then starts an app info fetch, whose result goes to appInfoLiveData.
 * logout() and navigateTo() push onto their own subjects, and those streams end in navigation
 * events, while the menu and logout requests are bracketed by loading start and stop events.
 */
package com.ixsafen.directloaderviewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.ixsafen.directloaderdomain.usecase.IGetSettingsMenuItemsUseCase
import com.ixsafen.directloaderdomain.usecase.ILogoutUseCase
import com.ixsafen.directloaderrepository.AppInfoRepository
import com.ixsafen.directloaderrepository.model.AppInfoModel
import com.ixsafen.directloaderrepository.model.SettingsMenuItemModel
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.stopPropagationAndErrors
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import com.ixsafen.voxxviewmodel.BaseViewModel
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent.Companion.startLoading
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent.Companion.stopLoading
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelErrorEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

class SettingsViewModel @Inject constructor(
    private val getSettingsMenuItemsUseCase: IGetSettingsMenuItemsUseCase,
    private val appInfoRepository: AppInfoRepository,
    private val logoutUseCase: ILogoutUseCase,
) : BaseViewModel<
    SettingsViewModel.NavigationEvent,
    SettingsViewModel.DataEvent,
    SettingsViewModel.ErrorEvent,
    SettingsViewModel.ValidationEvent,
    DefaultLoadingEvent,
    >() {

    /**
     * Written only through postValue from the app info stream; outside code sees it through
     * appInfoLiveData.
     */
    private val _appInfoLiveData = MutableLiveData<AppInfoModel>()
    /**
     * Mapping with the identity function hands out the data as plain LiveData, so observers cannot
     * set it.
     */
    val appInfoLiveData by lazy {
        _appInfoLiveData.map { it }
    }

    /**
     * Carries no data; each call to logout() pushes one Unit, which is one logout request.
     */
    private val logoutSubject = PublishSubject.create<Unit>()

    private val navigateToSubject = PublishSubject.create<SettingsMenuItemModel>()

    override fun buildMainStream(): Observable<Unit> {
        // switchMap drops the result of an older menu request once a newer load trigger arrives.
        val dataStream = loadSubject.throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .doOnNext { sendLoadingEvent(startLoading()) }
            .switchMap {
                getSettingsMenuItemsUseCase.get().catch { throwable ->
                    sendLoadingEvent(stopLoading())
                    // The failure path also sends stopLoading, so it pairs with the startLoading
                    // sent before the request.
                    sendErrorEvent(ErrorEvent.Loading(throwable))
                }
            }
            .doOnNext {
                sendLoadingEvent(stopLoading())
                sendDataEvent(DataEvent.MenuItems(it))
            }.map {}



        // Chained on dataStream, so app info is requested once per delivered menu list rather than
        // directly per load trigger.
        val appInfoStream = dataStream
            .observeOn(backgroundScheduler)
            .switchMap { appInfoRepository.get().toObservable().catch() }
            .doOnNext { _appInfoLiveData.postValue(it) }

        val logoutStream = logoutSubject.throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .doOnNext { sendLoadingEvent(startLoading()) }
            .switchMap {
                // toSingleDefault(Unit) turns the Completable's completion into one Unit item, so
                // the doOnNext below navigates to Login only after logout completes.
                logoutUseCase.logout()
                    .toSingleDefault(Unit)
                    .toObservable()
                    .catch { throwable ->
                        sendLoadingEvent(stopLoading())
                        sendErrorEvent(ErrorEvent.LoggingOut(throwable))
                    }
            }
            .doOnNext {
                sendLoadingEvent(stopLoading())
                sendNavigationEvent(NavigationEvent.Login)
            }
            .map { }

        val navigateToStream = navigateToSubject.throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .doOnNext { }
            .doOnNext { sendNavigationEvent(NavigationEvent.MenuItem(it)) }
            .map {}

        // Each stream is mapped to Unit, so all four fit one Observable<Unit>;
        // stopPropagationAndErrors is applied to each stream before merging.
        return Observable.merge(
            dataStream.stopPropagationAndErrors(),
            logoutStream.stopPropagationAndErrors(),
            navigateToStream.stopPropagationAndErrors(),
            appInfoStream.stopPropagationAndErrors(),
        )
    }


    fun logout() {
        logoutSubject.onNext(Unit)
    }
    /**
     * Only forwards the tapped item; the navigation event itself is sent from navigateToStream.
     */
    fun navigateTo(modelItem: SettingsMenuItemModel) {
        navigateToSubject.onNext(modelItem)
    }

    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object Login: NavigationEvent()
        class MenuItem(val item: SettingsMenuItemModel) : NavigationEvent()
    }

    sealed class DataEvent : ViewModelDataEvent {
        class MenuItems(val items : List<SettingsMenuItemModel>) : DataEvent()
    }

    sealed class ErrorEvent : ViewModelErrorEvent {
        class Loading(val throwable: Throwable) : ErrorEvent()
        class LoggingOut(val throwable: Throwable) : ErrorEvent()
    }

    /**
     * Declares no subtypes, so no validation event can be created for this screen.
     */
    sealed class ValidationEvent : ViewModelValidationEvent
}
