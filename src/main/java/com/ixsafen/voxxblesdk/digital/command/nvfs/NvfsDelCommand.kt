/*
 * Deletes one named NVFS variable by sending an NVFS_DEL packet that carries the name as a string.
 * It overrides the inherited timeouts with its own values. The parser treats the acknowledge as an
 * intermediate result and the complete packet as success. An internal-timeout packet or a
 * delete-error packet becomes an exception.
 */
package com.ixsafen.voxxblesdk.digital.command.nvfs

import com.ixsafen.voxxblesdk.digital.NvfsResponseStatus
import com.ixsafen.voxxblesdk.digital.PacketDecoder
import com.ixsafen.voxxblesdk.digital.PacketEncoder
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.enumerator.CommandType
import com.ixsafen.voxxblesdk.digital.exception.NvfsException
import com.ixsafen.voxxblesdk.digital.exception.NvfsInternalTimeoutException
import com.ixsafen.voxxblesdk.digital.exception.PacketException
import com.ixsafen.voxxblesdk.digital.exception.VoxxDigitalBleException
import com.ixsafen.voxxblesdk.digital.model.BleWriteData
import com.ixsafen.voxxblesdk.digital.model.EmptyResponseModel

internal class NvfsDelCommand(private val variable: String) : BaseNvfsCommand<EmptyResponseModel>() {
    /**
     * The overall command timeout is 3, against 1 for the write.
     */
    override var commandTimeout: Long = COMMAND_TIMEOUT_S
    override var writeTimeout: Long = WRITE_TIMEOUT_S

    override fun getRequestWriteData(): BleWriteData {
        return BleWriteData.Single(
            PacketEncoder()
                .writeType(CommandType.NVFS_DEL)
                .writeString(variable)
                .encode()
        )
    }

    @Throws(
        NvfsException::class,
        NvfsInternalTimeoutException::class,
        PacketException::class,
        VoxxDigitalBleException.CommandResultException::class
    )
    override fun parsePacketReceivedForResult(packet: ByteArray): VoxxDigitalBleConnection.CommandResult<EmptyResponseModel>? {
        val decoder = PacketDecoder(packet)
        return when (val commandType: CommandType = decoder.readResponseType()) {
            // The acknowledge only confirms receipt; the command stays open until
            // NVFS_DEL_COMPLETE or an error arrives.
            CommandType.NVFS_DEL_AKN -> VoxxDigitalBleConnection.CommandResult.AcknowledgeReceived()

            CommandType.NVFS_DEL_COMPLETE -> {
                VoxxDigitalBleConnection.CommandResult.Done(EmptyResponseModel)
            }

            // A device-side timeout is raised as its own exception type, separate from the
            // command's own timeouts.
            CommandType.NGMM_INTERNAL_TIMEOUT_ERROR -> throw NvfsInternalTimeoutException()

            CommandType.NVFS_DEL_ERROR -> {
                // readByteOrNull lets an error packet that has no status byte fall through instead
                // of failing the read.
                NvfsResponseStatus.from(
                    byte = decoder.readByteOrNull()
                )?.let {
                    // A recognised status byte is reported as an NvfsException carrying the raw
                    // packet.
                    throw NvfsException(it, packet)
                }

                // This is reached when the status byte is missing or maps to no known status, so
                // the caller still gets the command and packet.
                throw VoxxDigitalBleException.CommandResultException(commandType, this, packet)
            }

            else -> null
        }
    }

    companion object {
        private const val COMMAND_TIMEOUT_S = 3L
        private const val WRITE_TIMEOUT_S = 1L
    }
}
