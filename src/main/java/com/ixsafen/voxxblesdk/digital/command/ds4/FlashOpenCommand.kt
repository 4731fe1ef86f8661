/*
 * Opens a flash session: sends the FLASH_OPEN type followed by a fixed four-byte payload and
 * completes on a FLASH_OPEN_AKN reply. Any other reply type gives a null result.
 */
package com.ixsafen.voxxblesdk.digital.command.ds4

import com.ixsafen.voxxblesdk.digital.PacketDecoder
import com.ixsafen.voxxblesdk.digital.PacketEncoder
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.TwoWayVoxxDigitalBleCommand
import com.ixsafen.voxxblesdk.digital.enumerator.CommandType
import com.ixsafen.voxxblesdk.digital.model.BleWriteData
import com.ixsafen.voxxblesdk.digital.model.EmptyResponseModel

class FlashOpenCommand : TwoWayVoxxDigitalBleCommand<EmptyResponseModel>() {

    override fun getRequestWriteData(): BleWriteData {
        // -0x18 is written as a signed literal because Kotlin's Byte range is -128..127; it goes
        // out on the wire as 0xE8.
        val payload = arrayListOf<Byte>(0x03, -0x18, 1, 1).toByteArray()
        return BleWriteData.Single(
            PacketEncoder()
                .writeType(CommandType.FLASH_OPEN)
                .writeBytes(payload)
                .encode()
        )
    }

    override fun parsePacketReceivedForResult(packet: ByteArray): VoxxDigitalBleConnection.CommandResult<EmptyResponseModel>? {
        // Unlike SetBaudCommand, this method has no empty-packet check, so the packet goes
        // straight into PacketDecoder.
        return when (PacketDecoder(packet).readResponseType()) {
            CommandType.FLASH_OPEN_AKN -> VoxxDigitalBleConnection.CommandResult.Done(EmptyResponseModel)
            else -> null
        }
    }
}
