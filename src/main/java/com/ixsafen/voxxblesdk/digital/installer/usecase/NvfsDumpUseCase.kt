package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel

import io.reactivex.rxjava3.core.Observable

/**
 * Requests an NVFS dump from a connected Digital device and reports each command result.
 */
interface NvfsDumpUseCase {
    /**
     * NVFS dump command for Digital device
     *
     * @param connection active VoxxDigitalBleConnection
     *
     * @return Observable of Single Response of NVFS dump
     */
    fun dumpForDigitalDevice(connection: VoxxDigitalBleConnection): Observable<VoxxDigitalBleConnection.CommandResult<NvfsDumpResponseModel>>

}
