/*
 * Runs as the final side effect once a connection is configured. It signals the
 * finished-configuring subject first, then pushes the device's current connection state to the
 * connection, and then logs success.
 */
package com.ixsafen.voxxblesdk.digital

import com.polidea.rxandroidble3.RxBleConnection

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.PublishSubject

import kotlin.Unit

internal class VoxxDigitalBleConnectionGetConnectionObservable2(private val finishedConfiguringObservable: PublishSubject<Unit>,
                                                                private val connection: VoxxDigitalBleConnection) :
    Consumer<VoxxDigitalBleConnection> {
    override fun accept(it: VoxxDigitalBleConnection) {
        finishedConfiguringObservable.onNext(Unit)
        // With no device set, DISCONNECTED is reported instead of the update being skipped.
        connection.connectionStateChanged(connection._bleDevice?.connectionState ?: RxBleConnection.RxBleConnectionState.DISCONNECTED)
        connection.logger?.i(message = "Connection Created Connected and Configured")
    }
}
