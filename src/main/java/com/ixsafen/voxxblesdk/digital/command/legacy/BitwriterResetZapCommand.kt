/*
 * Sends the one-byte command 0xE3 through D2D_FORWARD and treats the forward acknowledgement
 * itself as completion, returning EmptyResponseModel.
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

class BitwriterResetZapCommand : TwoWayVoxxDigitalBleCommand<EmptyResponseModel>() {

    override fun getRequestWriteData(): BleWriteData = BleWriteData.Single(PacketEncoder()
        .writeType(CommandType.D2D_FORWARD)
            .writeByte(0xE3.toByte())
            .encode())

    @Throws(PacketException::class)
    override fun parsePacketReceivedForResult(packet: ByteArray): VoxxDigitalBleConnection.CommandResult<EmptyResponseModel>? = packet.run {
        val packetIncoming = PacketDecoder(this@run)
        when (packetIncoming.readResponseType()) {
            // D2D_FORWARD_AKN ends the command at once instead of reporting AcknowledgeReceived,
            // so no D2D_RECEIVE reply is needed; other types yield null.
            CommandType.D2D_FORWARD_AKN -> VoxxDigitalBleConnection.CommandResult.Done(EmptyResponseModel)
            else -> null
        }
    }
}
