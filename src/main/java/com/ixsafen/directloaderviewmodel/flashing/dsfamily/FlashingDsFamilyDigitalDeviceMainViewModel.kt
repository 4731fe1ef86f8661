/*
 * Specializes the shared digital-device flashing main screen for DS-family installations by
 * mapping the base class's new, edit and home hooks to this screen's own navigation events. It
 * also adds a sensors path. Each navigateToSensors call goes into a subject and is paired with the
 * latest loaded installation. That installation decides between opening sensors and asking a
 * direct loader to switch to its maintenance port. The resulting stream is merged into the base
 * class's additional stream and emits nothing itself, so its only effect is the
 * sendNavigationEvent side effect.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.EraseKey2GoLogsUseCase
import com.ixsafen.directloaderdomain.usecase.flashing.GetFlashingMainDashboardItemsUseCase
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedDigitalDeviceMainViewModel
import com.ixsafen.voxxblesdk.digital.enumerator.D2dSystemPort
import com.ixsafen.voxxblesdk.digital.installer.usecase.ClearInstallationUseCase
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Named

class FlashingDsFamilyDigitalDeviceMainViewModel @Inject constructor(
    digitalInstallationProvider: DsFamilyInstallationDataModelProvider,
    eraseKey2GoLogsUseCase: EraseKey2GoLogsUseCase,
    @Named("DIGITAL_DEVICE") getFlashingMainDashboardItemsUseCase: GetFlashingMainDashboardItemsUseCase,
    clearInstallationUseCase: ClearInstallationUseCase,
) : FlashingSharedDigitalDeviceMainViewModel<DsFamilyInstallationDataModel, FlashingDsFamilyDigitalDeviceMainViewModel.NavigationEvent>(
    digitalInstallationProvider,
    eraseKey2GoLogsUseCase,
    getFlashingMainDashboardItemsUseCase,
    clearInstallationUseCase,
) {

    /**
     * Destinations sent through sendNavigationEvent. Home carries whether a hard reset took place.
     */
    sealed class NavigationEvent: ViewModelNavigationEvent {
        data object NewConfiguration : NavigationEvent()
        data object EditConfiguration : NavigationEvent()
        data object Sensors: NavigationEvent()
        data object DirectLoaderSwitchToMaintenancePort: NavigationEvent()
        data class Home(val didHardReset: Boolean): NavigationEvent()
    }

    /**
     * The installation is ignored, so both configuration hooks always yield a fixed event.
     */
    override fun getNewConfigurationNavigationEvent(installation: DsFamilyInstallationDataModel): Single<NavigationEvent> {
        return Single.just(NavigationEvent.NewConfiguration)
    }

    override fun getEditConfigurationNavigationEvent(installation: DsFamilyInstallationDataModel): Single<NavigationEvent> {
        return Single.just(NavigationEvent.EditConfiguration)
    }

    override fun getHomeNavigationEvent(didHardReset: Boolean): NavigationEvent {
        return NavigationEvent.Home(didHardReset)
    }


    /**
     * A PublishSubject has no replay, so a call made before the main stream is subscribed is lost.
     */
    private val _navigateToSensorsSubject = PublishSubject.create<Unit>()

    override fun getAdditionalMainStreamObservable(loadObservable: Observable<DsFamilyInstallationDataModel>): Observable<Unit> {
        // withLatestFrom drops any request that arrives before loadObservable has emitted. After
        // that, each request uses the most recently loaded installation.
        val handleNavigateToSensorsObservable = _navigateToSensorsSubject
            .withLatestFrom(loadObservable) { _, installation ->
                return@withLatestFrom installation
            }
            .doOnNext { installation ->
                if (installation.deviceInfoModel.isDirectLoader && installation.ports.white != D2dSystemPort.CONTROL_CENTER_SENSORS) {
                    // A direct loader whose white port is anything other than
                    // CONTROL_CENTER_SENSORS must switch ports first. A device with isDirectLoader
                    // false goes straight to Sensors whatever its port.
                    sendNavigationEvent(NavigationEvent.DirectLoaderSwitchToMaintenancePort)
                } else {
                    sendNavigationEvent(NavigationEvent.Sensors)
                }
            }
            // Emit nothing downstream and swallow errors so the merged stream stays alive
            .switchMap {
                Observable.never<Unit>()
            }
            .onErrorResumeNext { Observable.never() }

        // Merging keeps the base class's extra stream running alongside this one through a single
        // subscription.
        return Observable.mergeArray(
            handleNavigateToSensorsObservable,
            super.getAdditionalMainStreamObservable(loadObservable),
        )
    }

    /**
     * Has an effect only while the merged main stream is subscribed and an installation has
     * loaded.
     */
    fun navigateToSensors() {
        _navigateToSensorsSubject.onNext(Unit)
    }
}
