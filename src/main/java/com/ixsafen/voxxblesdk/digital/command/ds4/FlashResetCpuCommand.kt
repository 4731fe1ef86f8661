/*
 * Asks the device to reset its CPU. The request carries RESET_CPU_REQUEST and one raw zero byte,
 * and the command completes only on a RESET_CPU_DONE reply.
 */
package com.ixsafen.voxxblesdk.digital.command.ds4

import com.ixsafen.voxxblesdk.digital.PacketDecoder
import com.ixsafen.voxxblesdk.digital.PacketEncoder
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.TwoWayVoxxDigitalBleCommand
import com.ixsafen.voxxblesdk.digital.enumerator.CommandType
import com.ixsafen.voxxblesdk.digital.model.BleWriteData
import com.ixsafen.voxxblesdk.digital.model.EmptyResponseModel

internal class FlashResetCpuCommand : TwoWayVoxxDigitalBleCommand<EmptyResponseModel>() {

override fun getRequestWriteData(): BleWriteData {
    return BleWriteData.Single(
        PacketEncoder()
            .writeType(CommandType.RESET_CPU_REQUEST)
            .writeRaw(0)
            .encode()
    )
}

override fun parsePacketReceivedForResult(packet: ByteArray): VoxxDigitalBleConnection.CommandResult<EmptyResponseModel>? {
    // Every other response type gives null, so that packet produces no result for this command.
    return when (PacketDecoder(packet).readResponseType()) {
        CommandType.RESET_CPU_DONE -> VoxxDigitalBleConnection.CommandResult.Done(EmptyResponseModel)
        else -> null
    }
}

}
