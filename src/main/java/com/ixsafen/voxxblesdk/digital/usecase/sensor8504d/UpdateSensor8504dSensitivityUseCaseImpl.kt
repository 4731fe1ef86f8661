/*
 * Writes a sensitivity value to a sensor on the bus, putting the sensor into test mode for the
 * write when it is not already in it. The sensor status is read first, and that status decides
 * whether the injected test-mode use case is called before and after the write. The three steps
 * run strictly in order through andThen: enable test mode, send the sensitivity byte, then disable
 * test mode. If the status already shows test mode, both toggles are no-ops and the sensor is left
 * in test mode.
 */
package com.ixsafen.voxxblesdk.digital.usecase.sensor8504d

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.bus.sensor.ReadSensorStatusCommand
import com.ixsafen.voxxblesdk.digital.command.bus.sensor.WriteSensorSensitivityCommand
import com.ixsafen.voxxblesdk.digital.enumerator.BusAddressId
import com.ixsafen.voxxblesdk.digital.enumerator.BusChannel
import com.ixsafen.voxxblesdk.digital.enumerator.BusProtocolId
import com.ixsafen.voxxblesdk.digital.util.extension.ignoreProgressEvents

import io.reactivex.rxjava3.core.Completable

internal class UpdateSensor8504dSensitivityUseCaseImpl(
	private val updateSensor8504dTestModeUseCase: UpdateSensor8504dTestModeUseCase,
) : UpdateSensor8504dSensitivityUseCase {

	/**
	 * Only the low 8 bits of value are sent, because toByte truncates; for example 300 (0x12C)
	 * goes out as 44 (0x2C).
	 */
	override fun update(
		connection: VoxxDigitalBleConnection,
		target: BusAddressId,
		channel: BusChannel,
		value: Int,
	): Completable =
		connection.sendCommand(ReadSensorStatusCommand(protocol = BusProtocolId.Sensor, target = target, channel = channel, byteArrayOf()))
			.ignoreProgressEvents()
			.map { it.res }
			.flatMapCompletable { status ->
				val enableTestMode: Completable
				val disableTestMode: Completable

				// A sensor already in test mode is left as it was, both before and after the
				// write.
				if (status.report.testMode) {
					enableTestMode = Completable.complete()
					disableTestMode = Completable.complete()
				} else {
					// defer keeps the test-mode use case from being called until andThen
					// subscribes to this step.
					enableTestMode = Completable.defer {
						updateSensor8504dTestModeUseCase.update(connection, target, channel, status, isEnabled = true)
					}

					// Passes a report with test mode on so the reset is not skipped as unchanged
					disableTestMode = Completable.defer {
						updateSensor8504dTestModeUseCase.update(
							connection, target, channel,
							status.copy(newReport = status.report.copy(testMode = true)),
							isEnabled = false
						)
					}
				}

				// An error in any step ends the chain, so the steps after it are not run.
				enableTestMode
					.andThen(
						connection.sendCommand(WriteSensorSensitivityCommand(target, channel, byteArrayOf(value.toByte())))
							.ignoreProgressEvents()
							.ignoreElements()
					)
					.andThen(disableTestMode)
			}

}
