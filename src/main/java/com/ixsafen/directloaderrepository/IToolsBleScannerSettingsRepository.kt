/*
 * Reads the saved BLE scanner filter as a stream and saves a new filter, with saving reported as a
 * Completable.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.voxxblesdk.digital.devicescanner.DigitalBleDeviceScannerFilter
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface IToolsBleScannerSettingsRepository {
    fun getFilter(): Observable<DigitalBleDeviceScannerFilter>
    fun saveFilter(filter: DigitalBleDeviceScannerFilter): Completable
}
