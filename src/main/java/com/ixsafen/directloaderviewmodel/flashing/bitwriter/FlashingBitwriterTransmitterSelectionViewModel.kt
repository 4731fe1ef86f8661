/*
 * Lets the user pick a Bitwriter flashing transmitter and saves that choice to the loaded
 * installation. The UI calls selectTransmitter, which pushes into a subject. buildMainStream pairs
 * each selection with the latest installation and runs the update use case. It then stops the
 * loading indicator and emits either Continue or an Updating error. Nothing happens until
 * buildMainStream's result is subscribed.
 */
package com.ixsafen.directloaderviewmodel.flashing.bitwriter

import com.ixsafen.directloaderdomain.provider.BitwriterInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateBitwriterInstallationUseCase
import com.ixsafen.directloaderrepository.model.BitwriterInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxblesdk.digital.installer.enumerator.BitwriterFlashingTransmitter
import com.ixsafen.voxxcore.util.extension.RxExtension.`catch`
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import kotlin.Pair

class FlashingBitwriterTransmitterSelectionViewModel @Inject constructor(
    installationDataModelProvider: BitwriterInstallationDataModelProvider,
    private val updateBitwriterInstallationUseCase: UpdateBitwriterInstallationUseCase
) : FlashingSharedBaseViewModel<
        BitwriterInstallationDataModel,
        FlashingBitwriterTransmitterSelectionViewModel.NavigationEvent,
        FlashingBitwriterTransmitterSelectionViewModel.DataEvent,
        FlashingBitwriterTransmitterSelectionViewModel.ValidationEvent,
        DefaultLoadingEvent
>(
    installationDataModelProvider = installationDataModelProvider
) {

    sealed class NavigationEvent : ViewModelNavigationEvent {
        /**
         * Sent only after updateTransmitter has completed successfully.
         */
        data object Continue : NavigationEvent()
    }

    sealed class DataEvent : ViewModelDataEvent
    sealed class ValidationEvent : ViewModelValidationEvent

    sealed class ErrorEvent(throwable: Throwable) : FlashingSharedBaseViewModelErrorEvent(throwable) {
        /**
         * Wraps any failure from updateTransmitter, so the UI can show an update error instead of
         * navigating.
         */
        class Updating(throwable: Throwable) : ErrorEvent(throwable)
    }

    override val defaultLoadingStartEvent: DefaultLoadingEvent = DefaultLoadingEvent.startLoading()
    override val defaultLoadingStopEvent: DefaultLoadingEvent = DefaultLoadingEvent.stopLoading()


    // PublishSubject keeps no history, so a transmitter chosen before the main stream is
    // subscribed is lost.
    private val selectTransmitterSubject = PublishSubject.create<BitwriterFlashingTransmitter>()

    override fun buildMainStream(): Observable<Unit> {
        // share() lets withLatestFrom and the merged return value use one installation load
        // instead of starting two.
        val initializeStream = getLoadInstallationObservable()
            .doOnNext {
                // Each emitted installation ends the initial loading indicator.
                sendLoadingEvent(defaultLoadingStopEvent)
            }.share()

        // The click throttle drops rapid repeat taps. withLatestFrom drops any selection made
        // before the first installation has arrived.
        val selectTransmitterStream = selectTransmitterSubject.throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .withLatestFrom(initializeStream, BiFunction { transmitter: BitwriterFlashingTransmitter, installation: BitwriterInstallationDataModel ->
                Pair(transmitter, installation)
            })
            .switchMap { (transmitter, model) ->
                updateBitwriterInstallationUseCase.updateTransmitter(model, transmitter).toSingleDefault(Unit).toObservable().`catch` {
                    // On failure the indicator is stopped before the error is sent, so the UI is
                    // not left loading.
                    sendLoadingEvent(defaultLoadingStopEvent)
                    sendErrorEvent(ErrorEvent.Updating(it))
                }
            }
            .doOnNext {
                // toSingleDefault(Unit) turns the finished Completable into one item, so this runs
                // once for each successful update.
                sendLoadingEvent(defaultLoadingStopEvent)
                sendNavigationEvent(NavigationEvent.Continue)
            }

        // Both streams only run for their side effects; neither emits nor lets errors end the merged stream
        return Observable.mergeArray(
            initializeStream.switchMap { Observable.never<Unit>() }.onErrorResumeNext { Observable.never() },
            selectTransmitterStream.switchMap { Observable.never<Unit>() }.onErrorResumeNext { Observable.never() }
        )
    }

    // Entry point for the UI. It has effect only while buildMainStream's stream is subscribed.
    fun selectTransmitter(transmitter: BitwriterFlashingTransmitter) {
        selectTransmitterSubject.onNext(transmitter)
    }
}
