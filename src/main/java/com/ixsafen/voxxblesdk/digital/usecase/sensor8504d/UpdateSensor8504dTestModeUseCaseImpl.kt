/*
 * Sets a sensor's test-mode flag by rewriting its report byte. The overload without a status reads
 * the sensor status and passes the response model to the other overload. That overload copies the
 * current report with the requested flag. It writes the report only when the copy differs from the
 * current one.
 */
package com.ixsafen.voxxblesdk.digital.usecase.sensor8504d

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.bus.sensor.ReadSensorStatusCommand
import com.ixsafen.voxxblesdk.digital.command.bus.sensor.ReadSensorStatusResModel
import com.ixsafen.voxxblesdk.digital.command.bus.sensor.WriteSensor8504dReportCommand
import com.ixsafen.voxxblesdk.digital.enumerator.BusAddressId
import com.ixsafen.voxxblesdk.digital.enumerator.BusChannel
import com.ixsafen.voxxblesdk.digital.enumerator.BusProtocolId
import com.ixsafen.voxxblesdk.digital.util.extension.ignoreProgressEvents

import io.reactivex.rxjava3.core.Completable

internal class UpdateSensor8504dTestModeUseCaseImpl : UpdateSensor8504dTestModeUseCase {

	override fun update(connection: VoxxDigitalBleConnection, target: BusAddressId, channel: BusChannel, isEnabled: Boolean): Completable =
		connection.sendCommand(ReadSensorStatusCommand(protocol = BusProtocolId.Sensor, target = target, channel = channel, byteArrayOf()))
			.ignoreProgressEvents()
			.flatMapCompletable { result ->
				Completable.defer { update(connection, target, channel, result.res, isEnabled) }
			}

	override fun update(connection: VoxxDigitalBleConnection, target: BusAddressId, channel: BusChannel, status: ReadSensorStatusResModel, isEnabled: Boolean): Completable {
		// Only testMode is changed, so the written byte keeps every other report setting as it was
		// read.
		val newReport = status.report.copy(testMode = isEnabled)

		return when {
			// Equal reports mean the flag already matches, so nothing is sent; for example,
			// enabling when testMode is already true completes at once.
			status.report == newReport -> Completable.complete()
			else ->
				connection.sendCommand(WriteSensor8504dReportCommand(target, channel, newReport.toByte(), byteArrayOf()))
					.ignoreProgressEvents()
					.ignoreElements()
		}
	}

}
