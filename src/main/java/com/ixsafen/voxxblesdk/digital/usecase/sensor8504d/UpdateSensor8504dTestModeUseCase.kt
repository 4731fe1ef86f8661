/*
 * Declares how a bus sensor's test mode is switched on or off, with each call completing when
 * done. One overload is given no status. The other takes a status already read, so its caller
 * supplies the report to compare against.
 */
package com.ixsafen.voxxblesdk.digital.usecase.sensor8504d

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.bus.sensor.ReadSensorStatusResModel
import com.ixsafen.voxxblesdk.digital.enumerator.BusAddressId
import com.ixsafen.voxxblesdk.digital.enumerator.BusChannel

import io.reactivex.rxjava3.core.Completable

interface UpdateSensor8504dTestModeUseCase {

	fun update(connection: VoxxDigitalBleConnection, target: BusAddressId, channel: BusChannel, isEnabled: Boolean): Completable

	fun update(connection: VoxxDigitalBleConnection, target: BusAddressId, channel: BusChannel, status: ReadSensorStatusResModel, isEnabled: Boolean): Completable

}
