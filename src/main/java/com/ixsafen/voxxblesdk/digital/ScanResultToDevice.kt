/*
 * Mapper that takes a scan result to the BLE device it found, dropping the rest of the scan data.
 */
package com.ixsafen.voxxblesdk.digital

import com.polidea.rxandroidble3.RxBleDevice
import com.polidea.rxandroidble3.scan.ScanResult

import io.reactivex.rxjava3.functions.Function

internal object ScanResultToDevice : Function<ScanResult, RxBleDevice> {
    override fun apply(it: ScanResult): RxBleDevice {
        return it.bleDevice
    }
}
