/*
 * Opens the NVFS flash dump and gathers every variable the device streams back into one map. The
 * request is a FLASH_OPEN packet with a fixed four-byte value. The reply sequence is an
 * acknowledge, a begin packet, one progress packet per variable and a complete packet. Begin
 * clears the map, each progress packet adds one entry and also reports it as a partial result, and
 * completion wraps the map in the response model. The isSystem flag selects both the timeout and
 * how each variable's payload and the final header are decoded.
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
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel

import java.io.EOFException

import timber.log.Timber

internal class NvfsDumpCommand(val isSystem: Boolean = true) : BaseNvfsCommand<NvfsDumpResponseModel>() {
    /**
     * The map lives for the whole command, so entries from earlier progress packets survive until
     * completion builds the result.
     */
    private val _nvfsEntries: MutableMap<String, NvfsDumpResponseModel.NvfsDumpItemValue> = mutableMapOf()
    /**
     * A system dump allows 10, and a non-system dump allows 30.
     */
    override var commandTimeout: Long = if (isSystem) 10L else 30L

    override fun getRequestWriteData(): BleWriteData {
        // 1000 as a big-endian 16-bit value, followed by two zero bytes
        val nvfsDumpPriority = with(mutableListOf<Byte>()) {
            // 1000 shr 8 is 3 and 1000 and 0xff is 232, which becomes the signed byte -24, so the
            // array is [3, -24, 0, 0].
            add((1000 shr 8).toByte())
            add((1000 and 0xff).toByte())
            add(0)
            add(0)
            toByteArray()
        }
        return BleWriteData.Single(
            PacketEncoder()
                .writeType(CommandType.FLASH_OPEN)
                .writeBytes(nvfsDumpPriority)
                .encode()
        )
    }

    @Throws(
        NvfsException::class,
        NvfsInternalTimeoutException::class,
        PacketException::class,
        VoxxDigitalBleException.CommandResultException::class,
        EOFException::class
    )
    override fun parsePacketReceivedForResult(packet: ByteArray): VoxxDigitalBleConnection.CommandResult<NvfsDumpResponseModel>? {
        val decoder = PacketDecoder(packet)
        return when (val commandType: CommandType = decoder.readResponseType()) {
            CommandType.FLASH_OPEN_AKN -> VoxxDigitalBleConnection.CommandResult.AcknowledgeReceived()

            CommandType.FLASH_DUMP_BEGIN -> {
                // Clearing here keeps entries from a dump that restarted inside the same command
                // out of the new result.
                _nvfsEntries.clear()

                // The begin packet yields no entry, so only the raw packet is passed on.
                VoxxDigitalBleConnection.CommandResult.PartialResult(
                    result = packet
                )
            }

            CommandType.FLASH_DUMP_PROGRESS -> {
                // The variable name always comes first, before the payload in either mode.
                val variableName: String = decoder.readString()

                val variableData: ByteArray
                val variableDataAsString: String?

                if (isSystem) {
                    // With a size of at least 2, readData is used; shorter payloads are taken with
                    // readBytes instead.
                    variableData = if (decoder.size >= 2) {
                        decoder.readData()
                    } else {
                        decoder.readBytes()
                    }
                    // decodeToString decodes as UTF-8 and replaces malformed bytes instead of
                    // throwing.
                    variableDataAsString = variableData.decodeToString()
                } else {
                    // Non-system values keep a copy of the bytes. The string form is best-effort:
                    // a failure is logged and stored as null, so the entry is still recorded.
                    variableData = decoder.cloneBytes()
                    variableDataAsString = try { decoder.readDataAsStringWithNoLength() } catch (t: Throwable) {
                        Timber.e(t, "Failed to read data as string with no length for a non system dump: Variable Name: ${variableName}")
                        null
                    }
                }

                val variableValue = NvfsDumpResponseModel.NvfsDumpItemValue(variableData, variableDataAsString)

                // A repeated variable name overwrites the earlier value in the map.
                _nvfsEntries[variableName] = variableValue

                VoxxDigitalBleConnection.CommandResult.PartialResult(
                    result = packet,
                    partialResult = variableName to variableValue
                )
            }

            // Both response types end the dump in the same way.
            CommandType.FLASH_DUMP_COMPLETE, CommandType.FLASH_HARDWARE_ATTACHED -> {
                val appVersion: String?
                val partNo: String?
                val revision: String?
                val oem: String?

                if (isSystem) {
                    // The leading count byte is consumed so that the four legacy strings that
                    // follow are read from the right position.
                    val countOfValues = decoder.readByte()
                    appVersion = decoder.readLegacyString()
                    partNo = decoder.readLegacyString()
                    revision = decoder.readLegacyString()
                    oem = decoder.readLegacyString()
                } else {
                    // Non-system completion packets are not parsed for header strings, so all four
                    // fields stay null.
                    appVersion = null
                    partNo = null
                    revision = null
                    oem = null
                }

                // Field names are remapped: appVersion becomes firmwareVersion, partNo becomes
                // platformName, revision becomes bootVersion and oem becomes firmwareName.
                VoxxDigitalBleConnection.CommandResult.Done(
                    NvfsDumpResponseModel(
                        entries = _nvfsEntries,
                        firmwareVersion = appVersion,
                        platformName = partNo,
                        bootVersion = revision,
                        firmwareName = oem
                    )
                )
            }

            CommandType.NGMM_INTERNAL_TIMEOUT_ERROR -> throw NvfsInternalTimeoutException()

            // A dump error uses the NVFS read error type; a known status raises NvfsException, and
            // a missing or unknown one raises CommandResultException.
            CommandType.NVFS_RD_ERROR -> {
                NvfsResponseStatus.from(
                    byte = decoder.readByteOrNull()
                )?.let {
                    throw NvfsException(it, packet)
                }

                throw VoxxDigitalBleException.CommandResultException(commandType, this, packet)
            }

            else -> null
        }
    }
}
