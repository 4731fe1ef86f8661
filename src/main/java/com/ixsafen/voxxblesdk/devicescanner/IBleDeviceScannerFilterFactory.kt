/*
 * Contract for deciding whether one scan result satisfies a scanner filter.
 */
package com.ixsafen.voxxblesdk.devicescanner

import com.polidea.rxandroidble3.scan.ScanResult

interface IBleDeviceScannerFilterFactory {
    fun applyFilter(scanResult: ScanResult, filter: BleDeviceScannerFilter): Boolean
}
