/*
 * Switches a device to its application OS before a bus scan; direct-loader connections are
 * power-cycled first and then switched with an extra true argument.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection

import io.reactivex.rxjava3.core.Completable

class DirectLoaderScanBusUseCaseInitializeFactory(
    private val changeDigitalDeviceOsStateUseCase: ChangeDigitalDeviceOsStateUseCase,
    private val powerCycleDirectLoaderUseCase: PowerCycleDirectLoaderUseCase,
) : ScanBusUseCaseInitializeFactory {

    override fun initialize(connection: VoxxDigitalBleConnection): Completable {
        return if (connection.isDirectLoader) {
            // The power cycle's emitted value is unused, and an error from it ends the chain
            // before any switch.
            powerCycleDirectLoaderUseCase.powerCycle(connection).flatMapCompletable {
                changeDigitalDeviceOsStateUseCase.changeToApplication(connection, true)
            }
        } else {
            changeDigitalDeviceOsStateUseCase.changeToApplication(connection)
        }
    }
}
