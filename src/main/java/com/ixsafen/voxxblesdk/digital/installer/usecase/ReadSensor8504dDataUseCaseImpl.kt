/*
 * Reads a bus sensor's tilt and shock sensitivities, the status replies for those two channels and
 * its temperature over a BLE connection, then packs them into one Sensor8504dDataModel. Five
 * commands go out in a fixed order, each only after the previous reply has arrived. Every reply is
 * written into one shared TempResult that is passed down the chain. Only the report of each status
 * reply reaches the model.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.bus.sensor.ReadBusPeripheralSensitivityCommand
import com.ixsafen.voxxblesdk.digital.command.bus.sensor.ReadSensorStatusCommand
import com.ixsafen.voxxblesdk.digital.enumerator.BusAddressId
import com.ixsafen.voxxblesdk.digital.enumerator.BusChannel
import com.ixsafen.voxxblesdk.digital.enumerator.BusProtocolId
import com.ixsafen.voxxblesdk.digital.installer.model.BusPeripheralModel
import com.ixsafen.voxxblesdk.digital.installer.model.Sensor8504dDataModel
import com.ixsafen.voxxblesdk.digital.util.extension.ignoreProgressEvents
import com.ixsafen.voxxbyteutils.ext.toIntFromBigEndian

import io.reactivex.rxjava3.core.Single

class ReadSensor8504dDataUseCaseImpl : ReadSensor8504dDataUseCase {
    /**
     * Every command targets the same specific bus address taken from busPeripheral, and the status
     * reads also use BusProtocolId.Sensor. If any command fails, the error ends the chain, the
     * later commands are not sent and the Single fails; if the stream ends with no result,
     * firstOrError fails with NoSuchElementException.
     */
    override fun read(
        connection: VoxxDigitalBleConnection,
        busPeripheral: BusPeripheralModel
    ): Single<Sensor8504dDataModel> {
        // The order is tilt sensitivity, tilt status, shock sensitivity, shock status, then
        // temperature status. Each step mutates the same TempResult instance with apply and
        // returns it, so every field is filled only once all five replies are in. Dropping a step
        // leaves its field as it was when the final map reads it.
        return connection.sendCommand(
            ReadBusPeripheralSensitivityCommand(
                target = BusAddressId.Specific(busPeripheral.address.value),
                channel = BusChannel.Tilt
            )
        )
            .ignoreProgressEvents()
            .map { res ->
                TempResult().apply { tiltValue = res.res.value }
            }
            .flatMap { tempResult ->
                connection.sendCommand(
                    ReadSensorStatusCommand(
                        protocol = BusProtocolId.Sensor,
                        target = BusAddressId.Specific(busPeripheral.address.value),
                        channel = BusChannel.Tilt,
                        additionalData = byteArrayOf()
                    )
                )
                    .ignoreProgressEvents()
                    .map { res ->
                        tempResult.apply { tiltStatus = res.res }
                    }
            }
            .flatMap { tempResult ->
                connection.sendCommand(
                    ReadBusPeripheralSensitivityCommand(
                        target = BusAddressId.Specific(busPeripheral.address.value),
                        channel = BusChannel.Shock
                    )
                )
                    .ignoreProgressEvents()
                    .map { res ->
                        tempResult.apply { shockValue = res.res.value }
                    }
            }
            .flatMap { tempResult ->
                connection.sendCommand(
                    ReadSensorStatusCommand(
                        protocol = BusProtocolId.Sensor,
                        target = BusAddressId.Specific(busPeripheral.address.value),
                        channel = BusChannel.Shock,
                        additionalData = byteArrayOf()
                    )
                )
                    .ignoreProgressEvents()
                    .map { res ->
                        tempResult.apply { shockStatus = res.res }
                    }
            }
            .flatMap { tempResult ->
                connection.sendCommand(
                    ReadSensorStatusCommand(
                        protocol = BusProtocolId.Sensor,
                        target = BusAddressId.Specific(busPeripheral.address.value),
                        channel = BusChannel.Temp,
                        additionalData = byteArrayOf()
                    )
                )
                    .ignoreProgressEvents()
                    .map { res ->
                        tempResult.apply {
                            // The sensitivity values are stored as received, but the raw bytes of
                            // the temperature reply are converted to an Int with
                            // toIntFromBigEndian before they are stored.
                            temperature = res.res.value.toIntFromBigEndian()
                        }
                    }
            }
            .map { tempResult ->
                Sensor8504dDataModel(
                    shock = tempResult.shockValue,
                    shockStatusReport = tempResult.shockStatus.report,
                    tilt = tempResult.tiltValue,
                    tiltStatusReport = tempResult.tiltStatus.report,
                    temperature = tempResult.temperature
                )
            }
            .firstOrError()
    }
}
