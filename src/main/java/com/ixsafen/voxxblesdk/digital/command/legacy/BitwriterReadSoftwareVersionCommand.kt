/*
 * Reads the software version of a remote unit and returns it as a
 * BitwriterReadSoftwareVersionResModel. It shares the four-byte request layout of
 * BitwriterReadICPartNumberCommand and differs only in the third byte, 0x07. Replies are parsed
 * the same way: an acknowledgement first, then a D2D_RECEIVE packet whose bytes become the model.
 */
package com.ixsafen.voxxblesdk.digital.command.legacy

import com.ixsafen.voxxblesdk.digital.PacketDecoder
import com.ixsafen.voxxblesdk.digital.PacketEncoder
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.TwoWayVoxxDigitalBleCommand
import com.ixsafen.voxxblesdk.digital.enumerator.CommandType
import com.ixsafen.voxxblesdk.digital.exception.PacketException
import com.ixsafen.voxxblesdk.digital.model.BleWriteData
import com.ixsafen.voxxblesdk.digital.model.legacy.BitwriterReadSoftwareVersionResModel

class BitwriterReadSoftwareVersionCommand : TwoWayVoxxDigitalBleCommand<BitwriterReadSoftwareVersionResModel>() {

    override fun getRequestWriteData(): BleWriteData = BleWriteData.Single(PacketEncoder()
            .writeType(CommandType.D2D_FORWARD)
            .writeByte(0x2B)
            .writeByte(0x52)
            .writeByte(0x07)
            .writeByte(0xEF.toByte())
            .encode())

    /**
     * This is set to 3, like the other read commands that override it; because it is a var, it can
     * be changed per instance.
     */
    override var commandTimeout: Long = 3

    /**
     * The annotation exposes PacketException to Java callers as a checked exception.
     */
    @Throws(PacketException::class)
    override fun parsePacketReceivedForResult(packet: ByteArray): VoxxDigitalBleConnection.CommandResult<BitwriterReadSoftwareVersionResModel>? = packet.run {
        val packetIncoming = PacketDecoder(this@run)
        when (packetIncoming.readResponseType()) {
            CommandType.D2D_FORWARD_AKN -> VoxxDigitalBleConnection.CommandResult.AcknowledgeReceived()
            CommandType.D2D_RECEIVE -> VoxxDigitalBleConnection.CommandResult.Done(BitwriterReadSoftwareVersionResModel(packetIncoming.readBytes()))
            else -> null
        }
    }
}
