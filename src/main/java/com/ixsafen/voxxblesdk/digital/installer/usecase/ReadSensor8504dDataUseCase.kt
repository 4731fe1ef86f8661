/*
 * Contract for reading 8504d sensor data through a digital connection for one bus peripheral,
 * delivered as a single asynchronous result.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.installer.model.BusPeripheralModel
import com.ixsafen.voxxblesdk.digital.installer.model.Sensor8504dDataModel

import io.reactivex.rxjava3.core.Single

interface ReadSensor8504dDataUseCase {
    fun read(
        connection: VoxxDigitalBleConnection,
        busPeripheral: BusPeripheralModel
    ): Single<Sensor8504dDataModel>
}
