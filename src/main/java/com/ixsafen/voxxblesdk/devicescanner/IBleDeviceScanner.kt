package com.ixsafen.voxxblesdk.devicescanner

import com.polidea.rxandroidble3.scan.ScanResult

import io.reactivex.rxjava3.core.Observable

/**
 * Emits scan results for devices that pass the given filter.
 */
interface IBleDeviceScanner {
    /**
     * Returns observable for discovering BLE devices
     *
     * @param filter BleDeviceScannerFilter
     * @see BleDeviceScannerFilter
     * @return Observable of ScanResult
     */
    fun scan(filter: BleDeviceScannerFilter):
 Observable<ScanResult>
}
