/*
 * Runs a password change as a reactive pipeline. updatePassword pushes the three entered strings
 * into a subject, and the overridden buildMainStream turns that subject and loadSubject into
 * loading, data, validation and error events. Each request is throttled, moved to the io
 * scheduler, marked as loading, then passed to the use case. Success stops loading and sends Done,
 * a validation exception becomes field-level validation events, and any other failure becomes an
 * error event. The merged stream never emits values of its own.
 */
package com.ixsafen.directloaderviewmodel

import com.ixsafen.directloaderdomain.exception.UpdatePasswordValidationException
import com.ixsafen.directloaderdomain.model.validation.UpdatePasswordValidationItem
import com.ixsafen.directloaderdomain.usecase.UpdatePasswordUseCase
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

class UpdatePasswordViewModel @Inject constructor(private val updatePasswordUseCase: UpdatePasswordUseCase) :
    BaseViewModel<UpdatePasswordViewModel.NavigationEvent, UpdatePasswordViewModel.DataEvent,
            UpdatePasswordViewModel.ErrorEvent, UpdatePasswordViewModel.ValidationEvent,
            DefaultLoadingEvent>() {

    /**
     * Holds the current password, the new password and the confirmation in that order, and
     * buildMainStream destructures them in the same order. A PublishSubject does not replay, so
     * calls made before the stream subscribes are lost.
     */
    private val _updatePasswordSubject = PublishSubject.create<Triple<String, String, String>>()

    fun updatePassword(currentPassword: String, newPassword: String, newPasswordConfirmation: String) {
        _updatePasswordSubject.onNext(Triple(currentPassword, newPassword, newPasswordConfirmation))
    }

    /**
     * Both branches end by switching to never, so the result emits nothing. onErrorResumeNext
     * swaps an error for never, which keeps the merge from failing but leaves that branch silent
     * afterwards. switchMap drops an in-flight update when a newer one arrives.
     */
    override fun buildMainStream(): Observable<Unit> =
        Observable.mergeArray(
            loadSubject.throttleFirstForUserClick()
                .observeOn(Schedulers.io())
                .doOnNext { sendLoadingEvent(DefaultLoadingEvent.stopLoading()) }
                .switchMap { Observable.never<Unit>() }
                .onErrorResumeNext { _ -> Observable.never() },
            _updatePasswordSubject.throttleFirstForUserClick()
                .observeOn(Schedulers.io())
                .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
                .switchMap { (currentPassword, newPassword, newPasswordConfirmation) ->
                    updatePasswordUseCase
                        .updatePassword(currentPassword, newPassword, newPasswordConfirmation)
                        .toSingleDefault(Unit)
                        .toObservable()
                        .catch { throwable ->
                            sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                            // The validation exception carries per-field items for the view; any
                            // other throwable is wrapped unchanged.
                            when (throwable) {
                                is UpdatePasswordValidationException ->
                                    sendValidationEvent(ValidationEvent.Fields(throwable.items))
                                else -> sendErrorEvent(ErrorEvent.UpdatePassword(throwable))
                            }
                        }
                }
                .doOnNext {
                    // Reached only when the use case completes, because toSingleDefault then emits
                    // Unit exactly once.
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    sendDataEvent(DataEvent.Done)
                }
                .switchMap { Observable.never<Unit>() }
                .onErrorResumeNext { _ -> Observable.never() },
        )

    sealed class NavigationEvent : ViewModelNavigationEvent

    sealed class DataEvent : ViewModelDataEvent {
        data object Done : DataEvent()
    }

    sealed class ErrorEvent : ViewModelErrorEvent {
        class UpdatePassword(val throwable: Throwable) : ErrorEvent()
    }

    sealed class ValidationEvent : ViewModelValidationEvent {
        class Fields(val items: List<UpdatePasswordValidationItem>) : ValidationEvent()
    }
}
