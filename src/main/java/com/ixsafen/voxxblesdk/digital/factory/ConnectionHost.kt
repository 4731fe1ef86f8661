/*
 * State that a host exposes to a connect factory: the device identity, the mutable current
 * connection, its factory and the container for connection subscriptions.
 */
package com.ixsafen.voxxblesdk.digital.factory

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import io.reactivex.rxjava3.disposables.CompositeDisposable

interface ConnectionHost {
    val deviceName: String
    val deviceMacAddress: String
    var currentConnection: VoxxDigitalBleConnection?
    val bleConnectFactory: BleConnectFactory
    val connectionDisposable: CompositeDisposable
}
