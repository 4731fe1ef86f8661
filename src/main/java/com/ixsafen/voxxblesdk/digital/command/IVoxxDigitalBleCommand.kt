package com.ixsafen.voxxblesdk.digital.command

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection.CommandResult
import com.ixsafen.voxxblesdk.digital.model.BleWriteData
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * A command supplies its write data, timeouts with their units, and a per-packet parser that the
 * connection calls until it gets a result.
 */
interface IVoxxDigitalBleCommand<RES : IVoxxDigitalBleCommandResponse> {

    val internalCommandId: UUID

    val writeTimeout: Long
    val writeTimeoutUnit: TimeUnit
    val commandTimeout: Long
    val commandTimeoutUnit: TimeUnit

    fun getRequestWriteData(): BleWriteData

    var writeControlFlowType: WriteControlFlowType

    /** Method called for each packet received to verify if all data required by the command has been
     * reached.
     *
     * @param packet the newest received data
     * @return null if there was no result yet, CommandResult.Done if the data was fully received
     * and successfully parsed
     */
    fun parsePacketReceivedForResult(packet: ByteArray): CommandResult<RES>?

    fun dispose()
}
