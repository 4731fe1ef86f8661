/*
 * Mutable, module-internal holder for temperature, shock and tilt readings, plus a status for each
 * of shock and tilt.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.ixsafen.voxxblesdk.digital.command.bus.sensor.ReadSensorStatusResModel
import com.ixsafen.voxxblesdk.digital.enumerator.BusChannel

internal class TempResult {
    var temperature: Int = 0
    var shockValue: Int = 0
    var tiltValue: Int = 0
    /**
     * Each status starts as a default built for its own bus channel, so both are non-null before
     * any reading is stored.
     */
    var tiltStatus: ReadSensorStatusResModel = ReadSensorStatusResModel.createDefault(BusChannel.Tilt)
    var shockStatus: ReadSensorStatusResModel = ReadSensorStatusResModel.createDefault(BusChannel.Shock)
}
