/*
 * Looks up a device's info and then runs a DFU firmware update over a BLE connection, turning the
 * update's progress into loading events. Each load call goes through a click throttle, a
 * two-second delay and a repository lookup. Each info found is posted to deviceInfo and shared
 * into the install stream, which starts the update use case with that device's MAC address and
 * firmware URL. connection and connectionHost must be assigned before a lookup result arrives,
 * because the install stream reads them. Lookup and update failures are logged and sent as
 * separate error events.
 */
package com.ixsafen.directloaderviewmodel.flashing.device

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.ixsafen.directloaderrepository.DeviceInfoRepository
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.factory.ConnectionHost
import com.ixsafen.voxxblesdk.digital.installer.usecase.Ds4NordicDfuUpdateUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.Ds4NordicDfuUpdateUseCaseResult
import com.ixsafen.voxxblesdk.digital.installer.usecase.NordicDfuUpdateUseCaseResult
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import com.ixsafen.voxxviewmodel.BaseViewModel
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class Ds4BleFirmwareUpdateViewModel
@Inject
constructor(
    private val ds4NordicDfuUpdateUseCase: Ds4NordicDfuUpdateUseCase,
    private val deviceInfoRepository: DeviceInfoRepository
) : BaseViewModel<
    Ds4BleFirmwareUpdateViewModel.NavigationEvent,
    Ds4BleFirmwareUpdateViewModel.DataEvent,
    Ds4BleFirmwareUpdateViewModel.ErrorEvent,
    Ds4BleFirmwareUpdateViewModel.ValidationEvent,
    Ds4BleFirmwareUpdateViewModel.LoadingEvent
