/*
 * Implements RxBleDevice with a given name and address and no radio behind it. It always reports
 * CONNECTED, and each establishConnection call emits a new DummyRxBleConnection once and then
 * completes, so connection-driven flows run against inert operations. Asking for the underlying
 * BluetoothDevice throws.
 */
package com.ixsafen.voxxblesdk.model

import android.bluetooth.BluetoothDevice

import com.polidea.rxandroidble3.RxBleConnection
import com.polidea.rxandroidble3.RxBleDevice
import com.polidea.rxandroidble3.Timeout

import io.reactivex.rxjava3.core.Observable

class DummyRxBleDevice(
    val deviceName: String,
    val deviceMacAddress: String
) : RxBleDevice {

    /**
     * Built lazily from deviceName only; the address plays no part in it.
     */
    val scanRecord by lazy { DummyScanRecord(deviceName) }

    companion object {
        const val MAC_ADDRESS = "01-02-03-04-05-06"
        const val NAME = "Dummy"
        const val RSSI = -70

        val default: DummyRxBleDevice by lazy {
            DummyRxBleDevice(NAME, MAC_ADDRESS)
        }
    }

    override fun observeConnectionStateChanges(): Observable<RxBleConnection.RxBleConnectionState> {
        return Observable.just(RxBleConnection.RxBleConnectionState.CONNECTED)
    }

    override fun getConnectionState(): RxBleConnection.RxBleConnectionState {
        return RxBleConnection.RxBleConnectionState.CONNECTED
    }

    override fun establishConnection(autoConnect: Boolean): Observable<RxBleConnection> {
        return Observable.just(DummyRxBleConnection())
    }

    override fun establishConnection(autoConnect: Boolean, operationTimeout: Timeout): Observable<RxBleConnection> {
        return Observable.just(DummyRxBleConnection())
    }

    override fun getName(): String? {
        return deviceName
    }

    override fun getMacAddress(): String {
        return deviceMacAddress
    }

    /**
     * Throws because no platform BluetoothDevice exists here, so callers must not unwrap a dummy
     * device.
     */
    override fun getBluetoothDevice(): BluetoothDevice {
        throw Exception("Not valid for dummy")
    }

}
