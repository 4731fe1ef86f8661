/*
 * Declares a bus scan over a connection for a given number of seconds, with raw received packets
 * and remaining time exposed as Observables.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection

import io.reactivex.rxjava3.core.Observable

interface ScanBusUseCase {

    val receivedPackets: Observable<ByteArray>

    val remainingTime: Observable<Int>

    fun scan(
        connection: VoxxDigitalBleConnection,
        initializeFactory: ScanBusUseCaseInitializeFactory,
        durationSeconds: Int
    ): Observable<ScanBusUseCaseResult>
}
