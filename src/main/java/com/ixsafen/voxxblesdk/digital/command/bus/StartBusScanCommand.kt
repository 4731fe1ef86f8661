/*
 * Sends a one-way MP_FORWARD packet holding only three header bytes: Auto as sender, the Bus
 * protocol, and Any as destination, with no channel, command byte or payload, and parses no reply.
 */
package com.ixsafen.voxxblesdk.digital.command.bus

import com.ixsafen.voxxblesdk.digital.PacketEncoder
import com.ixsafen.voxxblesdk.digital.command.OneWayVoxxDigitalBleCommand
import com.ixsafen.voxxblesdk.digital.enumerator.BusAddressId
import com.ixsafen.voxxblesdk.digital.enumerator.BusProtocolId
import com.ixsafen.voxxblesdk.digital.enumerator.CommandType
import com.ixsafen.voxxblesdk.digital.model.BleWriteData

internal class StartBusScanCommand : OneWayVoxxDigitalBleCommand() {

    override fun getRequestWriteData(): BleWriteData {
        return PacketEncoder()
            .writeType(CommandType.MP_FORWARD)
            .writeBytes(
                BusAddressId.Auto.value,
                BusProtocolId.Bus.value,
                BusAddressId.Any.value
            )
            .encode()
            .let { BleWriteData.Single(it) }
    }

}
