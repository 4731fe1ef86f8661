/*
 * Loads the current user from UserRepository whenever loadSubject emits and publishes it through
 * userLiveData. buildMainStream is the single pipeline: it thins rapid triggers, moves work to an
 * IO thread, fetches the user and posts the result into _userLiveData, which userLiveData exposes.
 */
package com.ixsafen.directloaderviewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.ixsafen.directloaderrepository.UserRepository
import com.ixsafen.directloaderrepository.model.UserModel
import com.ixsafen.voxxcore.util.extension.RxExtension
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

class SettingsAccountViewModel @Inject constructor(
    private val userRepository: UserRepository
): BaseViewModel<SettingsAccountViewModel.NavigationEvent, SettingsAccountViewModel.DataEvent, SettingsAccountViewModel.ErrorEvent, SettingsAccountViewModel.ValidationEvent, DefaultLoadingEvent>() {

    /**
     * Written only from the IO-scheduled stream, so it is updated with postValue rather than
     * setValue.
     */
    private val _userLiveData = MutableLiveData<UserModel>()
    /**
     * Exposes the same values read-only; the identity map adds no transformation.
     */
    val userLiveData: LiveData<UserModel> by lazy { _userLiveData.map { it } }

    override fun buildMainStream(): Observable<Unit> = with(RxExtension) {
        // Because of switchMap, a newer trigger drops any unfinished fetch, so only the latest
        // load's user is posted.
        loadSubject.throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.stopLoading()) }
            .switchMap {
                // Failures are logged and swallowed so the stream keeps running
                userRepository.get().catch { ex -> Timber.e(ex) }
            }
            .doOnNext { userModel -> _userLiveData.postValue(userModel) }
            .stopPropagationAndErrors()
    }

    /**
     * These sealed types have no subclasses here; they only fill BaseViewModel's type parameters.
     */
    sealed class NavigationEvent: ViewModelNavigationEvent
    sealed class ErrorEvent: ViewModelErrorEvent
    sealed class DataEvent: ViewModelDataEvent
    sealed class ValidationEvent: ViewModelValidationEvent
}
