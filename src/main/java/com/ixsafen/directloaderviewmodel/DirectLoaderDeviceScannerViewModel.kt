/*
 * Scanner view model for direct loader devices. It limits the BLE scan to that device type. When a
 * device is picked, it caches the BLE device, saves it as the selected direct loader in app
 * settings, then emits a DeviceSelected data event. The filter lives in a private factory backed
 * by a BehaviorSubject, so get always starts with the current filter and save replaces it.
 */
package com.ixsafen.directloaderviewmodel

import com.ixsafen.directloaderrepository.AppSettingsRepository
import com.ixsafen.directloaderrepository.DeviceInfoRepository
import com.ixsafen.directloaderrepository.IBleScannerRepository
import com.ixsafen.directloaderrepository.model.DeviceScanModel
import com.ixsafen.voxxblesdk.digital.devicescanner.DigitalBleDeviceScannerFilter
import com.ixsafen.voxxblesdk.digital.devicescanner.DigitalBleDeviceScannerFilter.DeviceConnectivityStatus
import com.ixsafen.voxxblesdk.digital.enumerator.DigitalDeviceType
import com.ixsafen.voxxblesdk.util.RxBleDeviceCache
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

class DirectLoaderDeviceScannerViewModel @Inject constructor(
    bleScannerRepository: IBleScannerRepository,
    deviceInfoRepository: DeviceInfoRepository,
    private val appSettingsRepository: AppSettingsRepository,
): BaseBleScannerViewModel(
    bleScannerRepository = bleScannerRepository,
    deviceInfoRepository = deviceInfoRepository
) {
    override val bleScannerFilterFactory: IBleScannerFilterFactory = BleScannerFilterFactory()

    override fun handleSelectDevice(device: DeviceScanModel): Observable<Unit> {
        // The device is cached before the settings write, so it stays cached even if saving fails.
        // A null scanned name is saved as an empty string.
        RxBleDeviceCache.set(device.scanResult.bleDevice)
        return appSettingsRepository.updateSelectedDirectLoaderDevice(
            device.macAddress,
            device.name.orEmpty()
        )
            .toSingleDefault(Unit)
            .toObservable()
            .doOnNext {
                // toSingleDefault turns the completed save into a single Unit, so this event is
                // sent once, and only after the settings update completes.
                sendDataEvent(
                    DataEvent.DeviceSelected(device)
                )
            }
    }

    private class BleScannerFilterFactory: IBleScannerFilterFactory {
        /**
         * The default filter has both lists empty, the installer-or-pairing connectivity status,
         * and the DIRECTLOADER type only. BehaviorSubject replays the latest filter to each new
         * subscriber.
         */
        private val _subject: BehaviorSubject<DigitalBleDeviceScannerFilter> = BehaviorSubject.createDefault(
            DigitalBleDeviceScannerFilter(
                emptyList(),
                emptyList(),
                DeviceConnectivityStatus.INSTALLER_OR_PAIRING,
                listOf(DigitalDeviceType.DIRECTLOADER)
            )
        )
        override fun get(): Observable<DigitalBleDeviceScannerFilter> = _subject.hide()

        /**
         * The filter is pushed only when the returned Completable is subscribed, not when save is
         * called.
         */
        override fun save(filter: DigitalBleDeviceScannerFilter) =
            Completable.complete()
                .doOnComplete {
                    _subject.onNext(filter)
                }
    }
}
