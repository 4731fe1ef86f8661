/*
 * Asks a sensor peripheral at the given address and channel for its current level, with Any as
 * sender and an empty payload. It decodes a matching ReadCurrentLevel reply as a single unsigned
 * byte.
 */
package com.ixsafen.voxxblesdk.digital.command.bus.sensor

import com.ixsafen.voxxblesdk.digital.PacketDecoder
import com.ixsafen.voxxblesdk.digital.command.bus.BaseSendBusCommand
import com.ixsafen.voxxblesdk.digital.enumerator.BusAddressId
import com.ixsafen.voxxblesdk.digital.enumerator.BusChannel
import com.ixsafen.voxxblesdk.digital.enumerator.BusCommandType
import com.ixsafen.voxxblesdk.digital.enumerator.BusProtocolId
import com.ixsafen.voxxblesdk.digital.exception.PacketException

internal class ReadBusPeripheralSensitivityCommand (
    target: BusAddressId,
    channel: BusChannel,
) : BaseSendBusCommand<ReadBusPeripheralSensitivityResModel>(
    sender = BusAddressId.Any,
    protocol = BusProtocolId.Sensor,
    destination = target,
    channel = channel,
    commandType = BusCommandType.ReadCurrentLevel,
    additionalData = byteArrayOf()
) {

    @Throws(PacketException::class)
    override fun parseValue(
        responseCommand: BusCommandType,
        decoder: PacketDecoder
    ): ReadBusPeripheralSensitivityResModel? {
        // Replies that resolve to any other command type produce no result.
        if(responseCommand !is BusCommandType.ReadCurrentLevel)
            return null

        // Masking keeps the byte unsigned, in the range 0 to 255; for example, byte 0xC8 (-56 as a
        // signed Byte) becomes 200.
        val value = decoder.readByte().toInt() and 0xFF
        return ReadBusPeripheralSensitivityResModel(value)
    }

}
