/*
 * Shows a DS family installation's port configuration without offering any actions. The shared
 * base view model loads the installation; this class stops the loading indicator when the
 * installation arrives and mirrors the installation's ports LiveData. Its event types are declared
 * here with no subclasses.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider
import com.ixsafen.directloaderrepository.model.DsFamilyD2dPortConfiguration
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class FlashingDsFamilyPortConfigurationAnalogWhiteViewModel @Inject constructor(
    digitalInstallationProvider: DsFamilyInstallationDataModelProvider
) : FlashingSharedBaseViewModel<
    DsFamilyInstallationDataModel,
    FlashingDsFamilyPortConfigurationAnalogWhiteViewModel.NavigationEvent,
    FlashingDsFamilyPortConfigurationAnalogWhiteViewModel.DataEvent,
    FlashingDsFamilyPortConfigurationAnalogWhiteViewModel.ValidationEvent,
    DefaultLoadingEvent>
    (digitalInstallationProvider) {

    override val defaultLoadingStartEvent: DefaultLoadingEvent = DefaultLoadingEvent.startLoading()
    override val defaultLoadingStopEvent: DefaultLoadingEvent = DefaultLoadingEvent.stopLoading()

    /**
     * switchMap follows the ports LiveData of whichever installation is current, so a newly set
     * installation moves observers onto its ports. ports has no value until installation has one.
     */
    val ports : LiveData<DsFamilyD2dPortConfiguration> = installation.switchMap { it.portsLiveData }

    // Only stops the loading indicator once the installation is loaded; emits nothing and swallows errors
    override fun buildMainStream(): Observable<Unit> {
        // share() lets several subscribers use one upstream subscription, so the stop-loading side
        // effect runs once per loaded installation. switchMap to never() keeps the returned stream
        // open without emitting anything.
        return loadInstallationObservable
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.stopLoading()) }
            .share()
            .switchMap { Observable.never<Unit>() }.onErrorResumeNext { Observable.never() }
    }

    /**
     * These empty sealed hierarchies only fill the base class's data, navigation and validation
     * type parameters. ErrorEvent is not one of those parameters.
     */
    sealed class DataEvent : ViewModelDataEvent
    sealed class ErrorEvent(throwable: Throwable?) : FlashingSharedBaseViewModelErrorEvent(throwable)
    sealed class NavigationEvent : ViewModelNavigationEvent
    sealed class ValidationEvent : ViewModelValidationEvent
}
