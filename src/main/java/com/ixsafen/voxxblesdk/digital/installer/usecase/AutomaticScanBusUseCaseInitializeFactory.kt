/*
 * Picks one of two scan-bus initialization strategies for each connection, delegating to the
 * direct-loader factory when the connection reports itself as a direct loader and to the force-OS
 * factory otherwise.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import io.reactivex.rxjava3.core.Completable

/**
 * Implementation of [ScanBusUseCaseInitializeFactory] that automatically determines which [ScanBusUseCaseInitializeFactory]
 * must be used based on the [VoxxDigitalBleConnection.isDirectLoader] flag.
 */
class AutomaticScanBusUseCaseInitializeFactory(
    private val directLoaderScanBusUseCaseInitializeFactory: DirectLoaderScanBusUseCaseInitializeFactory,
    private val forceOsScanBusUseCaseInitializeFactory: ForceOsScanBusUseCaseInitializeFactory
) : ScanBusUseCaseInitializeFactory {
    /**
     * The flag is read when initialize is called, and the delegate's Completable is returned
     * unchanged.
     */
    override fun initialize(connection: VoxxDigitalBleConnection): Completable {
        return if (connection.isDirectLoader) {
            directLoaderScanBusUseCaseInitializeFactory.initialize(connection)
        } else {
            forceOsScanBusUseCaseInitializeFactory.initialize(connection)
        }
    }
}
