/*
 * Builds one packet holding only the BLE_DONE type with no payload. Because the command is
 * one-way, the first received packet completes it.
 */
package com.ixsafen.voxxblesdk.digital.command

import com.ixsafen.voxxblesdk.digital.PacketEncoder
import com.ixsafen.voxxblesdk.digital.enumerator.CommandType
import com.ixsafen.voxxblesdk.digital.model.BleWriteData

class BleDoneCommand : OneWayVoxxDigitalBleCommand() {

    override fun getRequestWriteData(): BleWriteData = BleWriteData.Single(
            PacketEncoder()
                .writeType(CommandType.BLE_DONE)
                .encode()
        )

}
