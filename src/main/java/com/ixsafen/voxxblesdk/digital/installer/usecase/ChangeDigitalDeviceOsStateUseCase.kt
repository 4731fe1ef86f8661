package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.IVoxxDigitalBleCommandResponse
import com.ixsafen.voxxblesdk.digital.command.ds4.d2d.BaseD2dCommand
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Switches a digital device between its application OS and its maintenance (NVFS) OS.
 */
interface ChangeDigitalDeviceOsStateUseCase {

    /**
     * Completes once the device runs its application OS; already there, it completes at once
     * unless [shouldForce].
     * @param overrideDelayAfterD2d Wait (ms) after the switch is acknowledged; null for the default
     */
    fun changeToApplication(
        connection: VoxxDigitalBleConnection,
        shouldForce: Boolean = false,
        overrideDelayAfterD2d: Long? = null,
    ): Completable

    /**
     * Switches to the application OS when needed, then sends the command [getCommand] builds and
     * emits its response.
     */
    fun <RES : IVoxxDigitalBleCommandResponse> changeToApplication(
        connection: VoxxDigitalBleConnection,
        shouldForce: Boolean = false,
        getCommand: () -> BaseD2dCommand<RES>,
    ): Single<RES>

    /**
     * Switches to the maintenance OS when needed and emits the device's NVFS dump.
     */
    fun changeToMaintenance(
        connection: VoxxDigitalBleConnection,
        shouldForce: Boolean = false,
    ): Single<NvfsDumpResponseModel>
}
