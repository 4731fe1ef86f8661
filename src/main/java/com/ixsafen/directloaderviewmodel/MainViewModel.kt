/*
 * Loads the current user whenever the base class's load trigger fires and publishes it through
 * LiveData. Separately, it answers the first forced-logout signal by logging out and asking the UI
 * to navigate to login. Both pipelines are merged into the one stream that buildMainStream
 * returns, so neither runs until the base class subscribes to it.
 */
package com.ixsafen.directloaderviewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.ixsafen.directloadercore.AppShared
import com.ixsafen.directloaderdomain.usecase.ILogoutUseCase
import com.ixsafen.directloaderrepository.UserRepository
import com.ixsafen.directloaderrepository.model.UserModel
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.stopPropagationAndErrors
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

class MainViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val logoutUseCase: ILogoutUseCase,
) : BaseViewModel<MainViewModel.NavigationEvent, MainViewModel.DataEvent, MainViewModel.ErrorEvent, MainViewModel.ValidationEvent, DefaultLoadingEvent>() {

    sealed class DataEvent : ViewModelDataEvent
    sealed class ErrorEvent : ViewModelErrorEvent
    sealed class ValidationEvent : ViewModelValidationEvent
    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object Login : NavigationEvent()
    }

    private val _userLiveData = MutableLiveData<UserModel>()
    /**
     * Exposes the private mutable holder as read-only LiveData; the identity map only changes the
     * type callers see.
     */
    val userLiveData: LiveData<UserModel> by lazy { _userLiveData.map { it } }

    override fun buildMainStream(): Observable<Unit> {

        val userObservable = loadSubject
            .observeOn(Schedulers.io())
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.stopLoading()) }
            .switchMap {
                // switchMap disposes any repository call still running when a new load trigger
                // arrives, so only the newest user is posted. postValue is used because this runs
                // on the io scheduler.
                userRepository.get().catch { e ->
                    Timber.e(e)
                }
            }
            .doOnNext { _userLiveData.postValue(it) }
            .map { }

        // Because of take(1), only the first forced-logout signal is handled; later ones are
        // ignored.
        val logoutObservable = AppShared.forceLogoutListener
            .take(1)
            .switchMap {
                // The completable becomes a one-value Single, so finishing the logout produces the
                // emission that triggers the Login navigation.
                logoutUseCase.logout()
                    .toSingleDefault(Unit)
                    .toObservable()
                    .catch { error -> Timber.e(error) }
            }
            .doOnNext { sendNavigationEvent(NavigationEvent.Login) }

        // Merging keeps user loading and forced logout independent, and each branch is wrapped
        // separately before the merge.
        return  Observable.mergeArray(
            userObservable.stopPropagationAndErrors(),
            logoutObservable.stopPropagationAndErrors(),
        )
    }
}
