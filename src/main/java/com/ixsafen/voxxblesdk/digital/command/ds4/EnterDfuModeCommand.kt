/*
 * Sends a one-way packet of three fixed raw bytes, with no command type written through writeType,
 * and expects no reply to parse.
 */
package com.ixsafen.voxxblesdk.digital.command.ds4

import com.ixsafen.voxxblesdk.digital.PacketEncoder
import com.ixsafen.voxxblesdk.digital.command.OneWayVoxxDigitalBleCommand
import com.ixsafen.voxxblesdk.digital.model.BleWriteData

internal class EnterDfuModeCommand : OneWayVoxxDigitalBleCommand() {

companion object {
    private const val BYTE_1 = 0x0B
    private const val BYTE_2 = 0x01
    private const val BYTE_3 = 0x00
}

override fun getRequestWriteData(): BleWriteData {
    // The bytes go out in BYTE_1, BYTE_2, BYTE_3 order through writeRaw.
    return BleWriteData.Single(
        PacketEncoder()
            .writeRaw(BYTE_1.toByte())
            .writeRaw(BYTE_2.toByte())
            .writeRaw(BYTE_3.toByte())
            .encode()
    )
}

}
