/*
 * Sends a 40-byte authentication signature to the device and waits for its completion reply. The
 * signature is checked at construction and then written into a FLASH_NVFS_AUTHSIG packet with a
 * one-byte length prefix. The parser ignores every reply except FLASH_NVFS_AUTHSIG_COMPLETE. That
 * reply finishes the command only when its status byte maps to SUCCESS.
 */
package com.ixsafen.voxxblesdk.digital.command.nvfs

import com.ixsafen.voxxblesdk.digital.NvfsResponseStatus
import com.ixsafen.voxxblesdk.digital.PacketDecoder
import com.ixsafen.voxxblesdk.digital.PacketEncoder
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.enumerator.CommandType
import com.ixsafen.voxxblesdk.digital.exception.NvfsException
import com.ixsafen.voxxblesdk.digital.exception.PacketException
import com.ixsafen.voxxblesdk.digital.model.BleWriteData
import com.ixsafen.voxxblesdk.digital.model.EmptyResponseModel

internal class NvfsAuthCommand(private val authenticationSignature: ByteArray) : BaseNvfsCommand<EmptyResponseModel>() {

    init {
        // check throws IllegalStateException when the object is built, so a 39- or 41-byte
        // signature never reaches the encoder.
        check(authenticationSignature.size == AUTHENTICATION_SIGNATURE_EXPECTED_BYTE_COUNT) {
            "Authentication signature must be $AUTHENTICATION_SIGNATURE_EXPECTED_BYTE_COUNT bytes long, got [${authenticationSignature.size}]."
        }
    }

    override fun getRequestWriteData(): BleWriteData {
        return BleWriteData.Single(
            PacketEncoder()
                .writeType(CommandType.FLASH_NVFS_AUTHSIG)
                .writeData(
                    bytes = authenticationSignature,
                    dataLengthSize = PacketEncoder.DataLengthSize.ONE_BYTE
                )
                .encode()
        )
    }

    @Throws(NvfsException::class, PacketException::class)
    override fun parsePacketReceivedForResult(packet: ByteArray): VoxxDigitalBleConnection.CommandResult<EmptyResponseModel>? {
        val decoder = PacketDecoder(packet)
        // Any other response type returns null, so that packet gives this command no result.
        return when (val commandType: CommandType = decoder.readResponseType()) {
            CommandType.FLASH_NVFS_AUTHSIG_COMPLETE -> {
                // from can return null for an unknown byte; null also fails the SUCCESS comparison
                // below, so unknown statuses throw NvfsException as well.
                val status: NvfsResponseStatus? = NvfsResponseStatus.from(decoder.readByte())

                if (status != NvfsResponseStatus.SUCCESS) {
                    throw NvfsException(status, packet)
                }

                // Success carries no payload, so completion is reported with the shared
                // EmptyResponseModel.
                VoxxDigitalBleConnection.CommandResult.Done(EmptyResponseModel)
            }

            else -> null
        }
    }

    companion object {
        /**
         * The same constant is used by the init check and its error message.
         */
        private const val AUTHENTICATION_SIGNATURE_EXPECTED_BYTE_COUNT = 40
    }
}
