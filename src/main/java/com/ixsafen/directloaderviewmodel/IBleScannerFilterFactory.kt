/*
 * Declares how a digital BLE scanner filter is stored as a Completable and read back as an
 * Observable stream.
 */
package com.ixsafen.directloaderviewmodel

import com.ixsafen.voxxblesdk.digital.devicescanner.DigitalBleDeviceScannerFilter

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface IBleScannerFilterFactory {

    fun save(filter: DigitalBleDeviceScannerFilter): Completable

    fun get(): Observable<DigitalBleDeviceScannerFilter>

}
