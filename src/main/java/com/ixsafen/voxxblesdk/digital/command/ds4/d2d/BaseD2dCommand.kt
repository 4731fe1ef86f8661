/*
 * Base for two-way commands that forward a D2D request through the device and wait for its D2D
 * reply. The request is one packet: the D2D_FORWARD type followed by the subclass's requestType id
 * as a byte. Replies are sorted by response type. An acknowledgement is reported as such, and a
 * D2D_RECEIVE packet is passed to the subclass's processD2dPacket for decoding.
 */
package com.ixsafen.voxxblesdk.digital.command.ds4.d2d

import com.ixsafen.voxxblesdk.digital.PacketDecoder
import com.ixsafen.voxxblesdk.digital.PacketEncoder
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.IVoxxDigitalBleCommandResponse
import com.ixsafen.voxxblesdk.digital.command.TwoWayVoxxDigitalBleCommand
import com.ixsafen.voxxblesdk.digital.enumerator.CommandType
import com.ixsafen.voxxblesdk.digital.enumerator.D2dRequestMessageType
import com.ixsafen.voxxblesdk.digital.enumerator.D2dResponseMessageType
import com.ixsafen.voxxblesdk.digital.model.BleWriteData

abstract class BaseD2dCommand<RES: IVoxxDigitalBleCommandResponse> :TwoWayVoxxDigitalBleCommand<RES>() {

    abstract val requestType: D2dRequestMessageType

    abstract val responseType: D2dResponseMessageType

    override fun getRequestWriteData(): BleWriteData {
        return BleWriteData.Single(
            PacketEncoder().writeType(CommandType.D2D_FORWARD)
                    .writeRaw(requestType.id.toByte())
                    .encode()
        )
    }

    override fun parsePacketReceivedForResult(
        packet: ByteArray
    ): VoxxDigitalBleConnection.CommandResult<RES>? {
        val decoder = PacketDecoder(packet)
        // readResponseType has already been called on the decoder when it reaches
        // processD2dPacket, so subclasses read on from the following bytes. Any other response
        // type gives null.
        return when (decoder.readResponseType()) {
            CommandType.D2D_FORWARD_AKN -> {
                VoxxDigitalBleConnection.CommandResult.AcknowledgeReceived()
            }

            CommandType.D2D_RECEIVE -> {
                // A null from processD2dPacket means the packet is not this command's answer, so
                // no Done result is produced.
                processD2dPacket(decoder, packet)?.let { VoxxDigitalBleConnection.CommandResult.Done(it) }
            }
            else -> null
        }
    }

    abstract fun processD2dPacket(
        decoder: PacketDecoder,
        originalPacket : ByteArray
    ): RES?
}
