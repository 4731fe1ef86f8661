/*
 * Status reply model whose report is decoded from statusData once, at construction. copy
 * re-encodes a new report into the status byte and keeps the channel and value.
 */
package com.ixsafen.voxxblesdk.digital.command.bus.sensor

import com.ixsafen.voxxblesdk.digital.command.IVoxxDigitalBleCommandResponse
import com.ixsafen.voxxblesdk.digital.enumerator.BusChannel

class ReadSensorStatusResModel internal constructor(
    val channel: BusChannel,
    val statusData: Byte,
    val value: ByteArray
) : IVoxxDigitalBleCommandResponse {

    val report: Sensor8504dReport = Sensor8504dReport.from(statusData)


    /**
     * Any status bits that Sensor8504dReport does not map (bits 4 and 5) are cleared in the copy.
     */
    fun copy(newReport: Sensor8504dReport): ReadSensorStatusResModel {
        return ReadSensorStatusResModel(
            channel = channel,
            statusData = newReport.toByte(),
            value = value
        )
    }

    companion object {

        /**
         * A status byte of 0 decodes to a report with all six flags false, and the value is empty.
         */
        fun createDefault(
            channel: BusChannel
        ): ReadSensorStatusResModel {
            return ReadSensorStatusResModel(
                channel = channel,
                statusData = 0x00,
                value = byteArrayOf()
            )
        }
    }

}
