/*
 * Drives a known-devices settings screen that loads saved device records, switches a per-device
 * BLE compatibility flag and deletes records. It reports results as loading, data, error and
 * validation events rather than return values. The public methods only push into subjects, and
 * buildMainStream turns each subject into a background pipeline that calls DeviceInfoRepository. A
 * successful delete calls load() again so the list is refreshed.
 */
package com.ixsafen.directloaderviewmodel.settings

import com.polidea.rxandroidble3.RxBleClient
import com.ixsafen.directloaderrepository.DeviceInfoRepository
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.voxxblesdk.exception.VoxxBleSdkException
import com.ixsafen.voxxcore.util.extension.RxExtension
import com.ixsafen.voxxviewmodel.BaseViewModel
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelErrorEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.lang.ref.WeakReference

import javax.inject.Inject

import timber.log.Timber

class KnownDevicesViewModel @Inject constructor(
    private val deviceInfoRepository: DeviceInfoRepository,
    rxBleClient: RxBleClient
) : BaseViewModel<KnownDevicesViewModel.NavigationEvent, KnownDevicesViewModel.DataEvent, KnownDevicesViewModel.ErrorEvent, KnownDevicesViewModel.ValidationEvent, DefaultLoadingEvent>() {

    /**
     * Kept as a WeakReference, so the client may already be gone at delete time; that case is
     * reported as a Deleting error.
     */
    private val rxBleClient: WeakReference<RxBleClient> = WeakReference(rxBleClient)

    sealed class NavigationEvent : ViewModelNavigationEvent

    /**
     * Each subtype names the operation that failed and carries its cause, so the screen can tell
     * load, delete and flag failures apart.
     */
    sealed class ErrorEvent : ViewModelErrorEvent {
        class Loading(val throwable: Throwable) : ErrorEvent()
        class Deleting(val throwable: Throwable) : ErrorEvent()
        class SwitchingBleCompatibility(val throwable: Throwable) : ErrorEvent()
    }

    sealed class DataEvent : ViewModelDataEvent {
        class DeviceInfoList(val list: List<DeviceInfoModel>) : DataEvent()
    }

    sealed class ValidationEvent : ViewModelValidationEvent {
        /**
         * A data class, so two events for the same device name compare equal.
         */
        data class DeviceConnected(val deviceName: String) : ValidationEvent()
    }

    /**
     * Carries the device together with the requested flag value, because the update needs both.
     */
    private val _updateShouldUseBluetoothCompatibilityModeSubject = PublishSubject.create<Pair<DeviceInfoModel, Boolean>>()
    private val _deleteSubject = PublishSubject.create<DeviceInfoModel>()

    override fun buildMainStream(): Observable<Unit> {
        return with(RxExtension) {
            // switchMap drops the previous getAll stream when a new load arrives, and
            // publish().autoConnect() subscribes upstream once, on the first subscriber.
            val loadObservable = loadSubject
                .observeOn(backgroundScheduler)
                .throttleFirstForUserClick()
                .doOnNext {
                    sendLoadingEvent(DefaultLoadingEvent.startLoading())
                }
                .switchMap {
                    deviceInfoRepository.getAll()
                        .catch {
                            // Loading is stopped here too, so a failed load does not leave the
                            // indicator running.
                            sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                            sendErrorEvent(ErrorEvent.Loading(it))
                        }
                }
                .doOnNext {
                    // Every list emitted by getAll ends the loading state and is sent to the
                    // screen.
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    sendDataEvent(DataEvent.DeviceInfoList(it))
                }
                .publish()
                .autoConnect()

            // concatMap runs updates one at a time in submission order; toggling a device on then
            // off applies both, and off wins.
            val updateShouldUseBluetoothCompatibilityModeObservable = _updateShouldUseBluetoothCompatibilityModeSubject
                .observeOn(backgroundScheduler)
                .concatMap { pair ->
                    deviceInfoRepository
                        .updateShouldUseBleCompatibilityMode(
                            pair.first.deviceName,
                            pair.second
                        )
                        .toSingleDefault(Unit)
                        .toObservable()
                        .catch { exception ->
                            Timber.e(exception)
                            sendErrorEvent(ErrorEvent.SwitchingBleCompatibility(exception))
                        }
                }

            val deleteObservable = _deleteSubject
                .throttleFirstForUserClick()
                .observeOn(backgroundScheduler)
                .switchMap { deviceInfoModel ->
                    val rxBleClient = rxBleClient.get()
                    if (rxBleClient == null) {
                        // The stream emits nothing here, so the reload further down does not run.
                        sendErrorEvent(ErrorEvent.Deleting(VoxxBleSdkException.BleClientDisposedException()))
                        return@switchMap Observable.never<Unit>()
                    }

                    // Connected devices are matched by name only, against the client's current
                    // connected peripherals.
                    val connectedDevice = rxBleClient.connectedPeripherals.firstOrNull { it.name == deviceInfoModel.deviceName }
                    if (connectedDevice != null) {
                        // Deleting a connected device is refused, and the screen is told which
                        // device blocked it.
                        sendValidationEvent(ValidationEvent.DeviceConnected(deviceInfoModel.deviceName))
                        // Because of switchMap, a later delete request replaces this idle inner
                        // stream.
                        return@switchMap Observable.never<Unit>()
                    }

                    // The Completable is turned into a single Unit so that a finished delete
                    // reaches the reload step.
                    deviceInfoRepository.delete(deviceInfoModel.deviceName)
                        .toSingleDefault(Unit)
                        .toObservable()
                        .catch {
                            sendErrorEvent(ErrorEvent.Deleting(it))
                        }
                }
                .doOnNext {
                    // Reached only after a delete completes, so the shown list drops the removed
                    // record.
                    load()
                }

            // The streams only run for their side effects; items and errors are swallowed here.
            Observable.mergeArray(
                loadObservable.switchMap { Observable.never<Unit>() }.onErrorResumeNext { _ -> Observable.never() },
                updateShouldUseBluetoothCompatibilityModeObservable.switchMap { Observable.never<Unit>() }.onErrorResumeNext { _ -> Observable.never() },
                deleteObservable.switchMap { Observable.never<Unit>() }.onErrorResumeNext { _ -> Observable.never() }
            )
        }
    }

    fun updateShouldUseBluetoothCompatibilityMode(deviceInfoModel: DeviceInfoModel, value: Boolean) {
        // Only queues the request; the update runs once buildMainStream's stream is subscribed.
        _updateShouldUseBluetoothCompatibilityModeSubject.onNext(Pair(deviceInfoModel, value))
    }

    fun delete(deviceInfoModel: DeviceInfoModel) {
        // Repeated taps are filtered by the throttle, and connected devices are rejected
        // downstream.
        _deleteSubject.onNext(deviceInfoModel)
    }
}
