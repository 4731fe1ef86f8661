package com.ixsafen.voxxblesdk.digital.installer.model

import com.ixsafen.voxxblesdk.digital.command.bus.sensor.Sensor8504dReport

/**
 * Sensor8504dDataModel
 *
 * This class represents the data model for the Sensor8504d.
 * It holds information about the sensor's shock, tilt, temperature,
 * and the status reports for shock and tilt alerts.
 *
 * Fields:
 * - shock: The shock level.
 * - shockStatusReport: The status report for the shock alert (Sensor8504dReport).
 * - tilt: The tilt level.
 * - tiltStatusReport: The status report for the tilt alert (Sensor8504dReport).
 * - temperature: The temperature of the sensor.
 */
data class Sensor8504dDataModel(
    val shock: Int,
    val shockStatusReport: Sensor8504dReport,
    val tilt: Int,
    val tiltStatusReport: Sensor8504dReport,
    val temperature: Int
)
