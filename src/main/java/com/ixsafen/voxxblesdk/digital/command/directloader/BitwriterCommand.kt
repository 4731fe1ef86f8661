/*
 * Sends a single packet made of just the BITWRITER command type, with no payload after it.
 */
package com.ixsafen.voxxblesdk.digital.command.directloader

import com.ixsafen.voxxblesdk.digital.PacketEncoder
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.TwoWayVoxxDigitalBleCommand
import com.ixsafen.voxxblesdk.digital.enumerator.CommandType
import com.ixsafen.voxxblesdk.digital.model.BleWriteData
import com.ixsafen.voxxblesdk.digital.model.EmptyResponseModel

internal class BitwriterCommand : TwoWayVoxxDigitalBleCommand<EmptyResponseModel>() {

    /**
     * Nothing is written after the type, so the packet holds only what PacketEncoder emits for the
     * type itself.
     */
    override fun getRequestWriteData(): BleWriteData {
        return BleWriteData.Single(
            PacketEncoder()
                .writeType(CommandType.BITWRITER)
                .encode()
        )
    }

    override fun parsePacketReceivedForResult(packet: ByteArray): VoxxDigitalBleConnection.CommandResult<EmptyResponseModel>? {
        return null
    }

}
