/*
 * Defines the closed set of events a connect flow reports: scanning outcomes, connection progress
 * carrying a VoxxDigitalBleConnection, and a disconnect whose Throwable may be null.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.polidea.rxandroidble3.RxBleDevice
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection

sealed class ConnectUseCaseResult {
    // Scanning events
    data object Scanning : ConnectUseCaseResult()
    class DeviceFound(val rxBleDevice: RxBleDevice) : ConnectUseCaseResult()
    data object DeviceNotFound : ConnectUseCaseResult()

    // Connecting
    class Connected(val connection: VoxxDigitalBleConnection) : ConnectUseCaseResult()
    /**
     * Holds a connection exactly as Connected does, so consumers can tell the two apart only by
     * type.
     */
    class ConnectionCreated(val connection: VoxxDigitalBleConnection) : ConnectUseCaseResult()
    data object Connecting : ConnectUseCaseResult()

    // Disconnected
    class Disconnected(val throwable: Throwable?) : ConnectUseCaseResult()
}
