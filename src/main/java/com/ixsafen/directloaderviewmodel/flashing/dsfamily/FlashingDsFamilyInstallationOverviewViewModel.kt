/*
 * Drives a DS-family installation overview that only loads the installation and clears the loading
 * indicator. buildMainStream subscribes to the base's installation stream, sends a stop-loading
 * event for each installation, and then parks on a stream that never emits or completes. The
 * nested event classes are empty sealed types, so this screen defines no navigation, data,
 * validation or error events of its own.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import javax.inject.Inject

class FlashingDsFamilyInstallationOverviewViewModel @Inject constructor(
    digitalInstallationProvider: DsFamilyInstallationDataModelProvider
) : FlashingSharedBaseViewModel<
        DsFamilyInstallationDataModel,
        FlashingDsFamilyInstallationOverviewViewModel.NavigationEvent,
        FlashingDsFamilyInstallationOverviewViewModel.DataEvent,
        FlashingDsFamilyInstallationOverviewViewModel.ValidationEvent,
        DefaultLoadingEvent
        >(digitalInstallationProvider) {

    override val defaultLoadingStartEvent: DefaultLoadingEvent = DefaultLoadingEvent.startLoading()

    override val defaultLoadingStopEvent: DefaultLoadingEvent = DefaultLoadingEvent.stopLoading()

    // Overrides the base's installation delay with the companion constant, 100 ms.
    override val getInstallationDelayMs: Long = GET_INSTALLATION_DELAY_MS

    sealed class NavigationEvent : ViewModelNavigationEvent

    sealed class DataEvent : ViewModelDataEvent

    sealed class ValidationEvent : ViewModelValidationEvent

    sealed class ErrorEvent(cause: Throwable) : FlashingSharedBaseViewModelErrorEvent(cause)

    override fun buildMainStream(): Observable<Unit> {
        /**
         * share() multicasts a single upstream subscription, so the stop-loading side effect runs
         * once per installation however many subscribers attach.
         */
        val installationDataModel = getLoadInstallationObservable()
            .doOnNext { sendLoadingEvent(this.defaultLoadingStopEvent) }
            .share()

        // Keep the stream alive without emitting and swallow any error
        return installationDataModel
            .switchMap {
                // Each installation switches to never(), so the returned stream emits no Unit and
                // never completes.
                Observable.never<Unit>()
            }
            .onErrorResumeNext(
                Function {
                    // Because errors end up here rather than in doOnNext, a failed load sends no
                    // stop-loading event from this stream.
                    Observable.never<Unit>()
                }
            )
    }

    companion object {
        const val GET_INSTALLATION_DELAY_MS = 100L
    }
}
