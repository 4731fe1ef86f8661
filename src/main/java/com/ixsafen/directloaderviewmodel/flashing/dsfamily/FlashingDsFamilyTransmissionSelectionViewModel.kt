/*
 * Lets the user pick a vehicle transmission for a DS family installation, saves it through the
 * update use case and then routes to a port configuration screen. The main stream merges two
 * branches. The first loads the installation and stops the loading indicator. The second pairs
 * each transmission passed to update with the latest loaded installation and saves it. After a
 * successful save, the installation's firmware decides which of the two navigation events is sent.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDsFamily
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxblesdk.digital.enumerator.SystemVehicleTransmission
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.stopPropagationAndErrors
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

class FlashingDsFamilyTransmissionSelectionViewModel @Inject constructor(
    digitalInstallationProvider: DsFamilyInstallationDataModelProvider,
    private val updateDigitalInstallationUseCaseDsFamily: UpdateDigitalInstallationUseCaseDsFamily
) : FlashingSharedBaseViewModel<DsFamilyInstallationDataModel,
        FlashingDsFamilyTransmissionSelectionViewModel.NavigationEvent,
        FlashingDsFamilyTransmissionSelectionViewModel.DataEvent,
        FlashingDsFamilyTransmissionSelectionViewModel.ValidationEvent,
        DefaultLoadingEvent>(digitalInstallationProvider) {

    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object AnalogPortConfiguration : NavigationEvent()
        data object SmartStartPortConfiguration : NavigationEvent()
    }

    sealed class DataEvent : ViewModelDataEvent

    sealed class ValidationEvent : ViewModelValidationEvent

    /**
     * Sent when saving the transmission fails, carrying the throwable raised by the update use
     * case.
     */
    sealed class ErrorEvent(throwable: Throwable) : FlashingSharedBaseViewModelErrorEvent(throwable) {
        class Updating(throwable: Throwable) : ErrorEvent(throwable)
    }

    override val defaultLoadingStartEvent: DefaultLoadingEvent = DefaultLoadingEvent.startLoading()
    override val defaultLoadingStopEvent: DefaultLoadingEvent = DefaultLoadingEvent.stopLoading()

    /**
     * Follows the transmission LiveData of whichever installation model is current, so observers
     * move to the new model's value whenever the installation is replaced.
     */
    val transmission: LiveData<SystemVehicleTransmission> = installation.switchMap { model ->
        model.transmissionLiveData
    }

    /**
     * Carries user selections into the main stream; a PublishSubject replays nothing, so a
     * selection only takes effect while the stream returned by buildMainStream is subscribed.
     */
    private val _updateSubject = PublishSubject.create<SystemVehicleTransmission>()

    override fun buildMainStream(): Observable<Unit> {
        // share makes the merge and the withLatestFrom below use one upstream subscription to the
        // load instead of each starting its own.
        val completeLoadInstallation = loadInstallationObservable
            .doOnNext { sendLoadingEvent(defaultLoadingStopEvent) }
            .share()
        // withLatestFrom drops selections made before any installation has loaded, and switchMap
        // disposes a save still running when a newer selection arrives.
        val completeUpdating = _updateSubject
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .withLatestFrom(completeLoadInstallation) { transmission, installation -> Pair(transmission, installation) }
            .switchMap { (transmission, installation) ->
                updateDigitalInstallationUseCaseDsFamily.updateTransmission(installation, transmission)
                    .toSingleDefault(installation)
                    .toObservable()
                    .catch { throwable -> sendLoadingEvent(defaultLoadingStopEvent); sendErrorEvent(ErrorEvent.Updating(throwable)) }
            }
            .doOnNext { model ->
                if (model.firmware?.canConfigureAnalogThirdParty == true) {
                    sendNavigationEvent(NavigationEvent.AnalogPortConfiguration)
                } else {
                    // Reached both when firmware is null and when canConfigureAnalogThirdParty is
                    // false.
                    sendNavigationEvent(NavigationEvent.SmartStartPortConfiguration)
                }
            }
        return Observable.merge(
            completeLoadInstallation.stopPropagationAndErrors(),
            completeUpdating.stopPropagationAndErrors(),
        )
    }

    /**
     * Public entry point for a transmission choice; repeated calls in quick succession are thinned
     * by throttleFirstForUserClick before any save starts.
     */
    fun update(transmission: SystemVehicleTransmission) {
        _updateSubject.onNext(transmission)
    }

}
