/*
 * Writes a report to an 8504D sensor on the bus, wrapping the write in test mode when the sensor
 * is not already in it. It reads the sensor status first and uses its testMode flag to decide
 * whether to enable test mode before the write and disable it after, delegating both toggles to
 * the injected test-mode use case. The steps run strictly in sequence, so a failure in any step
 * skips the rest, including switching test mode back off.
 */
package com.ixsafen.voxxblesdk.digital.usecase.sensor8504d

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.bus.sensor.ReadSensorStatusCommand
import com.ixsafen.voxxblesdk.digital.command.bus.sensor.Sensor8504dReport
import com.ixsafen.voxxblesdk.digital.command.bus.sensor.WriteSensor8504dReportCommand
import com.ixsafen.voxxblesdk.digital.enumerator.BusAddressId
import com.ixsafen.voxxblesdk.digital.enumerator.BusChannel
import com.ixsafen.voxxblesdk.digital.enumerator.BusProtocolId
import com.ixsafen.voxxblesdk.digital.util.extension.ignoreProgressEvents

import io.reactivex.rxjava3.core.Completable

internal class UpdateSensor8504dReportUseCaseImpl(
    private val updateSensor8504dTestModeUseCase: UpdateSensor8504dTestModeUseCase
) : UpdateSensor8504dReportUseCase {

    override fun update(
        connection: VoxxDigitalBleConnection,
        target: BusAddressId,
        channel: BusChannel,
        report: Sensor8504dReport
    ) : Completable {
        // Reads the current status with no extra payload; the response's res field carries the
        // report whose testMode flag drives both branches below.
        return connection
            .sendCommand(ReadSensorStatusCommand(
                protocol = BusProtocolId.Sensor,
                target = target,
                channel = channel,
                additionalData = byteArrayOf()
            ))
            .ignoreProgressEvents()
            .map { it.res }
            .flatMapCompletable { status ->
                val enableTestMode = if (status.report.testMode) {
                    Completable.complete()
                } else {
                    // defer keeps the test-mode call from running until this step is actually
                    // subscribed in the chain.
                    Completable.defer {
                        updateSensor8504dTestModeUseCase.update(
                            connection = connection,
                            target = target,
                            channel = channel,
                            status = status,
                            isEnabled = true
                        )
                    }
                }
                val disableTestMode = if (status.report.testMode) {
                    Completable.complete()
                } else {
                    // Same condition as the enable step, so test mode is switched off only when
                    // this method switched it on. For example, if testMode was false, the sequence
                    // is enable, write, then disable. The status read at the start is passed
                    // unchanged.
                    Completable.defer {
                        updateSensor8504dTestModeUseCase.update(
                            connection = connection,
                            target = target,
                            channel = channel,
                            status = status,
                            isEnabled = false
                        )
                    }
                }

                // The write's emitted values are discarded; only its completion lets
                // disableTestMode start.
                enableTestMode
                    .andThen(connection
                        .sendCommand(WriteSensor8504dReportCommand(
                            target = target,
                            channel = channel,
                            reportData = report.toByte(),
                            optionalData = byteArrayOf()
                        ))
                        .ignoreProgressEvents()
                        .ignoreElements()
                    )
                    .andThen(disableTestMode)
            }
    }

}
