/*
 * Wraps one BLE scan result: its name, MAC address, RSSI and raw ScanResult, plus an optional
 * DeviceInfoModel. A signal-strength bucket is computed once at construction. A lazily built
 * companion instance named Dummy carries fixed values, and isDummy matches any model with that
 * same name and address.
 */
package com.ixsafen.directloaderrepository.model

import com.polidea.rxandroidble3.scan.IsConnectable
import com.polidea.rxandroidble3.scan.ScanCallbackType
import com.polidea.rxandroidble3.scan.ScanResult
import com.ixsafen.voxxblesdk.enumerator.RssiSignalStrength
import com.ixsafen.voxxblesdk.model.DummyRxBleDevice
import java.time.Instant

class DeviceScanModel(val name : String?, val macAddress : String, val rssi : Int, val scanResult : ScanResult, val deviceInfoModel: DeviceInfoModel?){
    val signalStrength: RssiSignalStrength

    /**
     * signalStrength is set once from the constructor rssi and never recomputed, since rssi is a
     * val.
     */
    init {
        signalStrength = RssiSignalStrength.from(rssi)
    }

    /**
     * Compares by value, so any model built with this exact name and address counts, not only
     * dummyScanModel itself.
     */
    fun isDummy(): Boolean {
        return name == "Dummy" && macAddress == "01-02-03-04-05-06"
    }

    companion object {
        /**
         * Built on first access, so the ScanResult timestamp is taken at that moment; the RSSI of
         * -70 is given both to the model and to its ScanResult.
         */
        val dummyScanModel: DeviceScanModel by lazy {
            DeviceScanModel(
                "Dummy",
                "01-02-03-04-05-06",
                -70,
                ScanResult(
                    DummyRxBleDevice.default,
                    -70,
                    Instant.now().toEpochMilli(),
                    ScanCallbackType.CALLBACK_TYPE_UNKNOWN,
                    DummyRxBleDevice.default.scanRecord,
                    IsConnectable.CONNECTABLE
                ),
                null
            )
        }
    }
}
