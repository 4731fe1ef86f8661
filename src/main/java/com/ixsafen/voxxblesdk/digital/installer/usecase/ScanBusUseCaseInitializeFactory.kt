/*
 * Supplies the Completable that the bus scan runs on the connection before scanning starts.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import io.reactivex.rxjava3.core.Completable

interface ScanBusUseCaseInitializeFactory {
    fun initialize(connection: VoxxDigitalBleConnection): Completable
}
