/*
 * Drives the tools root dashboard: a load request runs the injected use case on the io scheduler
 * and publishes its section-to-items map as a data event, bracketed by start and stop loading
 * events. buildMainStream merges this load pipeline with a second stream into one Unit observable,
 * and neither part emits a value, because each loaded map is switched into Observable.never. Each
 * public navigate method sends one fixed navigation event, except the firmware flash one, which
 * feeds a subject.
 */
package com.ixsafen.directloaderviewmodel

import com.ixsafen.directloaderdomain.usecase.IGetToolsRootDashboardItemsUseCase
import com.ixsafen.directloaderrepository.model.dashboard.DashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.DashboardSectionModel
import com.ixsafen.voxxcore.util.extension.RxExtension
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

import timber.log.Timber

/**
 * Type arguments set the nested hierarchies below as this view model's navigation, data, error and
 * validation event types, with the default loading event.
 */
class ToolsRootViewModel @Inject constructor(
    private val getToolsRootDashboardItemsUseCase: IGetToolsRootDashboardItemsUseCase
) : BaseViewModel<ToolsRootViewModel.NavigationEvent, ToolsRootViewModel.DataEvent, ToolsRootViewModel.ErrorEvent, ToolsRootViewModel.ValidationEvent, DefaultLoadingEvent>() {

    // Events
    sealed class NavigationEvent : ViewModelNavigationEvent {
        /**
         * Basic device screens, one per device family; DeviceAdvanced below mirrors the same two
         * targets.
         */
        sealed class Device : NavigationEvent() {
            data object DirectLoader : Device()
            data object Ds4 : Device()
        }

        sealed class DeviceAdvanced : NavigationEvent() {
            data object DirectLoader : DeviceAdvanced()
            data object Ds4 : DeviceAdvanced()
        }

        sealed class DangerZone : NavigationEvent()

        sealed class Firmware : NavigationEvent() {
            data object DirectLoaderNordic : Firmware()
            data object DirectLoaderNpx : Firmware()
            data object Ds4Nordic : Firmware()
            data object Ds4Ek : Firmware()
        }

        sealed class Troubleshooting : NavigationEvent()
        data object BleScanner : NavigationEvent()
    }
    sealed class DataEvent : ViewModelDataEvent {
        /**
         * Dashboard content grouped by section, each section mapped to its ordered item list as
         * returned by the use case.
         */
        class Items(val items: Map<DashboardSectionModel, List<DashboardItemModel>>) : DataEvent()
    }
    sealed class ErrorEvent : ViewModelErrorEvent {
        class Loading(val throwable: Throwable) : ErrorEvent()
        class Navigation(val throwable: Throwable) : ErrorEvent()
    }

    sealed class ValidationEvent : ViewModelValidationEvent {

    }

    /**
     * Holds the forceDeviceScan flags pushed by navigateToFirmwareFlashSystem; a PublishSubject
     * delivers only to observers already subscribed when onNext runs.
     */
    private val _navigateToFirmwareFlashSystemSubject: PublishSubject<Boolean> = PublishSubject.create()

    override fun buildMainStream(): Observable<Unit> {
        return with(RxExtension) {
            val loadObservable = loadSubject
                .throttleFirstForUserClick()
                .observeOn(Schedulers.io())
                .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
                .switchMap {
                    getToolsRootDashboardItemsUseCase.get()
                        .map { it as Map<DashboardSectionModel, List<DashboardItemModel>> }
                        .catch { ex ->
                            Timber.e(ex, "Failed to get dashboard items")
                            // Loading is stopped before the error is reported, so the indicator
                            // does not stay on after a failed load.
                            sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                            sendErrorEvent(ErrorEvent.Loading(ex))
                        }
                }.doOnNext {
                    // The data event goes out before loading stops, so the items are already sent
                    // when the indicator is cleared.
                    sendDataEvent(DataEvent.Items(it))
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                }.switchMap {
                    // Switching each result into never keeps the pipeline subscribed while
                    // emitting no Unit values downstream.
                    Observable.never<Unit>()
                }
            // mergeArray subscribes to both streams at once; under standard merge behaviour, an
            // error from either one ends the merged stream.
            Observable.mergeArray(
                loadObservable,
                getNavigateToFirmwareFlashSystemObservable()
            )
        }
    }

    private fun getNavigateToFirmwareFlashSystemObservable(): Observable<Unit> =
        Observable.never()

    fun navigateToBleScanner() {
        sendNavigationEvent(NavigationEvent.BleScanner)
    }

    fun navigateToDevicesDirectLoader() {
        sendNavigationEvent(NavigationEvent.Device.DirectLoader)
    }
    fun navigateToDevicesDs4() {
        sendNavigationEvent(NavigationEvent.Device.Ds4)
    }

    fun navigateToDevicesAdvancedDirectLoader() {
        sendNavigationEvent(NavigationEvent.DeviceAdvanced.DirectLoader)
    }
    fun navigateToDevicesAdvancedDs4() {
        sendNavigationEvent(NavigationEvent.DeviceAdvanced.Ds4)
    }

    fun navigateToFirmwareDirectLoaderNordic() {
        sendNavigationEvent(NavigationEvent.Firmware.DirectLoaderNordic)
    }

    fun navigateToFirmwareDirectLoaderNpx() {
        sendNavigationEvent(NavigationEvent.Firmware.DirectLoaderNpx)
    }

    fun navigateToFirmwareDs4Nordic() {
        sendNavigationEvent(NavigationEvent.Firmware.Ds4Nordic)
    }

    fun navigateToFirmwareDs4Ek() {
        sendNavigationEvent(NavigationEvent.Firmware.Ds4Ek)
    }

    /**
     * Unlike the other navigate methods, this pushes its flag into the subject instead of sending
     * a navigation event directly.
     */
    fun navigateToFirmwareFlashSystem(forceDeviceScan: Boolean) {
        _navigateToFirmwareFlashSystemSubject.onNext(forceDeviceScan)
    }
}
