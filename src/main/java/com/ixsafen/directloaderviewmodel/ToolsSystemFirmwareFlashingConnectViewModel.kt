/*
 * Drives a screen that connects over BLE to the device saved in the firmware-flashing settings. A
 * load trigger reads the settings once and looks up the stored device info. When both the name and
 * the MAC address are present, it publishes that info and starts a connection. System devices with
 * a known platform are only connected; all others are connected and their NVFS dump is written
 * back into the device info. Connection progress goes to `status`, and `Done` navigates to Main.
 * `cancel` feeds a stop through the same throttled pipeline, which clears the factory and
 * dismisses.
 */
package com.ixsafen.directloaderviewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.ixsafen.directloaderrepository.DeviceInfoRepository
import com.ixsafen.directloaderrepository.ToolsSystemFirmwareFlashingSettingsRepository
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.voxxblesdk.digital.enumerator.ConnectionType
import com.ixsafen.voxxblesdk.digital.factory.BleConnectFactory
import com.ixsafen.voxxblesdk.digital.factory.InlineConnectByMacAddressBleConnectFactory
import com.ixsafen.voxxblesdk.digital.installer.usecase.ConnectAndDumpNvfsUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.ConnectAndDumpNvfsUseCaseResult
import com.ixsafen.voxxblesdk.digital.installer.usecase.ConnectUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.ConnectUseCaseResult
import com.ixsafen.voxxblesdk.digital.util.extension.isSystemDevice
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
import timber.log.Timber

