package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.polidea.rxandroidble3.RxBleDevice
import com.ixsafen.voxxblesdk.digital.enumerator.ConnectionType
import com.ixsafen.voxxblesdk.digital.factory.BleConnectFactory
import com.ixsafen.voxxblesdk.digital.factory.SharedBleConnectFactory

import io.reactivex.rxjava3.core.Observable

/**
 * Performs a connection to the device passed and emits the connection events
 */
interface ConnectUseCase {
    /**
     * Connect to the device
     *
     * @param bleDevice The device to make the connection
     * @param connectionType The type of connection to establish
     * @param bleConnectFactory The factory used to create the BLE connection
     */
    fun connect(
        bleDevice: RxBleDevice,
        connectionType: ConnectionType,
        bleConnectFactory: BleConnectFactory = SharedBleConnectFactory(),
    ): Observable<ConnectUseCaseResult>

    /**
     * Connect to the device
     *
     * @param deviceMacAddress - address of the device that will be connected
     * @param connectionType The type of connection to establish
     * @param bleConnectFactory The factory used to create the BLE connection
     */
    fun connect(
        deviceMacAddress: String,
        connectionType: ConnectionType,
        bleConnectFactory: BleConnectFactory = SharedBleConnectFactory(),
    ): Observable<ConnectUseCaseResult>
}
