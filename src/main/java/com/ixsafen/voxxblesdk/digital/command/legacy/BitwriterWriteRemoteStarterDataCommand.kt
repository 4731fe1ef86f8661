/*
 * Writes remote starter data for a chosen transmitter, sending 0x57 followed by the caller's bytes
 * with the first byte replaced by the transmitter number. Like BitwriterResetZapCommand, it
 * completes as soon as D2D_FORWARD_AKN arrives.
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

class BitwriterWriteRemoteStarterDataCommand(val transmitter:Int, val data: ByteArray) : TwoWayVoxxDigitalBleCommand<EmptyResponseModel>() {

    override fun getRequestWriteData(): BleWriteData {
        // toMutableList copies the array, so the caller's data keeps its original first byte; from
        // here on, this local name shadows the property.
        val data = data.toMutableList()
        // data must hold at least one byte, because an empty array makes this index assignment
        // throw IndexOutOfBoundsException; toByte keeps only the low 8 bits, so transmitter 258
        // becomes 2.
        data[0] = transmitter.toByte() //first byte carries the transmitter
        return BleWriteData.Single(PacketEncoder()
            .writeType(CommandType.D2D_FORWARD)
                .writeByte(0x57)
                .writeBytes(data.toByteArray())
                .encode())
    }

    @Throws(PacketException::class)
    override fun parsePacketReceivedForResult(packet: ByteArray): VoxxDigitalBleConnection.CommandResult<EmptyResponseModel>? = packet.run {
        val packetIncoming = PacketDecoder(this@run)
        when (packetIncoming.readResponseType()) {
            CommandType.D2D_FORWARD_AKN -> VoxxDigitalBleConnection.CommandResult.Done(EmptyResponseModel)
            else -> null
        }
    }
}
