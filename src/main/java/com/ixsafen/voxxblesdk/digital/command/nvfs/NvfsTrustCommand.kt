/*
 * Sends a FLASH_NVFS_TRUST packet with no payload and returns the fixed-size value from the
 * completion reply. No acknowledge or error type is handled here, so every response other than
 * FLASH_NVFS_TRUST_COMPLETE gives null.
 */
package com.ixsafen.voxxblesdk.digital.command.nvfs

import com.ixsafen.voxxblesdk.digital.PacketDecoder
import com.ixsafen.voxxblesdk.digital.PacketEncoder
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.enumerator.CommandType
import com.ixsafen.voxxblesdk.digital.exception.PacketException
import com.ixsafen.voxxblesdk.digital.model.BleWriteData
import com.ixsafen.voxxblesdk.digital.model.NvfsTrustResModel

internal class NvfsTrustCommand : BaseNvfsCommand<NvfsTrustResModel>() {

    override fun getRequestWriteData(): BleWriteData {
        return BleWriteData.Single(
            PacketEncoder()
                .writeType(CommandType.FLASH_NVFS_TRUST)
                .encode()
        )
    }

    @Throws(PacketException::class)
    override fun parsePacketReceivedForResult(packet: ByteArray): VoxxDigitalBleConnection.CommandResult<NvfsTrustResModel>? {
        val decoder = PacketDecoder(packet)
        // Only FLASH_NVFS_TRUST_COMPLETE finishes the command; there is no status byte to check
        // before the value.
        return when (val commandType: CommandType = decoder.readResponseType()) {
            CommandType.FLASH_NVFS_TRUST_COMPLETE -> {
                VoxxDigitalBleConnection.CommandResult.Done(
                    NvfsTrustResModel(
                        value = decoder.readBytes(RESPONSE_DATA_SIZE)
                    )
                )
            }

            else -> null
        }
    }

    companion object {
        /**
         * The trust value is always four bytes long.
         */
        private const val RESPONSE_DATA_SIZE = 4
    }
}
