package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection

import io.reactivex.rxjava3.core.Completable

/**
 * Default implementation of a [ScanBusUseCaseInitializeFactory].
 */
class DefaultScanBusUseCaseInitializeFactory(
    val changeDigitalDeviceOsStateUseCase: ChangeDigitalDeviceOsStateUseCase
) : ScanBusUseCaseInitializeFactory {

    /**
     * Initializes the scan by making sure the device is changed to application mode
     */
    override fun initialize(connection: VoxxDigitalBleConnection): Completable =
        changeDigitalDeviceOsStateUseCase.changeToApplication(connection, true)
}
