/*
 * Lets the user check a Key2Go log and installation over a BLE connection, then continue to Key2Go
 * key computation. buildMainStream shares the loaded installation between two streams. The first
 * stops the loading indicator when the installation arrives. The second turns throttled
 * validateAndContinue calls into use-case runs that report navigation, validation or error events.
 * connection must be assigned before validation is requested.
 */
package com.ixsafen.directloaderviewmodel.flashing.shared

import com.ixsafen.directloaderdomain.provider.InstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.ValidateKey2GoLogAndInstallationUseCase
import com.ixsafen.directloaderdomain.usecase.ValidateKey2GoLogAndInstallationUseCaseResult
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxcore.util.extension.RxExtension
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

import timber.log.Timber

abstract class FlashingSharedKey2GoManualLogValidationViewModel<IT : DigitalDeviceInstallationDataModel>(
    installationDataModelProvider: InstallationDataModelProvider,
    private val validateKey2GoLogAndInstallationUseCase: ValidateKey2GoLogAndInstallationUseCase,
) : FlashingSharedBaseViewModel<IT, FlashingSharedKey2GoManualLogValidationViewModel.NavigationEvent, FlashingSharedKey2GoManualLogValidationViewModel.DataEvent, FlashingSharedKey2GoManualLogValidationViewModel.ValidationEvent, DefaultLoadingEvent>(
    installationDataModelProvider
) {
    override val defaultLoadingStartEvent: DefaultLoadingEvent = DefaultLoadingEvent.startLoading()
    override val defaultLoadingStopEvent: DefaultLoadingEvent = DefaultLoadingEvent.stopLoading()

    private val _validateAndContinueSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Read inside the validation switchMap, so it must be assigned before validateAndContinue is
     * called; reading it unset throws.
     */
    lateinit var connection: VoxxDigitalBleConnection

    override fun buildMainStream(): Observable<Unit> {
        // share lets the loading-stop side effect and withLatestFrom use one subscription, so the
        // installation is loaded once rather than once per subscriber.
        val installationObservable = loadInstallationObservable
            .doOnNext { sendLoadingEvent(defaultLoadingStopEvent) }
            .share()

        // Clicks that arrive before the installation has emitted are dropped by withLatestFrom, so
        // no loading-start is left without a matching stop.
        val validateAndContinueStream = _validateAndContinueSubject
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .doOnNext { sendLoadingEvent(defaultLoadingStartEvent) }
            .withLatestFrom(installationObservable) { _, installation -> installation }
            .switchMap { installation ->
                validateKey2GoLogAndInstallationUseCase
                    .validate(
                        connection = connection,
                        currentInstallation = installation,
                    )
                    .toObservable()
                    .catch { ex: Throwable ->
                        Timber.e(ex, "Failed to validate")
                        // The loading indicator is stopped here as well, because on failure the
                        // later doOnNext that normally stops it is not reached.
                        sendLoadingEvent(defaultLoadingStopEvent)
                        sendErrorEvent(ErrorEvent.Validating(ex))
                    }
            }
            .doOnNext { result ->
                sendLoadingEvent(defaultLoadingStopEvent)

                // Only a Valid result navigates. Any other result is handed to the view as a
                // validation event, and the user stays on this screen.
                when (result) {
                    is ValidateKey2GoLogAndInstallationUseCaseResult.Valid -> sendNavigationEvent(NavigationEvent.ComputeKey2GoKey)
                    else -> sendValidationEvent(ValidationEvent.Key2GoValidation(result))
                }
            }

        // Mapping to never keeps the stream subscribed for its side effects without emitting. An
        // upstream error is swallowed, so it never terminates the merged main stream.
        val finalValidateAndContinueStream = validateAndContinueStream
            .switchMap { Observable.never<Unit>() }
            .onErrorResumeNext { _ -> Observable.never<Unit>() }

        // Same treatment as the validation stream, so an installation load failure does not tear
        // down the merged stream.
        val finalInstallationStream = installationObservable
            .switchMap { Observable.never<Unit>() }
            .onErrorResumeNext { _ -> Observable.never<Unit>() }

        return Observable.mergeArray(
            finalInstallationStream,
            finalValidateAndContinueStream,
        )
    }

    fun validateAndContinue() {
        // PublishSubject keeps nothing for later subscribers, so a call made before
        // buildMainStream's result is subscribed is lost.
        _validateAndContinueSubject.onNext(Unit)
    }

    sealed class NavigationEvent : ViewModelNavigationEvent {
        /**
         * Continue to the Key2Go key computation.
         */
        data object ComputeKey2GoKey : NavigationEvent()
    }

    sealed class DataEvent : ViewModelDataEvent {
    }

    sealed class ValidationEvent : ViewModelValidationEvent {
        /**
         * Non-valid result of the Key2Go log and installation validation.
         */
        class Key2GoValidation(val result: ValidateKey2GoLogAndInstallationUseCaseResult) : ValidationEvent()
    }

    sealed class ErrorEvent(throwable: Throwable) : FlashingSharedBaseViewModelErrorEvent(throwable) {
        /**
         * Validation has failed.
         */
        class Validating(throwable: Throwable) : ErrorEvent(throwable)
    }
}
