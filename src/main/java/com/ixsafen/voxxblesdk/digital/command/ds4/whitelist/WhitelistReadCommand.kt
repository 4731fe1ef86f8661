/*
 * Reads the whole whitelist. The request is just the WHITELIST_READS type, and a
 * WHITELIST_ROWDATAS reply is cut into 26-byte rows. Each row is decoded into a
 * WhitelistTrustedDevice and gathered in one builder kept by the instance. getRequestWriteData
 * clears that builder, so it must run before each read if the result is to hold only that read's
 * rows.
 */
package com.ixsafen.voxxblesdk.digital.command.ds4.whitelist

import com.ixsafen.voxxblesdk.digital.PacketDecoder
import com.ixsafen.voxxblesdk.digital.PacketEncoder
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.TwoWayVoxxDigitalBleCommand
import com.ixsafen.voxxblesdk.digital.enumerator.CommandType
import com.ixsafen.voxxblesdk.digital.model.BleWriteData
import com.ixsafen.voxxblesdk.digital.model.ds4.whitelist.WhitelistReadResModel
import com.ixsafen.voxxblesdk.digital.model.ds4.whitelist.WhitelistTrustedDevice

/**
 * BLE command used to interact with the whitelist and read
 * devices that are whitelisted to pair.
 */
class WhitelistReadCommand :
    TwoWayVoxxDigitalBleCommand<WhitelistReadResModel>() {

    private val builder by lazy { WhitelistReadResModel.Builder() }

    override fun getRequestWriteData(): BleWriteData {
        builder.clear()
        return BleWriteData.Single(
            PacketEncoder().writeType(CommandType.WHITELIST_READS)
                .encode()
        )
    }

    override fun parsePacketReceivedForResult(
        packet: ByteArray
    ): VoxxDigitalBleConnection.CommandResult<WhitelistReadResModel>? {
        val decoder = PacketDecoder(packet)
        return when (decoder.readResponseType()) {
            CommandType.WHITELIST_ROWDATAS -> {
                // Each pass takes one row, and the loop stops once decoder.size is under 26. A
                // tail shorter than a row is not decoded, and a reply with no full row still
                // completes the command.
                while (decoder.size >= 26) { // 26 is the size of one whitelist row data
                    builder.addDevice(
                        WhitelistTrustedDevice.decode(decoder.readBytes(26))
                    )
                }
                VoxxDigitalBleConnection.CommandResult.Done(builder.build())
            }
            else -> null
        }
    }
}
