/*
 * Asks a remote unit for its IC part number through a D2D_FORWARD packet and turns the reply into
 * a BitwriterReadICPartNumberResModel. getRequestWriteData builds the single request packet.
 * parsePacketReceivedForResult is fed each incoming packet: it reports the forward acknowledgement
 * first and finishes on a D2D_RECEIVE packet.
 */
package com.ixsafen.voxxblesdk.digital.command.legacy

import com.ixsafen.voxxblesdk.digital.PacketDecoder
import com.ixsafen.voxxblesdk.digital.PacketEncoder
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.TwoWayVoxxDigitalBleCommand
import com.ixsafen.voxxblesdk.digital.enumerator.CommandType
import com.ixsafen.voxxblesdk.digital.exception.PacketException
import com.ixsafen.voxxblesdk.digital.model.BleWriteData
import com.ixsafen.voxxblesdk.digital.model.legacy.BitwriterReadICPartNumberResModel

class BitwriterReadICPartNumberCommand : TwoWayVoxxDigitalBleCommand<BitwriterReadICPartNumberResModel>() {

    /**
     * The four bytes after the type match BitwriterReadSoftwareVersionCommand except the third,
     * which is 0x08 here and 0x07 there.
     */
    override fun getRequestWriteData(): BleWriteData = BleWriteData.Single(PacketEncoder()
            .writeType(CommandType.D2D_FORWARD)
            .writeByte(0x2B)
            .writeByte(0x52)
            .writeByte(0x08)
            .writeByte(0xEF.toByte())
            .encode())

    override var commandTimeout: Long = 3

    @Throws(PacketException::class)
    override fun parsePacketReceivedForResult(packet: ByteArray): VoxxDigitalBleConnection.CommandResult<BitwriterReadICPartNumberResModel>? = packet.run {
        val packetIncoming = PacketDecoder(this@run)
        // Any response type other than the two below yields null rather than a result or an
        // exception.
        when (packetIncoming.readResponseType()) {
            CommandType.D2D_FORWARD_AKN -> VoxxDigitalBleConnection.CommandResult.AcknowledgeReceived()
            CommandType.D2D_RECEIVE -> VoxxDigitalBleConnection.CommandResult.Done(BitwriterReadICPartNumberResModel(packetIncoming.readBytes()))
            else -> null
        }
    }
}
