/*
 * Prepares a connection for a bus scan by switching the device OS to maintenance and then back to
 * application. The maintenance call's result is discarded, and the application switch is
 * subscribed only after it completes. An error in either step ends the returned Completable.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import io.reactivex.rxjava3.core.Completable

class ForceOsScanBusUseCaseInitializeFactory(
    val changeDigitalDeviceOsStateUseCase: ChangeDigitalDeviceOsStateUseCase
) : ScanBusUseCaseInitializeFactory {

    override fun initialize(connection: VoxxDigitalBleConnection): Completable {
        return changeDigitalDeviceOsStateUseCase
            .changeToMaintenance(connection, true)
            .ignoreElement()
            .andThen(
                changeDigitalDeviceOsStateUseCase.changeToApplication(
                    connection,
                    true
                )
            )
    }
}
