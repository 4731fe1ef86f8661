/*
 * Turns UI calls into RxJava pipelines that load an advanced tools dashboard for a connected
 * device, turn item taps into navigation events, and erase NVFS variables or reset the device over
 * a BLE connection. Each public method pushes into its own PublishSubject, and buildMainStream
 * wires those subjects into throttled pipelines that report loading, data, error and navigation
 * events through the base class. Erase and reset take the device model from the shared load
 * pipeline with withLatestFrom, so they do nothing until load has been called at least once while
 * the main stream is subscribed. The connection property must be assigned before erase or reset is
 * triggered.
 */
package com.ixsafen.directloaderviewmodel.tools

import com.polidea.rxandroidble3.RxBleConnection
import com.ixsafen.directloaderrepository.ToolsDeviceAdvancedMainRepository
import com.ixsafen.directloaderrepository.model.ConnectedDeviceModel
import com.ixsafen.directloaderrepository.model.dashboard.tools.ToolsDeviceAdvancedDashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.tools.ToolsDeviceAdvancedDashboardSectionModel
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.installer.usecase.ClearInstallationResult
import com.ixsafen.voxxblesdk.digital.installer.usecase.ClearInstallationUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.ignoreProgressEvents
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

class ToolsDeviceAdvancedMainViewModel @Inject constructor(
    private val toolsDeviceAdvancedMainRepository: ToolsDeviceAdvancedMainRepository,
    private val clearInstallationUseCase: ClearInstallationUseCase
) :
    BaseViewModel<ToolsDeviceAdvancedMainViewModel.NavigationEvent,
            ToolsDeviceAdvancedMainViewModel.DataEvent,
            ToolsDeviceAdvancedMainViewModel.ErrorEvent,
            ToolsDeviceAdvancedMainViewModel.ValidationEvent,
            DefaultLoadingEvent>() {

    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object NvfsExplorer : NavigationEvent()
        data object WhitelistExplorer : NavigationEvent()
        data object CommandTester : NavigationEvent()
        data object Sensors : NavigationEvent()
        data object BleCardFirmwareUpdate : NavigationEvent()
    }

    sealed class DataEvent : ViewModelDataEvent {
        data object DeviceReset : DataEvent()

        data object NvfsCleaned : DataEvent()
        class Items(
            val items: Map<ToolsDeviceAdvancedDashboardSectionModel,
                    List<ToolsDeviceAdvancedDashboardItemModel>>
        ) : DataEvent()
    }

    sealed class ErrorEvent : ViewModelErrorEvent {
        class Loading(val throwable: Throwable) : ErrorEvent()
        data object NotConnected : ErrorEvent()
        class CleaningNvfsVariables(val throwable: Throwable) : ErrorEvent()
        class ResettingDevice(val throwable: Throwable) : ErrorEvent()
    }

    sealed class ValidationEvent : ViewModelValidationEvent

    /**
     * PublishSubjects do not replay, so calls to the public methods made while the stream from
     * buildMainStream is not subscribed are lost.
     */
    private val _loadSubject = PublishSubject.create<ConnectedDeviceModel>()
    private val _navigateSubject = PublishSubject.create<ToolsDeviceAdvancedDashboardItemModel>()
    private val _eraseAllNvfsSubject = PublishSubject.create<Unit>()
    private val _resetDeviceSubject = PublishSubject.create<Unit>()
    /**
     * Read inside the erase and reset switchMaps. If it is read before it is assigned, the
     * exception ends that pipeline, and the onErrorResumeNext at the bottom swallows it, so later
     * taps of that action do nothing.
     */
    lateinit var connection: VoxxDigitalBleConnection

    override fun buildMainStream(): Observable<Unit> = with(RxExtension) {

            // share() lets data, eraseNvfs and resetDevice use one upstream subscription. Without
            // it, each subscriber would send its own startLoading for every load; with the four
            // subscribers here, that would be four per call.
            val load = _loadSubject
                .throttleFirstForUserClick()
                .observeOn(Schedulers.io())
                .doOnNext {
                    sendLoadingEvent(DefaultLoadingEvent.startLoading())
                }
                .share()

            // switchMap drops the pending repository call when a newer load arrives, so only the
            // most recent device's items are sent.
            val data = load
                .switchMap { connectedDeviceModel ->
                    toolsDeviceAdvancedMainRepository.getDashboardItems(connectedDeviceModel)
                        .toObservable()
                        .catch { throwable ->
                            Timber.e(throwable, "Failed to load items")
                            // No item follows a failed load, so the stopLoading in the doOnNext
                            // below is not reached and it is sent here instead.
                            sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                            sendErrorEvent(ErrorEvent.Loading(throwable))
                        }
                }
                .doOnNext {
                    // stopLoading is sent before the items, so loading ends before the dashboard
                    // data arrives.
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    sendDataEvent(DataEvent.Items(it))
                }

            val navigate = _navigateSubject
                .throttleFirstForUserClick()
                .switchMap {
                    // Only the four item types matched below lead anywhere. Any other item maps to
                    // never, so nothing is sent, and the next tap replaces it through switchMap.
                    when (it) {
                        is ToolsDeviceAdvancedDashboardItemModel.Options.NvfsExplorer -> {
                            Observable.just(NavigationEvent.NvfsExplorer)
                        }
                        is ToolsDeviceAdvancedDashboardItemModel.Options.WhitelistExplorer -> {
                            Observable.just(NavigationEvent.WhitelistExplorer)
                        }
                        is ToolsDeviceAdvancedDashboardItemModel.Options.Sensors -> {
                            Observable.just(NavigationEvent.Sensors)
                        }
                        is ToolsDeviceAdvancedDashboardItemModel.Firmware.BleCardFirmwareUpdate -> {
                            Observable.just(NavigationEvent.BleCardFirmwareUpdate)
                        }
                        else -> {
                            Observable.never()
                        }
                    }
                }
                .doOnNext {
                    sendNavigationEvent(it)
                }

            // withLatestFrom drops taps that come before the first load emission. After that, each
            // tap is replaced by the latest ConnectedDeviceModel.
            val eraseNvfs = _eraseAllNvfsSubject
                .throttleFirstForUserClick()
                .observeOn(Schedulers.io())
                .withLatestFrom(load) { _, connectedDeviceModel ->
                    connectedDeviceModel
                }
                .doOnNext {
                    sendLoadingEvent(DefaultLoadingEvent.startLoading())
                }
                .switchMap {
                    // Returning never means nothing reaches the doOnNext further down. The loading
                    // indicator is stopped and the error is reported here instead.
                    if (connection.connectionState != RxBleConnection.RxBleConnectionState.CONNECTED) {
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        sendErrorEvent(ErrorEvent.NotConnected)
                        Observable.never<ClearInstallationResult.Done>()
                    }
                    else {
                        // An empty ignoringKeys list is passed, so no key is excluded from the
                        // clear. After a result, the model's nvfsDumpResponseModel is set to null.
                        // A reset on the same model afterwards therefore passes null as
                        // currentFirmwareVersion.
                        clearInstallationUseCase.clear(
                            connection = connection,
                            ignoringKeys = listOf()
                        ).ignoreProgressEvents().doOnNext { result ->
                            it.nvfsDumpResponseModel = null
                        }.catch { throwable ->
                            Timber.e(throwable, "Error cleaning device")
                            // The doOnNext below only runs for emitted results, so a failure has
                            // to stop the loading indicator itself.
                            sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                            sendErrorEvent(ErrorEvent.CleaningNvfsVariables(throwable))
                        }
                    }
                }
                .doOnNext {
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    sendDataEvent(DataEvent.NvfsCleaned)
                }

            // Follows the same gating as eraseNvfs: throttle, take the latest load model, start
            // loading, then check the connection.
            val resetDevice = _resetDeviceSubject
                .throttleFirstForUserClick()
                .observeOn(Schedulers.io())
                .withLatestFrom(load) { _, connectedDeviceModel ->
                    connectedDeviceModel
                }
                .doOnNext {
                    sendLoadingEvent(DefaultLoadingEvent.startLoading())
                }
                .switchMap {
                    if (connection.connectionState != RxBleConnection.RxBleConnectionState.CONNECTED) {
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        sendErrorEvent(ErrorEvent.NotConnected)
                        Observable.never<ClearInstallationResult.Done>()
                    } else {
                        // currentFirmwareVersion is null when no NVFS dump is stored on the model.
                        // That includes after an earlier erase or reset on the same model, since
                        // both set the dump to null on success. The Single result is converted to
                        // an Observable so it fits switchMap.
                        clearInstallationUseCase.reset(
                            connection = connection,
                            currentFirmwareVersion = it.nvfsDumpResponseModel?.firmwareVersion,
                            platform = it.deviceInfoModel.platform,
                            shouldDisconnectAtEnd = false
                        ).toObservable().doOnNext { result ->
                            it.nvfsDumpResponseModel = null
                        }.catch { throwable ->
                            Timber.e(throwable, "Error resetting device")
                            // The failure handler mirrors the erase path: it stops loading and
                            // reports ResettingDevice with the throwable.
                            sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                            sendErrorEvent(ErrorEvent.ResettingDevice(throwable))
                        }
                    }
                }
                .doOnNext {
                    // This runs once per successful reset. A tap that comes during a running reset
                    // cancels it through switchMap, and only the newer reset reports DeviceReset.
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    sendDataEvent(DataEvent.DeviceReset)
                }

            // Each stream only runs for its side effects; emissions and errors are swallowed
            Observable.mergeArray(
                load.switchMap {
                    // Mapping each emission to never keeps the merged stream from emitting
                    // anything. Together with the other four arms, the result never completes
                    // while subscribed, which keeps every pipeline subscription open.
                    Observable.never<Unit>()
                }.onErrorResumeNext {
                    // An error ends only this arm. The other four pipelines keep running because
                    // the merged stream does not see the error.
                    Observable.never()
                },
                data.switchMap {
                    Observable.never<Unit>()
                }.onErrorResumeNext {
                    Observable.never()
                },
                navigate.switchMap {
                    Observable.never<Unit>()
                }.onErrorResumeNext {
                    Observable.never()
                },
                eraseNvfs.switchMap {
                    Observable.never<Unit>()
                }.onErrorResumeNext {
                    Observable.never()
                },
                resetDevice.switchMap {
                    Observable.never<Unit>()
                }.onErrorResumeNext {
                    Observable.never()
                }
            )
        }

    /**
     * The device model passed here is the one erase and reset later read and change through
     * withLatestFrom.
     */
    fun load(connectedDeviceModel: ConnectedDeviceModel) {
        _loadSubject.onNext(connectedDeviceModel)
    }

    /**
     * The item is only used for its type: the navigate pipeline picks the NavigationEvent from it.
     */
    fun navigate(item: ToolsDeviceAdvancedDashboardItemModel) {
        _navigateSubject.onNext(item)
    }

    /**
     * This only signals the pipeline. It has no effect unless a load has already happened and the
     * connection is CONNECTED when the throttled tap is handled.
     */
    fun eraseAllNvfsVariables() {
        _eraseAllNvfsSubject.onNext(Unit)
    }

    /**
     * Uses the firmware version and platform from the most recently loaded device model.
     */
    fun resetDevice() {
        _resetDeviceSubject.onNext(Unit)
    }
}
