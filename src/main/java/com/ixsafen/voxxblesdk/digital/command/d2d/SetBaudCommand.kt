/*
 * Builds the request that sets the link baud rate from a Baud value and finishes once the device
 * acknowledges it. The request is one packet carrying the D2D_SET_BAUD type and one baud byte, and
 * only a D2D_SET_BAUD_AKN reply completes the command.
 */
package com.ixsafen.voxxblesdk.digital.command.d2d

import com.ixsafen.voxxblesdk.digital.PacketDecoder
import com.ixsafen.voxxblesdk.digital.PacketEncoder
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.TwoWayVoxxDigitalBleCommand
import com.ixsafen.voxxblesdk.digital.enumerator.Baud
import com.ixsafen.voxxblesdk.digital.enumerator.CommandType
import com.ixsafen.voxxblesdk.digital.model.BleWriteData
import com.ixsafen.voxxblesdk.digital.model.EmptyResponseModel

internal class SetBaudCommand(private val baud: Baud) : TwoWayVoxxDigitalBleCommand<EmptyResponseModel>() {

companion object {
    /**
     * Public constant on the companion, readable without an instance; this class does not use it
     * itself.
     */
    const val DEFAULT_DELAY_AFTER_BAUD_MS = 1500L
}

override fun getRequestWriteData(): BleWriteData {
    return BleWriteData.Single(
        PacketEncoder()
            .writeType(CommandType.D2D_SET_BAUD)
            .writeByte(baud.value.toByte())
            .encode()
    )
}

override fun parsePacketReceivedForResult(packet: ByteArray): VoxxDigitalBleConnection.CommandResult<EmptyResponseModel>? {
    // An empty packet is rejected before any PacketDecoder is built.
    if (packet.isEmpty()) {
        return null
    }
    return when (PacketDecoder(packet).readResponseType()) {
        CommandType.D2D_SET_BAUD_AKN -> VoxxDigitalBleConnection.CommandResult.Done(EmptyResponseModel)
        else -> null
    }
}

}
