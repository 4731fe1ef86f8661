/*
 * Reads one named NVFS variable by sending an NVFS_RD packet carrying the name, then decodes the
 * value from the completion reply. The isSystem flag selects between two completion layouts. A
 * system reply starts with a status byte followed by the data. A non-system reply is taken as raw
 * bytes with no status. Internal-timeout and read-error packets are turned into exceptions, and
 * unrelated packets return null.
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
import com.ixsafen.voxxblesdk.digital.model.NvfsReadResponseModel

internal class NvfsReadCommand(private val variable: String, private val isSystem: Boolean = true) : BaseNvfsCommand<NvfsReadResponseModel>() {

    /**
     * Only the variable name is sent; the isSystem flag changes parsing, never the request.
     */
    override fun getRequestWriteData(): BleWriteData {
        return BleWriteData.Single(
            PacketEncoder()
                .writeType(CommandType.NVFS_RD)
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
    override fun parsePacketReceivedForResult(packet: ByteArray): VoxxDigitalBleConnection.CommandResult<NvfsReadResponseModel>? {
        val decoder = PacketDecoder(packet)
        return when (val commandType: CommandType = decoder.readResponseType()) {
            // The acknowledge is intermediate; the value arrives only with NVFS_RD_COMPLETE.
            CommandType.NVFS_RD_AKN -> VoxxDigitalBleConnection.CommandResult.AcknowledgeReceived()

            CommandType.NVFS_RD_COMPLETE -> {
                if (isSystem) {
                    // The status must be read before the data because it precedes it in the
                    // packet. A null from an unknown byte also fails the check and throws.
                    val status: NvfsResponseStatus? = NvfsResponseStatus.from(decoder.readByte())

                    if (status != NvfsResponseStatus.SUCCESS) {
                        throw NvfsException(status, packet)
                    }

                    // The data is read with readData after the status byte.
                    VoxxDigitalBleConnection.CommandResult.Done(
                        NvfsReadResponseModel(
                            variable = variable,
                            data = decoder.readData()
                        )
                    )
                } else {
                    // Non-system replies are not status-checked, and readBytes takes the remaining
                    // payload as the value.
                    VoxxDigitalBleConnection.CommandResult.Done(
                        NvfsReadResponseModel(
                            variable = variable,
                            data = decoder.readBytes()
                        )
                    )
                }
            }

            // A device-side timeout is raised as its own exception type.
            CommandType.NGMM_INTERNAL_TIMEOUT_ERROR -> throw NvfsInternalTimeoutException()

            CommandType.NVFS_RD_ERROR -> {
                // readByteOrNull tolerates an error packet that has no status byte.
                NvfsResponseStatus.from(
                    byte = decoder.readByteOrNull()
                )?.let {
                    throw NvfsException(it, packet)
                }

                // This is reached when the status is missing or unknown.
                throw VoxxDigitalBleException.CommandResultException(commandType, this, packet)
            }

            else -> null
        }
    }
}
