/*
 * Requests remote starter info with a one-byte D2D_FORWARD packet (0x20) and decodes the answer
 * into a BitwriterReadRemoteStarterInfoResModel. Unlike most of the sibling read commands, it sets
 * no commandTimeout, so the value inherited from TwoWayVoxxDigitalBleCommand applies.
 */
package com.ixsafen.voxxblesdk.digital.command.legacy

import com.ixsafen.voxxblesdk.digital.PacketDecoder
import com.ixsafen.voxxblesdk.digital.PacketEncoder
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.TwoWayVoxxDigitalBleCommand
import com.ixsafen.voxxblesdk.digital.enumerator.CommandType
import com.ixsafen.voxxblesdk.digital.exception.PacketException
import com.ixsafen.voxxblesdk.digital.model.BleWriteData
import com.ixsafen.voxxblesdk.digital.model.legacy.BitwriterReadRemoteStarterInfoResModel

class BitwriterReadRemoteStarterInfoCommand : TwoWayVoxxDigitalBleCommand<BitwriterReadRemoteStarterInfoResModel>() {

    override fun getRequestWriteData(): BleWriteData = BleWriteData.Single(PacketEncoder()
        .writeType(CommandType.D2D_FORWARD)
            .writeByte(0x20)
            .encode())

    @Throws(PacketException::class)
    override fun parsePacketReceivedForResult(packet: ByteArray): VoxxDigitalBleConnection.CommandResult<BitwriterReadRemoteStarterInfoResModel>? = packet.run {
        // this@run is the received packet itself, since run makes the packet the receiver.
        val packetIncoming = PacketDecoder(this@run)
        // D2D_FORWARD_AKN only reports that the request was acknowledged; the command ends on
        // D2D_RECEIVE, and every other type returns null.
        when (packetIncoming.readResponseType()) {
            CommandType.D2D_FORWARD_AKN -> VoxxDigitalBleConnection.CommandResult.AcknowledgeReceived()
            CommandType.D2D_RECEIVE -> VoxxDigitalBleConnection.CommandResult.Done(BitwriterReadRemoteStarterInfoResModel(packetIncoming.readBytes()))
            else -> null
        }
    }
}
