/*
 * Writes the given level bytes to a sensor peripheral as MainModule using WriteCurrentLevel. It
 * returns the level from a reply only when fromResponse resolves that reply to ReadCurrentLevel.
 */
package com.ixsafen.voxxblesdk.digital.command.bus.sensor

import com.ixsafen.voxxblesdk.digital.PacketDecoder
import com.ixsafen.voxxblesdk.digital.command.bus.BaseSendBusCommand
import com.ixsafen.voxxblesdk.digital.enumerator.BusAddressId
import com.ixsafen.voxxblesdk.digital.enumerator.BusChannel
import com.ixsafen.voxxblesdk.digital.enumerator.BusCommandType
import com.ixsafen.voxxblesdk.digital.enumerator.BusProtocolId
import com.ixsafen.voxxblesdk.digital.exception.PacketException

internal class WriteSensorSensitivityCommand(
    target: BusAddressId,
    channel: BusChannel,
    value: ByteArray
) : BaseSendBusCommand<ReadBusPeripheralSensitivityResModel>(
    sender = BusAddressId.MainModule,
    protocol = BusProtocolId.Sensor,
    destination = target,
    channel = channel,
    commandType = BusCommandType.WriteCurrentLevel,
    additionalData = value
) {

    @Throws(PacketException::class)
    override fun parseValue(
        responseCommand: BusCommandType,
        decoder: PacketDecoder
    ): ReadBusPeripheralSensitivityResModel? {
        // Only a reply resolved to ReadCurrentLevel produces a result, so the returned model
        // reports the level read back from the reply.
        if(responseCommand !is BusCommandType.ReadCurrentLevel)
            return null

        // Masking yields an unsigned value from 0 to 255; for example, byte 0xFF becomes 255
        // rather than -1.
        val value = decoder.readByte().toInt() and 0xFF
        return ReadBusPeripheralSensitivityResModel(value)
    }

}
