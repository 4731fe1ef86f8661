/*
 * Runs the forgot-password screen as one reactive main stream built from two subjects.
 * forgotPassword() pushes an email that is throttled, moved to the io scheduler and passed to the
 * use case while a loading event is shown. Success produces a Done data event with that email. A
 * failure stops loading and becomes either a field validation event or a generic error event. Load
 * signals only clear the loading indicator. Both branches are merged into a stream that emits no
 * values, so all output travels through the send*Event calls.
 */
package com.ixsafen.directloaderviewmodel

import com.ixsafen.directloaderdomain.exception.ForgotPasswordValidationException
import com.ixsafen.directloaderdomain.model.validation.ForgotPasswordValidationItem
import com.ixsafen.directloaderdomain.usecase.ForgotPasswordUseCase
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

class ForgotPasswordViewModel @Inject constructor(
    private val forgotPasswordUseCase: ForgotPasswordUseCase
) : BaseViewModel<
        ForgotPasswordViewModel.NavigationEvent,
        ForgotPasswordViewModel.DataEvent,
        ForgotPasswordViewModel.ErrorEvent,
        ForgotPasswordViewModel.ValidationEvent,
        DefaultLoadingEvent
        >() {
    // A PublishSubject keeps no history, so emails pushed before the main stream is subscribed are
    // lost.
    private val _forgotPasswordSubject = PublishSubject.create<String>()

    override fun buildMainStream(): Observable<Unit> {
        val loadObservable =
            loadSubject.throttleFirstForUserClick()
                .observeOn(Schedulers.io())
                .doOnNext { sendLoadingEvent(DefaultLoadingEvent.stopLoading()) }
                .share()

        val forgotPasswordObservable =
            _forgotPasswordSubject
                .throttleFirstForUserClick()
                .observeOn(Schedulers.io())
                .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
                .switchMap { email ->
                    forgotPasswordUseCase.forgotPassword(email)
                        .toSingleDefault(email)
                        .toObservable()
                        .catch { ex ->
                            sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                            // Validation failures pass their item list through unchanged, and
                            // every other throwable is wrapped in ErrorEvent.ForgotPassword.
                            when (ex) {
                                is ForgotPasswordValidationException -> sendValidationEvent(
                                    ValidationEvent.Fields(ex.items)
                                )

                                else -> {
                                    sendErrorEvent(
                                        ErrorEvent.ForgotPassword(ex)
                                    )
                                }
                            }
                        }
                }
                .doOnNext { email ->
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    sendDataEvent(DataEvent.Done(email))
                }
                .map {}

        // Keep both streams subscribed while swallowing their values and errors
        return Observable.mergeArray(
            loadObservable
                .switchMap { Observable.never<Unit>() }
                .onErrorResumeNext { Observable.never<Unit>() },

            forgotPasswordObservable
                .switchMap { Observable.never<Unit>() }
                .onErrorResumeNext { Observable.never<Unit>() }
        )
    }

    fun forgotPassword(email: String) {
        // No checking happens here, so blank or malformed emails reach the use case, which reports
        // them as validation failures.
        _forgotPasswordSubject.onNext(email)
    }

    sealed class DataEvent : ViewModelDataEvent {
        data class Done(val email: String) : DataEvent()
    }

    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object Dismiss : NavigationEvent()
    }

    sealed class ErrorEvent : ViewModelErrorEvent {
        class ForgotPassword(val throwable: Throwable) : ErrorEvent()
    }

    sealed class ValidationEvent : ViewModelValidationEvent {
        class Fields(val items: List<ForgotPasswordValidationItem>) : ValidationEvent()
    }
}