>() {

    // Each load call pushes one LoadData here. A PublishSubject keeps no history, so calls made
    // before the main stream subscribes are never seen.
    private val _loadSubject = PublishSubject.create<LoadData>()

    // Read inside the install stream's defer block, so an unassigned value throws
    // UninitializedPropertyAccessException only when an update starts.
    lateinit var connection: VoxxDigitalBleConnection

    lateinit var connectionHost: ConnectionHost

    private val mutableDeviceInfo: MutableLiveData<DeviceInfoModel> = MutableLiveData()
    // The identity map only hides the mutable type; observers get exactly what the lookup posts.
    val deviceInfo: LiveData<DeviceInfoModel> by lazy {
        mutableDeviceInfo.map { it }
    }

    override fun buildMainStream(): Observable<Unit> {
        val deviceInfoFlow = _loadSubject
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .doOnNext {
                // The loading state is first reset to false and then set to Initializing, and both
                // happen before the delay.
                sendLoadingEvent(LoadingEvent.Default(false))
                sendLoadingEvent(LoadingEvent.Initializing)
            }
            .delay(LOADING_DELAY_S, TimeUnit.SECONDS)
            .flatMap { (deviceName, deviceMacAddress) ->
                deviceInfoRepository.getByDeviceName(deviceName, deviceMacAddress)
                    .catch { e ->
                        Timber.e(e, "Failed to get Device Info")
                        // Lookup failures are reported as Initializing errors, which keeps them
                        // apart from update failures.
                        sendErrorEvent(ErrorEvent.Initializing(e))
                    }
            }
            .doOnNext { deviceInfo ->
                sendLoadingEvent(LoadingEvent.Default(false))
                // postValue is used because this chain runs on the io scheduler, not the main
                // thread.
                mutableDeviceInfo.postValue(deviceInfo)
            }
            .share()

        // share lets this stream and the merged branch below use one upstream subscription, so
        // each load request runs one lookup, not two.
        val installFlow = deviceInfoFlow
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .doOnNext {
                sendLoadingEvent(LoadingEvent.Initialized)
            }
            .switchMap { deviceInfo ->
                Observable.defer {
                    // defer delays the update until switchMap subscribes. A null
                    // bleNewFirmwareVersionUrl makes the !! throw inside defer, so it reaches this
                    // inner stream as an error instead of being thrown from the mapper. switchMap
                    // disposes a running update when newer device info arrives.
                    ds4NordicDfuUpdateUseCase.updateNordicDfu(
                        connection,
                        connectionHost,
                        deviceInfo.deviceMacAddress,
                        deviceInfo.bleNewFirmwareVersionUrl?.let { Uri.parse(it) }!!
                    )
                }
                    .timeout(UPDATE_TIMEOUT_M, TimeUnit.MINUTES)
                    .catch { e ->
                        Timber.e(e, "Failed to install firmware")
                        sendErrorEvent(ErrorEvent.ErrorInstallingFirmware(e))
                    }

            }
            .doOnNext { useCaseResult ->
                if (useCaseResult is Ds4NordicDfuUpdateUseCaseResult.Dfu) {
                    Timber.w("Firmware update result: ${useCaseResult.result}")
                    // Connecting is shown as installing at 0.0. Done and Disconnected both count
                    // as installed. Other DFU results, and non-Dfu use-case results, send no
                    // event.
                    when (useCaseResult.result) {
                        is NordicDfuUpdateUseCaseResult.Connecting -> {
                            sendLoadingEvent(LoadingEvent.Installing(progress = 0.0))
                        }

                        is NordicDfuUpdateUseCaseResult.Downloaded -> {
                            sendLoadingEvent(LoadingEvent.Downloaded)
                        }

                        is NordicDfuUpdateUseCaseResult.Downloading -> {
                            // Progress is passed on unchanged, so its range is whatever the use
                            // case reports.
                            val progress = useCaseResult.result.progress
                            sendLoadingEvent(LoadingEvent.Downloading(progress = progress))
                        }

                        is NordicDfuUpdateUseCaseResult.Uploading -> {
                            val progress = useCaseResult.result.progress
                            Timber.w("Uploading firmware: $progress")
                            sendLoadingEvent(LoadingEvent.Installing(progress = progress))
                        }

                        is NordicDfuUpdateUseCaseResult.Done, is NordicDfuUpdateUseCaseResult.Disconnected -> {
                            sendLoadingEvent(LoadingEvent.Installed)
                        }

                        else -> {}
                    }
                }
            }


        // Keep both streams subscribed while dropping their values and swallowing their errors
        return Observable.mergeArray(
            deviceInfoFlow.switchMap { Observable.never<Unit>() }
                .onErrorResumeNext { _: Throwable -> Observable.never<Unit>() },
            installFlow.switchMap { Observable.never<Unit>() }
                .onErrorResumeNext { _: Throwable -> Observable.never<Unit>() }
        )
    }

    // Only queues a request. The lookup itself runs on io after the throttle and the two-second
    // delay.
    fun load(deviceName: String, deviceMacAddress: String) {
        _loadSubject.onNext(
            LoadData(
                deviceName = deviceName,
                deviceMacAddress = deviceMacAddress
            )
        )
    }

    sealed class NavigationEvent : ViewModelNavigationEvent

    sealed class DataEvent : ViewModelDataEvent

    // Lookup failures map to Initializing and update failures map to ErrorInstallingFirmware.
    sealed class ErrorEvent(throwable: Throwable) :
        FlashingSharedBaseViewModelErrorEvent(throwable) {
        class Initializing(throwable: Throwable) : ErrorEvent(throwable)
        class ErrorInstallingFirmware(throwable: Throwable) : ErrorEvent(throwable)
    }

    sealed class ValidationEvent : ViewModelValidationEvent

    // For one successful request, the order is Default(false), Initializing, Default(false) and
    // Initialized, followed by the Downloading, Downloaded and Installing events with progress,
    // and finally Installed.
    sealed class LoadingEvent : ViewModelLoadingEvent {
        data class Default(val isLoading: Boolean) : LoadingEvent()
        data object Initialized : LoadingEvent()
        data object Initializing : LoadingEvent()
        data class Downloading(val progress: Double) : LoadingEvent()
        data object Downloaded : LoadingEvent()
        data class Installing(val progress: Double) : LoadingEvent()
        data object Installed : LoadingEvent()
    }

    private data class LoadData(
        val deviceName: String,
        val deviceMacAddress: String
    )

    companion object {
        /**
         * timeout(2, MINUTES) limits the gap between update results, not the update's total
         * length. An update that reports every minute can run longer than two minutes.
         */
        const val UPDATE_TIMEOUT_M = 2L
        /**
         * The delay between a load request and its lookup, in seconds.
         */
        const val LOADING_DELAY_S = 2L
    }
}
