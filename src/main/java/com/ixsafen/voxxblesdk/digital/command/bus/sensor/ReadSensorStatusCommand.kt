/*
 * Requests status from a bus peripheral, where the caller chooses the protocol and the extra
 * payload. A ReadStatus reply becomes a model holding this command's channel, the first payload
 * byte as status flags, and the bytes readBytes() returns after that.
 */
package com.ixsafen.voxxblesdk.digital.command.bus.sensor

import com.ixsafen.voxxblesdk.digital.PacketDecoder
import com.ixsafen.voxxblesdk.digital.command.bus.BaseSendBusCommand
import com.ixsafen.voxxblesdk.digital.enumerator.BusAddressId
import com.ixsafen.voxxblesdk.digital.enumerator.BusChannel
import com.ixsafen.voxxblesdk.digital.enumerator.BusCommandType
import com.ixsafen.voxxblesdk.digital.enumerator.BusProtocolId
import com.ixsafen.voxxblesdk.digital.exception.PacketException

internal class ReadSensorStatusCommand(
    protocol: BusProtocolId,
    target: BusAddressId,
    channel: BusChannel,
    additionalData: ByteArray
) : BaseSendBusCommand<ReadSensorStatusResModel>(
    sender = BusAddressId.Any,
    protocol = protocol,
    destination = target,
    channel = channel,
    commandType = BusCommandType.ReadStatus,
    additionalData = additionalData
) {

    @Throws(PacketException::class)
    override fun parseValue(
        responseCommand: BusCommandType,
        decoder: PacketDecoder
    ): ReadSensorStatusResModel? {
        // Any other resolved response type yields null and no result.
        if(responseCommand !is BusCommandType.ReadStatus) {
            return null
        }

        // The first byte after the header carries the status flag bits that
        // ReadSensorStatusResModel decodes into its report.
        val statusData = decoder.readByte()
        val value = decoder.readBytes()
        // The channel comes from this command rather than the reply; the base class has already
        // checked that the two match.
        return ReadSensorStatusResModel(
            channel = channel,
            statusData = statusData,
            value = value
        )
    }

}
