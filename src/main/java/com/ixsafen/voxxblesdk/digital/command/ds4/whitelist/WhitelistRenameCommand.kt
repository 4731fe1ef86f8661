/*
 * Renames one whitelist entry. The request writes the WHITELIST_NAME1 type, the index byte, four
 * attribute bytes and the name. A reply of the same type counts as completion with
 * EmptyResponseModel.
 */
package com.ixsafen.voxxblesdk.digital.command.ds4.whitelist

import com.ixsafen.voxxblesdk.digital.PacketDecoder
import com.ixsafen.voxxblesdk.digital.PacketEncoder
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.TwoWayVoxxDigitalBleCommand
import com.ixsafen.voxxblesdk.digital.enumerator.CommandType
import com.ixsafen.voxxblesdk.digital.model.BleWriteData
import com.ixsafen.voxxblesdk.digital.model.EmptyResponseModel

/**
 * BLE command used to interact with the whitelist and rename device.
 */
class WhitelistRenameCommand(
    val index: Int,
    val name: String
) : TwoWayVoxxDigitalBleCommand<EmptyResponseModel>() {

    override fun getRequestWriteData(): BleWriteData {
        // The index is masked to its low 8 bits, so 300 becomes 44. The name is cut to its first
        // 13 characters before it is written, so "Passenger Door Left" is sent as "Passenger Doo".
        return BleWriteData.Single(
            PacketEncoder().writeType(CommandType.WHITELIST_NAME1)
                .writeRaw((index and 0xFF).toByte())
                .writeBytes(DEFAULT_ATTRIBUTES)
                .writeStringForData(name.take(13))
                .encode()
        )
    }

    override fun parsePacketReceivedForResult(
        packet: ByteArray
    ): VoxxDigitalBleConnection.CommandResult<EmptyResponseModel>? {
        val decoder = PacketDecoder(packet)
        return when (decoder.readResponseType()) {
            CommandType.WHITELIST_NAME1 -> {
                VoxxDigitalBleConnection.CommandResult.Done(EmptyResponseModel)
            }
            else -> null
        }
    }

    companion object {
        /**
         * These four zero bytes go between the index and the name on every rename. The array is
         * shared by all instances, so it must not be modified.
         */
        private val DEFAULT_ATTRIBUTES = byteArrayOf(0x00, 0x00, 0x00, 0x00)
    }

}
