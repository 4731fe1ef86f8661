/*
 * Sends a PING-type packet followed by 30 zero bytes and reuses PingCommand's parsing, so an
 * echoed PING completes it. It waits up to 8000 ms for the reply instead of the 10 seconds it
 * would otherwise inherit.
 */
package com.ixsafen.voxxblesdk.digital.command

import com.ixsafen.voxxblesdk.digital.PacketEncoder
import com.ixsafen.voxxblesdk.digital.enumerator.CommandType
import com.ixsafen.voxxblesdk.digital.model.BleWriteData
import java.util.concurrent.TimeUnit

class AndroidCompatibilityModeCommand : PingCommand() {
    override var commandTimeout: Long = 8000
    override var commandTimeoutUnit: TimeUnit = TimeUnit.MILLISECONDS

    companion object {
        /**
         * Number of payload bytes written after the type byte.
         */
        const val DATA_SIZE: Int = 30
    }

    override fun getRequestWriteData(): BleWriteData {
            val blankArray = ByteArray(DATA_SIZE)
            (0 until DATA_SIZE).forEach {
                blankArray[it] = 0x00
            }

            return PacketEncoder()
                .writeType(CommandType.PING)
                .writeBytes(blankArray)
                .encode()
                .let { BleWriteData.Single(it) }
        }
}
