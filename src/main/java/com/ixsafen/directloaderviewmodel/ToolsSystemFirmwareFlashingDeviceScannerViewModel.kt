/*
 * Drives a Bluetooth LE device picker that scans only for DIRECTLOADER and SYSTEM devices and, on
 * selection, stores the chosen device before navigating to connect. startConnection pushes the
 * device's MAC address and name into a subject. The stream built by buildMainStream saves that
 * selection on the IO scheduler through the settings repository and then sends a Connect
 * navigation event. The result is merged with the base scanner stream, so the main stream must be
 * subscribed before startConnection is called.
 */
package com.ixsafen.directloaderviewmodel

import com.polidea.rxandroidble3.RxBleDevice
import com.ixsafen.directloaderrepository.DeviceInfoRepository
import com.ixsafen.directloaderrepository.IBleScannerRepository
import com.ixsafen.directloaderrepository.ToolsSystemFirmwareFlashingSettingsRepository
import com.ixsafen.voxxblesdk.digital.devicescanner.DigitalBleDeviceScannerFilter
import com.ixsafen.voxxblesdk.digital.enumerator.DigitalDeviceType
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import timber.log.Timber

class ToolsSystemFirmwareFlashingDeviceScannerViewModel @Inject constructor(
    private val bleScannerRepository: IBleScannerRepository,
    deviceInfoRepository: DeviceInfoRepository,
    private val toolsSystemFirmwareFlashingSettingsRepository: ToolsSystemFirmwareFlashingSettingsRepository
) : BaseBleScannerViewModel(
    bleScannerRepository = bleScannerRepository,
    deviceInfoRepository = deviceInfoRepository
) {
    sealed class DataEvent : BaseBleScannerViewModel.DataEvent()
    sealed class ValidationEvent : BaseBleScannerViewModel.ValidationEvent()
    sealed class NavigationEvent : BaseBleScannerViewModel.NavigationEvent() {
        /**
         * Carries the same MAC address and possibly null name that were saved, so the connect
         * screen and the stored settings agree.
         */
        data class Connect(val deviceMacAddress: String, val deviceName: String?) : NavigationEvent()
    }
    sealed class ErrorEvent : BaseBleScannerViewModel.ErrorEvent()

    // Commands
    private val _saveSelectedDeviceSubject = PublishSubject.create<SaveSelectedDeviceData>()

    // Interfaces
    private class BleScannerFilterFactory : IBleScannerFilterFactory {
        /**
         * Emits one fixed filter, so every scan is limited to the same two device types.
         */
        override fun get(): Observable<DigitalBleDeviceScannerFilter> {
            return Observable.just(
                DigitalBleDeviceScannerFilter(
                    deviceTypes = listOf(
                        DigitalDeviceType.DIRECTLOADER,
                        DigitalDeviceType.SYSTEM
                    )
                )
            )
        }

        /**
         * Completes at once without storing anything, so get keeps returning the same filter.
         */
        override fun save(filter: DigitalBleDeviceScannerFilter): Completable {
            return Completable.complete()
        }

    }
    override val bleScannerFilterFactory: IBleScannerFilterFactory = BleScannerFilterFactory()

    // Main stream
    override fun buildMainStream(): Observable<Unit> {
        // switchMap drops an unfinished save when a newer selection arrives. toSingleDefault emits
        // the data only after updateSelectedDevice completes, so navigation happens only after a
        // successful save. Failures are logged through Timber.
        val saveSelectedDeviceDataStream =
            _saveSelectedDeviceSubject
                .throttleFirstForUserClick()
                .observeOn(Schedulers.io())
                .switchMap { data ->
                    toolsSystemFirmwareFlashingSettingsRepository.updateSelectedDevice(
                        deviceName = data.deviceName,
                        deviceMacAddress = data.deviceMacAddress
                    )
                        .toSingleDefault(data)
                        .toObservable()
                        .catch { ex ->
                            Timber.e(ex, "Failed to update selected device")
                        }
                }
                .doOnNext { data ->
                    sendNavigationEvent(
                        NavigationEvent.Connect(
                            deviceMacAddress = data.deviceMacAddress,
                            deviceName = data.deviceName
                        )
                    )
                }
                // Nothing is forwarded downstream; the stream only triggers navigation
                .switchMap {
                    // never emits no Unit and never completes, so this branch cannot end the
                    // merged main stream.
                    Observable.never<Unit>()
                }

        // An error from either source ends the whole merged stream.
        return Observable
            .merge(
                super.buildMainStream(),
                saveSelectedDeviceDataStream
            )
    }

    // Public methods
    fun startConnection(rxBleDevice: RxBleDevice) {
        // A PublishSubject keeps no values, so a selection made while buildMainStream's stream is
        // unsubscribed is lost.
        _saveSelectedDeviceSubject.onNext(
            SaveSelectedDeviceData(
                rxBleDevice.macAddress,
                rxBleDevice.name
            )
        )
    }

    // Data classes
    private data class SaveSelectedDeviceData(
        val deviceMacAddress: String,
        val deviceName: String?
    )
}
