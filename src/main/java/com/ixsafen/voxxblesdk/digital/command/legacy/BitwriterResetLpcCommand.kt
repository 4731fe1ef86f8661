/*
 * Sends a reset request and completes only when a RESET_CPU_DONE response arrives, with
 * EmptyResponseModel as the result. The request bytes are first gathered in a ByteArrayBuffer.
 * They are then read back out with readAll and passed to PacketEncoder as raw bytes.
 */
package com.ixsafen.voxxblesdk.digital.command.legacy

import com.ixsafen.voxxblesdk.digital.PacketDecoder
import com.ixsafen.voxxblesdk.digital.PacketEncoder
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.TwoWayVoxxDigitalBleCommand
import com.ixsafen.voxxblesdk.digital.enumerator.CommandType
import com.ixsafen.voxxblesdk.digital.exception.PacketException
import com.ixsafen.voxxblesdk.digital.model.BleWriteData
import com.ixsafen.voxxblesdk.digital.model.EmptyResponseModel
import com.ixsafen.voxxbyteutils.buffer.ByteArrayBuffer

class BitwriterResetLpcCommand : TwoWayVoxxDigitalBleCommand<EmptyResponseModel>() {

    /**
     * Unlike the forward commands, this one makes no writeType call; 0x04, 0x0C and 0 are written
     * as plain bytes, in that order.
     */
    override fun getRequestWriteData(): BleWriteData = ByteArrayBuffer().apply {
        writeByte(0x04)
        writeByte(0x0C)
        writeByte(0)
    }.readAll().run {
        BleWriteData.Single(PacketEncoder()
                .writeBytes(this@run)
                .encode())
    }

    @Throws(PacketException::class)
    override fun parsePacketReceivedForResult(packet: ByteArray): VoxxDigitalBleConnection.CommandResult<EmptyResponseModel>? = packet.run {
        val packetIncoming = PacketDecoder(this@run)
        // There is no acknowledgement step here: every type except RESET_CPU_DONE gives null,
        // D2D_FORWARD_AKN included.
        when (packetIncoming.readResponseType()) {
            CommandType.RESET_CPU_DONE -> VoxxDigitalBleConnection.CommandResult.Done(EmptyResponseModel)
            else -> null
        }
    }

}
