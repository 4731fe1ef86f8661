/*
 * Defines BLE device scanning as a stream of DeviceScanModel items, with the reported devices
 * narrowed by the given scanner filter.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderrepository.model.DeviceScanModel
import com.ixsafen.voxxblesdk.digital.devicescanner.DigitalBleDeviceScannerFilter
import io.reactivex.rxjava3.core.Observable

interface IBleScannerRepository {
    /**
     * Asynchronously start scanning for devices.
     */
    fun scan(filter: DigitalBleDeviceScannerFilter): Observable<DeviceScanModel>
}
