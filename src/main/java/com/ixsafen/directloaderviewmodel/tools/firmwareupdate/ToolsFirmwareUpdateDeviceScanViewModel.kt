/*
 * Provides a BLE device scanner view model for firmware updates. Its scan filter lives only in
 * memory inside a private factory, and the base scanner reads it through bleScannerFilterFactory.
 * Callers change the filter through the filter property. Nothing is persisted between instances.
 */
package com.ixsafen.directloaderviewmodel.tools.firmwareupdate

import com.ixsafen.directloaderrepository.DeviceInfoRepository
import com.ixsafen.directloaderrepository.IBleScannerRepository
import com.ixsafen.directloaderviewmodel.BaseBleScannerViewModel
import com.ixsafen.directloaderviewmodel.IBleScannerFilterFactory
import com.ixsafen.voxxblesdk.digital.devicescanner.DigitalBleDeviceScannerFilter

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

class ToolsFirmwareUpdateDeviceScanViewModel @Inject constructor(
    bleScannerRepository: IBleScannerRepository,
    deviceInfoRepository: DeviceInfoRepository
) : BaseBleScannerViewModel(bleScannerRepository, deviceInfoRepository) {

    override val bleScannerFilterFactory: IBleScannerFilterFactory = BleScannerFilterFactory()

    /**
     * The casts cannot fail, because the class is final and the field is always initialised with a
     * BleScannerFilterFactory.
     */
    var filter: DigitalBleDeviceScannerFilter
        get() = (bleScannerFilterFactory as BleScannerFilterFactory).filter
        set(value) {
            (bleScannerFilterFactory as BleScannerFilterFactory).filter = value
        }

    // Keeps the filter in memory only; saving is a no-op.
    private class BleScannerFilterFactory : IBleScannerFilterFactory {

        var filter = DigitalBleDeviceScannerFilter()

        /**
         * Observable.just captures the filter held at call time and emits it once before
         * completing. A later assignment is seen only by a later call.
         */
        override fun get(): Observable<DigitalBleDeviceScannerFilter> {
            return Observable.just(filter)
        }

        /**
         * The argument is discarded, so assigning filter is the only way to change what get
         * returns.
         */
        override fun save(filter: DigitalBleDeviceScannerFilter): Completable {
            return Completable.complete()
        }
    }
}
