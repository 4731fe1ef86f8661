package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel

import io.reactivex.rxjava3.core.Single

/**
 * The interface already documents its method; implementations must emit only once the ready
 * message arrives, not on connection.
 */
interface Key2GoReadyUseCase {
    /**
     * Waits until the device sends Key2Go Ready message, then changes device state to maintenance.
     *
     * @param connection [VoxxDigitalBleConnection] to wait for.
     *
     * @return [Single] that holds a [NvfsDumpResponseModel].
     */
    fun waitKey2GoReady(connection: VoxxDigitalBleConnection): Single<NvfsDumpResponseModel>
}
