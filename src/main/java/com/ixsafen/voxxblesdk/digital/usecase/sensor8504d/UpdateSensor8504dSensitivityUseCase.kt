/*
 * Declares setting an 8504D sensor's sensitivity to an integer value at a given bus address and
 * channel, reported as a Completable.
 */
package com.ixsafen.voxxblesdk.digital.usecase.sensor8504d

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.enumerator.BusAddressId
import com.ixsafen.voxxblesdk.digital.enumerator.BusChannel

import io.reactivex.rxjava3.core.Completable

interface UpdateSensor8504dSensitivityUseCase {
    fun update(
        connection: VoxxDigitalBleConnection,
        target: BusAddressId,
        channel: BusChannel,
        value: Int
    ): Completable
}