class ToolsSystemFirmwareFlashingConnectViewModel @Inject constructor(
    private val connectAndDumpNvfsUseCase: ConnectAndDumpNvfsUseCase,
    private val connectUseCase: ConnectUseCase,
    private val toolsSystemFirmwareFlashingSettingsRepository: ToolsSystemFirmwareFlashingSettingsRepository,
    private val deviceInfoRepository: DeviceInfoRepository,
) : BaseViewModel<
        ToolsSystemFirmwareFlashingConnectViewModel.NavigationEvent,
        ToolsSystemFirmwareFlashingConnectViewModel.DataEvent,
        ToolsSystemFirmwareFlashingConnectViewModel.ErrorEvent,
        ToolsSystemFirmwareFlashingConnectViewModel.ValidationEvent,
        DefaultLoadingEvent>() {

    /**
     * Main is sent after a connection finishes with `Done`; Dismiss is sent when a stop event is
     * handled.
     */
    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object Main : NavigationEvent()
        data object Dismiss : NavigationEvent()
    }

    sealed class DataEvent : ViewModelDataEvent

    /**
     * Loading wraps a failure to read the settings; UnableToConnect wraps a failure in either
     * connection path.
     */
    sealed class ErrorEvent : ViewModelErrorEvent {
        class Loading(val throwable: Throwable) : ErrorEvent()
        class UnableToConnect(val throwable: Throwable) : ErrorEvent()
    }

    sealed class ValidationEvent : ViewModelValidationEvent

    /**
     * Values posted to `status`: ConnectionStatus carries each intermediate result, and Done marks
     * a finished connection.
     */
    sealed class Result {
        data object Done : Result()
        class ConnectionStatus(val status: ConnectUseCaseResult) : Result()
    }

    private val _deviceInfo = MutableLiveData<DeviceInfoModel>()
    val deviceInfo: LiveData<DeviceInfoModel> = _deviceInfo.map { it }
    /**
     * Starts as null and is posted back to null when a stop is handled.
     */
    private val _status = MutableLiveData<Result?>(null)
    val status: LiveData<Result?> = _status.map { it }

    /**
     * Whichever factory is set when a connect or stop event arrives is cleared, then passed to the
     * chosen use case.
     */
    var bleConnectFactory: BleConnectFactory = InlineConnectByMacAddressBleConnectFactory()

    /**
     * Emissions from `cancel` enter `connectStream` as `true`.
     */
    private val _stopSubject = PublishSubject.create<Unit>()

    override fun buildMainStream(): Observable<Unit> {
        Timber.d("ToolsSystemFirmwareFlashingConnectViewModel: Thread: ${Thread.currentThread()} - isMain: ${Thread.currentThread() == Looper.getMainLooper().thread}")

        // `take(1)` gives one settings snapshot per load, `switchMap` drops a read still running
        // when a newer load arrives, and `share` lets the derived streams use a single read.
        val settingsStream =
            loadSubject.throttleFirstForUserClick().observeOn(Schedulers.io())
                .switchMap {
                    toolsSystemFirmwareFlashingSettingsRepository.get().take(1).catch {
                        Timber.e(it)
                        sendErrorEvent(ErrorEvent.Loading(it))
                    }
                }.share()

        // A null name or MAC address is looked up as an empty string.
        val infoStream = settingsStream.switchMap { settings ->
            deviceInfoRepository.getByDeviceName(
                settings.deviceName ?: "",
                settings.deviceMacAddress ?: ""
            )
        }.share()

        // `withLatestFrom` drops a settings item if `infoStream` has not emitted yet. A blank name
        // or MAC address maps to `never()`, so loading is never stopped, no info is posted and no
        // connection starts.
        val loadStream = settingsStream.observeOn(Schedulers.io())
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }.withLatestFrom(
                infoStream
            ) { settings, info ->
                Pair(settings, info)
            }.switchMap { (settings, info) ->
                if (
                    settings.deviceMacAddress.isNullOrBlank()
                    || settings.deviceName.isNullOrBlank()
                ) return@switchMap Observable.never()
                return@switchMap Observable.just(info)
            }.doOnNext {
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                _deviceInfo.postValue(it)
            }.map { }.share()

        // `false` means connect and `true` means stop, and both share one throttle. A stop that
        // comes before settings and info have both emitted is dropped by `withLatestFrom`.
        // `switchMap` disposes any running connection stream when a newer event arrives.
        val connectStream = Observable.merge(listOf(
            loadStream.map { false },
            _stopSubject.map { true }
        )).throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .withLatestFrom(settingsStream, infoStream) { stop, settings, deviceInfo ->
                Triple(
                    stop, settings, deviceInfo
                )
            }
            .switchMap { (shouldStop, settings, deviceInfo) ->
                bleConnectFactory.clear()

                if (shouldStop) {
                    _status.postValue(null)
                    sendNavigationEvent(NavigationEvent.Dismiss)
                    return@switchMap Observable.empty<Result>()
                }

                val deviceName = settings.deviceName
                // For example, a name for which `isSystemDevice()` is true gives DS4_INSTALLER,
                // and a null name gives INSTALLER.
                val connectionType = if (deviceName?.isSystemDevice() == true) {
                    ConnectionType.DS4_INSTALLER
                } else {
                    ConnectionType.INSTALLER
                }

                // System devices with a known platform only need to connect; others are connected and dumped
                if (deviceName?.isSystemDevice() == true && (deviceInfo.platformId ?: 0) > 0) {
                    // A null `platformId` counts as 0. So a system device with `platformId` 3
                    // takes this branch, while `platformId` null or 0 takes the dump branch.
                    val result = connectUseCase.connect(
                        settings.deviceMacAddress ?: "", connectionType, bleConnectFactory
                    ).share()

                    // Only the first Connected result is kept, and `result` is shared so that both
                    // consumers use a single connection.
                    val connected = result
                        .filter { it is ConnectUseCaseResult.Connected }
                        .map { it as ConnectUseCaseResult.Connected }.take(1).share()

                    // `merge` subscribes in list order, so the first Connected result posts
                    // ConnectionStatus(Connected) before Done.
                    val status = Observable.merge(
                        listOf(
                            result.map { Result.ConnectionStatus(it) }, connected.map { Result.Done },
                        )
                    )

                    status.catch {
                        sendErrorEvent(ErrorEvent.UnableToConnect(it))
                    }
                } else {
                    val result = connectAndDumpNvfsUseCase.connectAndDump(
                        settings.deviceMacAddress ?: "", connectionType, bleConnectFactory
                    )

                    // Status updates pass straight through. Done first saves the dump's id, kit
                    // id, platform name (null becomes "") and UPC, and emits `Result.Done` only
                    // after that save completes.
                    result.switchMap { result ->
                        when (result) {
                            is ConnectAndDumpNvfsUseCaseResult.ConnectionStatus -> return@switchMap Observable.just(
                                Result.ConnectionStatus(result.status)
                            )

                            is ConnectAndDumpNvfsUseCaseResult.Done -> {
                                return@switchMap deviceInfoRepository.updateDeviceInfoByNamePlatformNameUpc(
                                    settings.deviceName ?: "",
                                    settings.deviceMacAddress ?: "",
                                    result.dumpResult.id,
                                    result.dumpResult.kitId,
                                    result.dumpResult.platformName ?: "",
                                    result.dumpResult.upc
                                ).toSingleDefault(Result.Done).toObservable()
                            }
                        }
                    }.catch {
                        sendErrorEvent(ErrorEvent.UnableToConnect(it))
                    }
                }
            }.doOnNext {
                // `postValue` is used because this runs on the io scheduler, not the main thread.
                _status.postValue(it)
                if (it is Result.Done) {
                    sendNavigationEvent(NavigationEvent.Main)
                }
            }.map {}

        // Returns the merged load and connect work as the main stream.
        return Observable.merge(
            listOf(
                loadStream, connectStream
            )
        )
    }

    /**
     * Triggers the stop path in `connectStream`.
     */
    fun cancel() {
        _stopSubject.onNext(Unit)
    }
}
