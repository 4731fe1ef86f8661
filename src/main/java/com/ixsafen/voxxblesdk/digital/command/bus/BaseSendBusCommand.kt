/*
 * Builds request packets for commands sent over a device bus and picks out the replies meant for
 * them. getRequestWriteData writes an MP_FORWARD packet: five header bytes (sender, protocol,
 * destination, channel, request command) followed by the subclass's additionalData, sent as a
 * single write. Each incoming packet goes to parsePacketReceivedForResult, which handles only
 * MP_RESPONSE packets. processMpResponse then reads a five-byte header in the same order and
 * checks it against this command's fields. Only after that does the subclass's parseValue read the
 * payload. A null at any stage means the packet produced no result for this command.
 */
package com.ixsafen.voxxblesdk.digital.command.bus

import com.ixsafen.voxxblesdk.digital.PacketDecoder
import com.ixsafen.voxxblesdk.digital.PacketEncoder
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.IVoxxDigitalBleCommandResponse
import com.ixsafen.voxxblesdk.digital.command.TwoWayVoxxDigitalBleCommand
import com.ixsafen.voxxblesdk.digital.enumerator.BusAddressId
import com.ixsafen.voxxblesdk.digital.enumerator.BusChannel
import com.ixsafen.voxxblesdk.digital.enumerator.BusCommandType
import com.ixsafen.voxxblesdk.digital.enumerator.BusProtocolId
import com.ixsafen.voxxblesdk.digital.enumerator.CommandType
import com.ixsafen.voxxblesdk.digital.exception.PacketException
import com.ixsafen.voxxblesdk.digital.model.BleWriteData
import com.ixsafen.voxxbyteutils.ext.printableString

import timber.log.Timber

/**
 * Subclasses fix the header fields through the constructor and implement parseValue for their
 * result type R.
 */
internal abstract class BaseSendBusCommand<R : IVoxxDigitalBleCommandResponse>(
    val sender: BusAddressId = BusAddressId.MainModule,
    val protocol: BusProtocolId,
    val destination: BusAddressId,
    val channel: BusChannel,
    val commandType: BusCommandType,
    val additionalData: ByteArray
) : TwoWayVoxxDigitalBleCommand<R>() {

    /**
     * The header byte order here must match the order processMpResponse reads back from replies.
     */
    override fun getRequestWriteData(): BleWriteData {
        return PacketEncoder()
            .writeType(CommandType.MP_FORWARD)
            .writeBytes(
                sender.value,
                protocol.value,
                destination.value,
                channel.value,
                commandType.requestValue
            )
            .writeBytes(additionalData)
            .encode().apply {
                Timber.d("XPTO-Writting: ${this.printableString()}")
            }.let { BleWriteData.Single(it) }
    }

    /**
     * Called with the decoder positioned just after the five header bytes; returning null rejects
     * the reply.
     */
    @Throws(PacketException::class)
    abstract fun parseValue(responseCommand: BusCommandType, decoder: PacketDecoder) : R?

    @Throws(PacketException::class)
    private fun processMpResponse(decoder: PacketDecoder): R? {
        // MIN_DATA_SIZE is 5, one for each header byte read below; a smaller packet yields null
        // instead of being read.
        if(decoder.size < MIN_DATA_SIZE) {
            return null
        }

        val receivedSender = BusAddressId.from(decoder.readByte())
        val receivedProtocol = BusProtocolId.from(decoder.readByte())
        val receivedReceiver = BusAddressId.from(decoder.readByte())
        val receivedChannel = BusChannel.from(decoder.readByte())
        val responseCommandByte = decoder.readByte()
        // A reply must come from the device this command addressed, so its sender is compared with
        // our destination; the receiver byte is read but not compared.
        if(receivedSender.value != destination.value || receivedProtocol.value != protocol.value || receivedChannel.value != channel.value) {
            return null
        }

        // The response command is resolved from our request value together with the received byte,
        // and subclasses accept or reject it by type.
        val responseCommand = BusCommandType.fromResponse(commandType.requestValue, responseCommandByte)

        return parseValue(responseCommand, decoder)
    }

    @Throws(PacketException::class)
    override fun parsePacketReceivedForResult(packet: ByteArray): VoxxDigitalBleConnection.CommandResult<R>? {
        PacketDecoder(packet).let {
            // Packets of any other type fall through to the null at the end.
            if(it.readResponseType() == CommandType.MP_RESPONSE) {
                Timber.d("XPTO - Received MP_RESPONSE -> ${packet.printableString()}")
                // A successful parse is wrapped as Done; a null from processMpResponse is passed
                // on as null.
                return processMpResponse(it).let { parsedObj ->
                    if(parsedObj == null) {
                        null
                    } else {
                        VoxxDigitalBleConnection.CommandResult.Done(parsedObj)
                    }
                }
            }

            return null
        }
    }

    companion object {
        const val MIN_DATA_SIZE = 5
    }
}
