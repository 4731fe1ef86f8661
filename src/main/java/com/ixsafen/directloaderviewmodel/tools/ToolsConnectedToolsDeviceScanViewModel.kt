/*
 * Sets up the shared BLE scanner view model with an in-memory device filter that starts with
 * DIRECTLOADER, SYSTEM and PERIPHERAL device types. The public filter property reads and replaces
 * the field held by bleScannerFilterFactory, so later get() calls return the new filter. save()
 * ignores its argument and completes at once, so the filter changes only through the setter.
 */
package com.ixsafen.directloaderviewmodel.tools

import com.ixsafen.directloaderrepository.DeviceInfoRepository
import com.ixsafen.directloaderrepository.IBleScannerRepository
import com.ixsafen.directloaderviewmodel.BaseBleScannerViewModel
import com.ixsafen.directloaderviewmodel.IBleScannerFilterFactory
import com.ixsafen.voxxblesdk.digital.devicescanner.DigitalBleDeviceScannerFilter
import com.ixsafen.voxxblesdk.digital.enumerator.DigitalDeviceType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class ToolsConnectedToolsDeviceScanViewModel @Inject constructor(
    bleScannerRepository: IBleScannerRepository,
    deviceInfoRepository: DeviceInfoRepository
) : BaseBleScannerViewModel(bleScannerRepository, deviceInfoRepository) {
    override val bleScannerFilterFactory: IBleScannerFilterFactory = BleScannerFilterFactory()

    var filter: DigitalBleDeviceScannerFilter
        get() {
            // The cast always succeeds because the override above is always a
            // BleScannerFilterFactory.
            return (bleScannerFilterFactory as BleScannerFilterFactory).filter
        }
        set(value) {
            (bleScannerFilterFactory as BleScannerFilterFactory).filter = value
        }

    private class BleScannerFilterFactory : IBleScannerFilterFactory {
        var filter: DigitalBleDeviceScannerFilter =
            DigitalBleDeviceScannerFilter(
                deviceTypes = listOf(
                    DigitalDeviceType.DIRECTLOADER,
                    DigitalDeviceType.SYSTEM,
                    DigitalDeviceType.PERIPHERAL
                )
            )

        override fun get(): Observable<DigitalBleDeviceScannerFilter> {
            // just captures the filter current at call time, so a later setter call does not
            // change an observable already returned.
            return Observable.just(filter)
        }

        override fun save(filter: DigitalBleDeviceScannerFilter): Completable {
            return Completable.complete()
        }
    }
}
