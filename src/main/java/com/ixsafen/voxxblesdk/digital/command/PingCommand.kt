/*
 * Sends a PING packet with no payload and completes only when a received packet's response type is
 * PING. Packets of any other type return null, so waiting continues. The class is open so that
 * AndroidCompatibilityModeCommand can reuse this parsing with a padded request.
 */
package com.ixsafen.voxxblesdk.digital.command

import com.ixsafen.voxxblesdk.digital.PacketDecoder
import com.ixsafen.voxxblesdk.digital.PacketEncoder
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection.CommandResult
import com.ixsafen.voxxblesdk.digital.enumerator.CommandType
import com.ixsafen.voxxblesdk.digital.model.BleWriteData
import com.ixsafen.voxxblesdk.digital.model.EmptyResponseModel

/**
 * This command checks if the device is still active and ready to receive messages
 */
open class PingCommand : TwoWayVoxxDigitalBleCommand<EmptyResponseModel>() {

    override fun getRequestWriteData(): BleWriteData = PacketEncoder()
            .writeType(CommandType.PING)
            .encode()
            .let { BleWriteData.Single(it) }

    override fun parsePacketReceivedForResult(packet: ByteArray): CommandResult<EmptyResponseModel>? {
        val packetDecoder = PacketDecoder(packet)
        // Only the leading type is read; any bytes after it, such as echoed padding, are ignored.
        val receivedCommand = packetDecoder.readResponseType()

        return if (receivedCommand == CommandType.PING) {
            CommandResult.Done(EmptyResponseModel)
        } else {
            null
        }
    }
}
