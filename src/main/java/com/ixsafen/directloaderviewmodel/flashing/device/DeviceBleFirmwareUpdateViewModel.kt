/*
 * Runs a Bluetooth firmware update for one device. A call to load pushes the device name and MAC
 * address into a subject. The chain then waits two seconds, looks up the device record and
 * publishes it as deviceInfo. It then starts the Nordic DFU update from the record's firmware URL
 * and turns each update result into a loading event. Failures from the lookup or the update are
 * reported as error events. The subject is a PublishSubject, so load has an effect only while the
 * stream from buildMainStream is subscribed.
 */
package com.ixsafen.directloaderviewmodel.flashing.device

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.ixsafen.directloaderrepository.DeviceInfoRepository
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxblesdk.digital.installer.usecase.NordicDfuUpdateUseCase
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

class DeviceBleFirmwareUpdateViewModel @Inject constructor(
    private val nordicDfuUpdateUseCase: NordicDfuUpdateUseCase,
    private val deviceInfoRepository: DeviceInfoRepository,
) :
    BaseViewModel<
        DeviceBleFirmwareUpdateViewModel.NavigationEvent,
        DeviceBleFirmwareUpdateViewModel.DataEvent,
        DeviceBleFirmwareUpdateViewModel.ErrorEvent,
        DeviceBleFirmwareUpdateViewModel.ValidationEvent,
        DeviceBleFirmwareUpdateViewModel.LoadingEvent>() {

    /**
     * A PublishSubject does not replay, so any LoadData sent before the main stream subscribes is
     * dropped.
     */
    private val _loadWithMacAddressSubject: PublishSubject<LoadData> = PublishSubject.create()

    private val _deviceInfo = MutableLiveData<DeviceInfoModel>()
    /**
     * Exposes the same values through a read-only LiveData, so callers cannot post to it.
     */
    val deviceInfo: LiveData<DeviceInfoModel> by lazy { _deviceInfo.map { it } }

    override fun buildMainStream(): Observable<Unit> {
        // This stream is shared at the end because it has two subscribers: the merge below and the
        // update chain. Without share, each load would query the repository twice.
        val initializingStream = _loadWithMacAddressSubject
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .doOnNext {
                // Clears the plain loading flag before switching the UI to the initializing state.
                sendLoadingEvent(LoadingEvent.Default(false))
                sendLoadingEvent(LoadingEvent.Initializing)
            }
            .delay(LOADING_DELAY_S, TimeUnit.SECONDS)
            .flatMap { deviceInfoRepository.getByDeviceName(it.deviceName, it.deviceMacAddress).catch { throwable ->
                Timber.e(throwable, "Failed to get Device Info")

                // Reported as an initialization failure, separate from a failed install.
                sendErrorEvent(ErrorEvent.Initializing(throwable))
            } }
            .doOnNext {
                // postValue is needed here because this runs on an io thread, and setValue must be
                // called on the main thread.
                sendLoadingEvent(LoadingEvent.Default(false))
                _deviceInfo.postValue(it)
            }
            .share()

        // Each device record from the shared lookup starts one update attempt.
        val updatingStream = initializingStream
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .doOnNext {
                // Sent before the DFU starts, so the UI leaves the initializing state first.
                sendLoadingEvent(LoadingEvent.Initialized)
            }
            .switchMap {
                // The !! throws when bleNewFirmwareVersionUrl is null; defer turns that into an error
                // of the update stream, so the catch below reports it.
                Observable.defer { nordicDfuUpdateUseCase.updateNordicDfu(it.bleNewFirmwareVersionUrl?.let { url -> Uri.parse(url) }!!, it.deviceName, it.deviceMacAddress) }
                    .timeout(UPDATE_TIMEOUT_M, TimeUnit.MINUTES)
                    .catch { throwable ->
                        Timber.e(throwable, "Failed to install firmware")
                        // Covers three failures: a missing firmware URL, an error from the use
                        // case, and the timeout.
                        sendErrorEvent(ErrorEvent.ErrorInstallingFirmware(throwable))
                    }
            }
            .doOnNext {
                // Logs every update result, including those the when below ignores.
                Timber.w("Firmware upload result: $it")

                // Connecting shows Installing at 0.0. Disconnected and Done both count as
                // Installed. Any other result sends no event.
                when(it) {
                    is NordicDfuUpdateUseCaseResult.Connecting -> sendLoadingEvent(LoadingEvent.Installing(0.0))
                    is NordicDfuUpdateUseCaseResult.Downloaded -> sendLoadingEvent(LoadingEvent.Downloaded)
                    is NordicDfuUpdateUseCaseResult.Downloading -> sendLoadingEvent(LoadingEvent.Downloading(it.progress))
                    is NordicDfuUpdateUseCaseResult.Disconnected,
                    is NordicDfuUpdateUseCaseResult.Done -> sendLoadingEvent(LoadingEvent.Installed)

                    is NordicDfuUpdateUseCaseResult.Uploading -> sendLoadingEvent(LoadingEvent.Installing(it.progress))
                    else -> {}
                }
            }

        // Keep both streams subscribed while swallowing their items and errors.
        return Observable.mergeArray(
            initializingStream.switchMap { Observable.never<Unit>() }.onErrorResumeNext { _:Throwable -> Observable.never() },
            updatingStream.switchMap { Observable.never<Unit>() }.onErrorResumeNext { _:Throwable -> Observable.never() },
        )
    }

    /**
     * Feeds the subject that starts the lookup and update. Calls may be throttled by
     * throttleFirstForUserClick.
     */
    fun load(deviceName: String, deviceMacAddress: String) {
        _loadWithMacAddressSubject.onNext(
            LoadData(deviceName, deviceMacAddress)
        )
    }

    private data class LoadData(
        val deviceName: String,
        val deviceMacAddress: String
    )

    /**
     * Keeps lookup failures apart from install failures, so the UI can tell them apart.
     */
    sealed class ErrorEvent(throwable: Throwable): FlashingSharedBaseViewModelErrorEvent(throwable) {
        class Initializing(throwable: Throwable) : ErrorEvent(throwable)
        class ErrorInstallingFirmware(throwable: Throwable) : ErrorEvent(throwable)
    }
    sealed class DataEvent: ViewModelDataEvent
    sealed class ValidationEvent: ViewModelValidationEvent
    sealed class NavigationEvent: ViewModelNavigationEvent
    sealed class LoadingEvent: ViewModelLoadingEvent {

        data class Default(val isLoading: Boolean) : LoadingEvent()
        data object Initializing : LoadingEvent()
        data object Initialized : LoadingEvent()
        data object Downloaded : LoadingEvent()
        data class Downloading(val progress: Double) : LoadingEvent()
        data class Installing(val progress: Double) : LoadingEvent()
        data object Installed : LoadingEvent()
    }

    companion object {
        /**
         * The number of seconds the initializing state is shown before the repository lookup
         * begins.
         */
        const val LOADING_DELAY_S = 2L
        /**
         * In RxJava, timeout applies to each gap between emissions. The update fails if the use
         * case emits nothing for two minutes at any point, even while progress is still being made
         * overall.
         */
        const val UPDATE_TIMEOUT_M = 2L
    }

}
