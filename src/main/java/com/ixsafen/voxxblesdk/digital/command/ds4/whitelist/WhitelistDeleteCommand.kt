/*
 * Deletes one whitelist entry. The request is the WHITELIST_DELETE1 type followed by the entry
 * index as a single byte. A reply carrying the same type completes the command with
 * EmptyResponseModel, and any other type gives null.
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
 * BLE command used to interact with the whitelist and delete the device at the given index.
 */
class WhitelistDeleteCommand(val index: Int) :
    TwoWayVoxxDigitalBleCommand<EmptyResponseModel>() {
    override fun getRequestWriteData(): BleWriteData {
        return BleWriteData.Single(
            PacketEncoder().writeType(CommandType.WHITELIST_DELETE1)
                .writeRaw((index and 0xFF).toByte())
                .encode()
        )
    }

    override fun parsePacketReceivedForResult(
        packet: ByteArray
    ): VoxxDigitalBleConnection.CommandResult<EmptyResponseModel>? {
        val decoder = PacketDecoder(packet)
        return when (decoder.readResponseType()) {
            CommandType.WHITELIST_DELETE1 -> {
                VoxxDigitalBleConnection.CommandResult.Done(EmptyResponseModel)
            }
            else -> null
        }
    }

}
