/*
 * Declares writing a new report setting to an 8504D sensor at a given bus address and channel over
 * a BLE connection, reported as a Completable.
 */
package com.ixsafen.voxxblesdk.digital.usecase.sensor8504d

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.bus.sensor.Sensor8504dReport
import com.ixsafen.voxxblesdk.digital.enumerator.BusAddressId
import com.ixsafen.voxxblesdk.digital.enumerator.BusChannel

import io.reactivex.rxjava3.core.Completable

interface UpdateSensor8504dReportUseCase {
    fun update(
        connection: VoxxDigitalBleConnection,
        target: BusAddressId,
        channel: BusChannel,
        report: Sensor8504dReport
    ): Completable
}
