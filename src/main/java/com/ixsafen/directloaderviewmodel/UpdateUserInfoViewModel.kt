/*
 * Loads the current user and submits first and last name updates, reporting progress, results and
 * failures as events. buildMainStream wires two Rx pipelines. A load request reads one user from
 * userRepository and posts it to userLiveData. updateUserInfo feeds a name pair to the use case.
 * Each pipeline throttles repeated triggers and does its work on the io scheduler, and both are
 * merged into one stream that emits nothing itself.
 */
package com.ixsafen.directloaderviewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.ixsafen.directloaderdomain.exception.UpdateUserInfoValidationException
import com.ixsafen.directloaderdomain.model.validation.UpdateUserInfoValidationItem
import com.ixsafen.directloaderdomain.usecase.UpdateUserInfoUseCase
import com.ixsafen.directloaderrepository.UserRepository
import com.ixsafen.directloaderrepository.model.UserModel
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
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

class UpdateUserInfoViewModel @Inject constructor(
    private val updateUserInfoUseCase: UpdateUserInfoUseCase,
    private val userRepository: UserRepository,
) : BaseViewModel<UpdateUserInfoViewModel.NavigationEvent, UpdateUserInfoViewModel.DataEvent, UpdateUserInfoViewModel.ErrorEvent, UpdateUserInfoViewModel.ValidationEvent, DefaultLoadingEvent>() {

    private val _userLiveData = MutableLiveData<UserModel>()
    /**
     * The map returns each value unchanged, so this only exposes _userLiveData as a read-only
     * type.
     */
    val userLiveData: LiveData<UserModel> by lazy {
        _userLiveData.map { result ->
            result
        }
    }

    /**
     * A PublishSubject delivers only to current subscribers, so names sent before the main stream
     * is subscribed are lost.
     */
    private val _updateUserInfoSubject = PublishSubject.create<Pair<String, String>>()

    override fun buildMainStream(): Observable<Unit> {
        val loadingStream = loadSubject
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .switchMap {
                // take(1) keeps just the first user the repository emits; switchMap drops an
                // unfinished read when a newer load request passes the throttle.
                userRepository.get()
                    .take(1)
                    .catch {
                        // The loading indicator is stopped before the error is reported.
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        sendErrorEvent(ErrorEvent.Loading(it))
                    }
            }
            .doOnNext {
                // postValue is used because this runs on an io thread, where setValue is not
                // allowed.
                _userLiveData.postValue(it)
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
            }

        // The use case returns a completion, which toSingleDefault(Unit) turns into one emitted
        // Unit, so doOnNext below fires only on success.
        val updateUserInfoStream = _updateUserInfoSubject
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
            .switchMap { (firstName, lastName) ->
                updateUserInfoUseCase.updateUserInfo(
                    firstName,
                    lastName,
                )
                    .toSingleDefault(Unit)
                    .toObservable()
                    .catch {
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        // A validation failure becomes a field-level event carrying its items; any
                        // other failure becomes an update error.
                        when (it) {
                            is UpdateUserInfoValidationException -> sendValidationEvent(
                                ValidationEvent.Fields(
                                    it.items
                                )
                            )

                            else -> sendErrorEvent(ErrorEvent.UpdateUserInfo(it))
                        }
                    }
            }
            .doOnNext {
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                sendDataEvent(DataEvent.Done)
            }

        // Each switchMap to never swallows values, and onErrorResumeNext keeps an error in one
        // branch from ending the merged stream.
        return Observable.mergeArray(
            // Dummy stream
            loadingStream
                .switchMap { Observable.never<Unit>() }
                .onErrorResumeNext { _ -> Observable.never<Unit>() },
            updateUserInfoStream
                .switchMap { Observable.never<Unit>() }
                .onErrorResumeNext { _ -> Observable.never<Unit>() },
        )
    }

    sealed class NavigationEvent : ViewModelNavigationEvent

    sealed class DataEvent : ViewModelDataEvent {
        /**
         * Sent once per successful update.
         */
        data object Done : DataEvent()
    }


    sealed class ErrorEvent : ViewModelErrorEvent {
        /**
         * Wraps a failed user read; UpdateUserInfo wraps a non-validation update failure.
         */
        class Loading(val throwable: Throwable) : ErrorEvent()
        class UpdateUserInfo(val throwable: Throwable) : ErrorEvent()
    }

    sealed class ValidationEvent : ViewModelValidationEvent {
        class Fields(val items: List<UpdateUserInfoValidationItem>) : ValidationEvent()
    }

    /**
     * Has an effect only while the main stream is subscribed.
     */
    fun updateUserInfo(firstName: String, lastName: String) {
        _updateUserInfoSubject.onNext(firstName to lastName)
    }
}
