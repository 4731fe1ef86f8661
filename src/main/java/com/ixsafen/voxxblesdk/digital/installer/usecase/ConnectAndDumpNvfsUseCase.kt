package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.polidea.rxandroidble3.RxBleDevice
import com.ixsafen.voxxblesdk.digital.enumerator.ConnectionType
import com.ixsafen.voxxblesdk.digital.factory.BleConnectFactory
import com.ixsafen.voxxblesdk.digital.factory.SharedBleConnectFactory

import io.reactivex.rxjava3.core.Observable

/**
 * Perform a NVFS dump call automatically after a connection is established
 */
interface ConnectAndDumpNvfsUseCase {
    /**
     * Connect and dump nvfs entries
     *
     * @param bleDevice The device to make the connection
     * @param connectionType The type of connection to establish
     * @param bleConnectFactory The factory used to create the BLE connection
     */
    fun connectAndDump(
        bleDevice: RxBleDevice,
        connectionType: ConnectionType,
        bleConnectFactory: BleConnectFactory = SharedBleConnectFactory(),
    ): Observable<ConnectAndDumpNvfsUseCaseResult>

    /**
     * Connect and dump nvfs entries
     *
     * @param deviceMacAddress - address of the device that will be connected
     * @param connectionType The type of connection to establish
     * @param bleConnectFactory The factory used to create the BLE connection
     * @return A ConnectAndDumpNvfsUseCaseResult with the connection status events and the result of the data dump
     */
    fun connectAndDump(
        deviceMacAddress: String,
        connectionType: ConnectionType,
        bleConnectFactory: BleConnectFactory = SharedBleConnectFactory(),
    ): Observable<ConnectAndDumpNvfsUseCaseResult>
}
