/*
 * Drives the startup screen: each load request waits a fixed pause, then loads startup data off
 * the main thread and routes to the main or login screen depending on whether auth info exists.
 * Loading events bracket the work, and failures are sorted into a database-change error or a
 * general loading error. The stream itself emits nothing and never fails, so all results leave
 * through the base class's event senders.
 */
package com.ixsafen.directloaderviewmodel

import com.ixsafen.directloaderdomain.usecase.StartupUseCase
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxviewmodel.BaseViewModel
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelErrorEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class StartupViewModel @Inject constructor(
    private val startupUseCase: StartupUseCase
) : BaseViewModel<
        StartupViewModel.NavigationEvent,
        StartupViewModel.DataEvent,
        StartupViewModel.ErrorEvent,
        StartupViewModel.ValidationEvent,
        DefaultLoadingEvent
        >() {

    companion object {
        /**
         * Pause in milliseconds applied to every load request before loading starts, on the io
         * scheduler.
         */
        const val DELAY_INITIALIZING_MS: Long = 3500
    }

    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object Main : NavigationEvent()
        data object Login : NavigationEvent()
    }

    sealed class DataEvent : ViewModelDataEvent
    sealed class ErrorEvent : ViewModelErrorEvent {
        class DatabaseChanged(val throwable: Throwable) : ErrorEvent()
        class Loading(val throwable: Throwable) : ErrorEvent()
    }
    sealed class ValidationEvent : ViewModelValidationEvent

    override fun buildMainStream(): Observable<Unit> {
        return loadSubject
            .observeOn(Schedulers.io())
            .delay(DELAY_INITIALIZING_MS, TimeUnit.MILLISECONDS)
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
            .switchMap {
                startupUseCase.loadStartupData()
                    .toObservable()
                    .catch {
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        // Only an IllegalStateException whose message holds both "room" and
                        // "integrity", in any case, counts as a changed database; e.g. "Room
                        // cannot verify the data integrity" gives DatabaseChanged, while a null
                        // message gives Loading.
                        if (it is IllegalStateException &&
                            it.message?.contains("room", ignoreCase = true) == true &&
                            it.message?.contains("integrity", ignoreCase = true) == true
                        ) {
                            sendErrorEvent(ErrorEvent.DatabaseChanged(it))
                        } else {
                            sendErrorEvent(ErrorEvent.Loading(it))
                        }
                    }
            }
            .doOnNext {
                if (it.hasAuthInfo) {
                    sendNavigationEvent(NavigationEvent.Main)
                } else {
                    sendNavigationEvent(NavigationEvent.Login)
                }
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
            }
            .map { Unit }
            .switchMap { Observable.never<Unit>() } // stop propagating values downstream
            .onErrorResumeNext { Observable.never<Unit>() } as Observable<Unit> // and swallow errors
    }
}
