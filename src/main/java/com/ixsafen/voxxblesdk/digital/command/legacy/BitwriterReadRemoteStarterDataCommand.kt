/*
 * Reads remote starter data over the forward channel and wraps the reply bytes in a
 * BitwriterReadRemoteStarterDataResModel. The request is one D2D_FORWARD packet carrying the
 * single byte 0x51. Replies go through the same two steps as the other read commands: an
 * acknowledgement first, then a D2D_RECEIVE packet that completes the command.
 */
package com.ixsafen.voxxblesdk.digital.command.legacy

import com.ixsafen.voxxblesdk.digital.PacketDecoder
import com.ixsafen.voxxblesdk.digital.PacketEncoder
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.TwoWayVoxxDigitalBleCommand
import com.ixsafen.voxxblesdk.digital.enumerator.CommandType
import com.ixsafen.voxxblesdk.digital.exception.PacketException
import com.ixsafen.voxxblesdk.digital.model.BleWriteData
import com.ixsafen.voxxblesdk.digital.model.legacy.BitwriterReadRemoteStarterDataResModel

class BitwriterReadRemoteStarterDataCommand : TwoWayVoxxDigitalBleCommand<BitwriterReadRemoteStarterDataResModel>() {

    override fun getRequestWriteData(): BleWriteData = BleWriteData.Single(PacketEncoder()
            .writeType(CommandType.D2D_FORWARD)
            .writeByte(0x51)
            .encode())

    /**
     * This var replaces the base default with 3 and can still be reassigned on an instance.
     */
    override var commandTimeout: Long = 3

    @Throws(PacketException::class)
    override fun parsePacketReceivedForResult(packet: ByteArray): VoxxDigitalBleConnection.CommandResult<BitwriterReadRemoteStarterDataResModel>? = packet.run {
        val packetIncoming = PacketDecoder(this@run)
        when (packetIncoming.readResponseType()) {
            CommandType.D2D_FORWARD_AKN -> VoxxDigitalBleConnection.CommandResult.AcknowledgeReceived()
            // The result model is built from whatever readBytes returns once the response type has
            // been read.
            CommandType.D2D_RECEIVE -> VoxxDigitalBleConnection.CommandResult.Done(BitwriterReadRemoteStarterDataResModel(packetIncoming.readBytes()))
            else -> null
        }
    }

}
