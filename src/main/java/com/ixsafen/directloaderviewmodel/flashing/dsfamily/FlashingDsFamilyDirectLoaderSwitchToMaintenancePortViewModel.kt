/*
 * Drives the screen that puts a connected device into its maintenance port through
 * DirectLoaderDs4PortMaintenanceUseCase. buildMainStream wires two streams: the installation load,
 * and the user's taps from updateAndContinue. A tap is handled only after an installation has
 * arrived, and it needs connection to be assigned first. A successful switch emits
 * NavigationEvent.Next, and a failure emits ErrorEvent.Updating. The loading indicator is turned
 * on for each tap and off again on each outcome.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.installer.usecase.DirectLoaderDs4PortMaintenanceUseCase
import com.ixsafen.voxxcore.util.extension.RxExtension
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

class FlashingDsFamilyDirectLoaderSwitchToMaintenancePortViewModel @Inject constructor(
    digitalInstallationProvider: DsFamilyInstallationDataModelProvider,
    private val directLoaderDs4PortMaintenanceUseCase: DirectLoaderDs4PortMaintenanceUseCase
) : FlashingSharedBaseViewModel<
        DsFamilyInstallationDataModel,
        FlashingDsFamilyDirectLoaderSwitchToMaintenancePortViewModel.NavigationEvent,
        FlashingDsFamilyDirectLoaderSwitchToMaintenancePortViewModel.DataEvent,
        FlashingDsFamilyDirectLoaderSwitchToMaintenancePortViewModel.ValidationEvent,
        DefaultLoadingEvent
        >(digitalInstallationProvider) {

    // region region Validation event
    sealed class ValidationEvent : ViewModelValidationEvent
    // endregion Validation event

    // region region Data event
    sealed class DataEvent : ViewModelDataEvent
    // endregion Data event

    // region region Error event
    sealed class ErrorEvent(throwable: Throwable) : FlashingSharedBaseViewModelErrorEvent(throwable) {
        // ================ Other events ================
        class Updating(throwable: Throwable) : ErrorEvent(throwable)
    }
    // endregion Error event

    // region region Loading event
    override val defaultLoadingStartEvent: DefaultLoadingEvent = DefaultLoadingEvent.startLoading()

    // Sent when the installation arrives and after each attempt, whether it failed or succeeded.
    override val defaultLoadingStopEvent: DefaultLoadingEvent = DefaultLoadingEvent.stopLoading()
    // endregion Loading event

    // region region Navigation event
    sealed class NavigationEvent : ViewModelNavigationEvent {
        // Emitted only after the maintenance switch produces a value.
        data object Next : NavigationEvent()
    }
    // endregion Navigation event

    lateinit var connection: VoxxDigitalBleConnection

    // region region User Input events
    private val _updateSubject = PublishSubject.create<Unit>()
    // endregion User Input events

    public override fun buildMainStream(): Observable<Unit> {
        // Brings the RxExtension helpers (throttleFirstForUserClick, catch) into scope.
        with(RxExtension) {
            val installationObservable = getLoadInstallationObservable()
                .doOnNext {
                    // Clears the loading state when installation data arrives. share lets
                    // withLatestFrom and the merge below use a single upstream subscription, so
                    // the installation is loaded once rather than twice.
                    sendLoadingEvent(defaultLoadingStopEvent)
                }
                .share()

            // withLatestFrom further down drops any tap made before the installation has emitted.
            val updateObservable = _updateSubject
                .throttleFirstForUserClick()
                .observeOn(Schedulers.io())
                .doOnNext {
                    // Runs on the io scheduler, after the throttling step.
                    sendLoadingEvent(defaultLoadingStartEvent)
                }
                .withLatestFrom(installationObservable) { _, installation -> installation }
                .switchMap {
                    // Reads the lateinit connection at tap time, so it must be set before the
                    // first tap. switchMap drops a pending call when a newer tap arrives.
                    directLoaderDs4PortMaintenanceUseCase.switchToMaintenance(connection = connection)
                        .toObservable()
                        .catch { throwable ->
                            sendLoadingEvent(defaultLoadingStopEvent)
                            // The failure is handled inside the inner stream, and the user sees
                            // ErrorEvent.Updating.
                            sendErrorEvent(
                                errorEvent = FlashingDsFamilyDirectLoaderSwitchToMaintenancePortViewModel.ErrorEvent.Updating(
                                    throwable = throwable
                                )
                            )
                        }
                }
                .doOnNext {
                    // Runs for each item the use-case stream emits.
                    sendLoadingEvent(defaultLoadingStopEvent)
                    sendNavigationEvent(navigationEvent = NavigationEvent.Next)
                }

            // Both branches are switched to never, so the main stream never emits. It also never
            // fails: an error in either branch ends that branch quietly instead of tearing down
            // the merge.
            return Observable.merge(
                installationObservable.switchMap { Observable.never<Unit>() }
                    .onErrorResumeNext { _ ->
                        Observable.never<Unit>()
                    },
                updateObservable.switchMap { Observable.never<Unit>() }
                    .onErrorResumeNext { _ ->
                        Observable.never<Unit>()
                    }
            )
        }
    }

    // region region User Input event
    fun updateAndContinue() {
        // PublishSubject does not buffer, so a tap made before buildMainStream is subscribed is
        // lost.
        _updateSubject.onNext(Unit)
    }
    // endregion User Input event
}
