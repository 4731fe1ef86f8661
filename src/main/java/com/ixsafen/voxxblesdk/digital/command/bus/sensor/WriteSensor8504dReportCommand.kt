/*
 * Sends SetReportMode to a sensor peripheral with Any as sender. The payload is the report byte
 * followed by any optional bytes, for example report 0x05 with optionalData {0x01} sends {0x05,
 * 0x01}. A SetReportMode reply yields EmptyResponseModel without reading any payload.
 */
package com.ixsafen.voxxblesdk.digital.command.bus.sensor

import com.ixsafen.voxxblesdk.digital.PacketDecoder
import com.ixsafen.voxxblesdk.digital.command.bus.BaseSendBusCommand
import com.ixsafen.voxxblesdk.digital.enumerator.BusAddressId
import com.ixsafen.voxxblesdk.digital.enumerator.BusChannel
import com.ixsafen.voxxblesdk.digital.enumerator.BusCommandType
import com.ixsafen.voxxblesdk.digital.enumerator.BusProtocolId
import com.ixsafen.voxxblesdk.digital.model.EmptyResponseModel

internal class WriteSensor8504dReportCommand(
    target: BusAddressId,
    channel: BusChannel,
    reportData: Byte,
    optionalData: ByteArray = byteArrayOf()
) : BaseSendBusCommand<EmptyResponseModel>(
    sender = BusAddressId.Any,
    protocol = BusProtocolId.Sensor,
    destination = target,
    channel = channel,
    commandType = BusCommandType.SetReportMode,
    additionalData = byteArrayOf(reportData) + optionalData
) {

    override fun parseValue(
        responseCommand: BusCommandType,
        decoder: PacketDecoder
    ): EmptyResponseModel? {
        // Replies that resolve to other command types yield null and no result.
        if(responseCommand !is BusCommandType.SetReportMode) {
            return null
        }

        return EmptyResponseModel
    }

}
