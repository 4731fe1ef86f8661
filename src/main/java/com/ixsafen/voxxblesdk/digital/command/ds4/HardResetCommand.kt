/*
 * Sends a one-way packet that holds only the HARD_RESET command type, and parses no reply.
 */
package com.ixsafen.voxxblesdk.digital.command.ds4

import com.ixsafen.voxxblesdk.digital.PacketEncoder
import com.ixsafen.voxxblesdk.digital.command.OneWayVoxxDigitalBleCommand
import com.ixsafen.voxxblesdk.digital.enumerator.CommandType
import com.ixsafen.voxxblesdk.digital.model.BleWriteData

internal class HardResetCommand : OneWayVoxxDigitalBleCommand() {

override fun getRequestWriteData(): BleWriteData {
    return BleWriteData.Single(
        PacketEncoder()
            .writeType(CommandType.HARD_RESET)
            .encode()
    )
}

}
