/*
 * Requests the receiver's general information and decodes the reply into a
 * GeneralInfoResponseModel. The request is a single GENERAL_INFO packet with no payload. Each
 * incoming packet goes to parsePacketReceivedForResult, which reads the response type first. An
 * acknowledgement yields AcknowledgeReceived, a complete reply is decoded in one of two layouts
 * chosen by the decoder's size, an error reply throws, and any other type returns null so the
 * caller keeps waiting.
 */
package com.ixsafen.voxxblesdk.digital.command

import com.ixsafen.voxxblesdk.digital.PacketDecoder
import com.ixsafen.voxxblesdk.digital.PacketEncoder
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection.CommandResult
import com.ixsafen.voxxblesdk.digital.enumerator.CommandType
import com.ixsafen.voxxblesdk.digital.model.BleWriteData
import com.ixsafen.voxxblesdk.digital.model.GeneralInfoResponseModel

class GeneralInfoCommand
    : TwoWayVoxxDigitalBleCommand<GeneralInfoResponseModel>()
{
    // Uses the 3-second short timeout. Its unit stays SECONDS, as inherited from
    // TwoWayVoxxDigitalBleCommand.
    override var commandTimeout: Long = DEFAULT_COMMAND_TIMEOUT_SHORT_S

    override fun getRequestWriteData(): BleWriteData = PacketEncoder()
            .writeType(CommandType.GENERAL_INFO)
            .encode()
            .let { BleWriteData.Single(it) }

    override fun parsePacketReceivedForResult(
        packet: ByteArray
    ): CommandResult<GeneralInfoResponseModel>? {
        // A new decoder is built for every packet, so nothing read from earlier packets carries
        // over.
        val packetDecoder = PacketDecoder(packet)
        return when (packetDecoder.readResponseType()) {
            CommandType.GENERAL_INFO_AKN -> {
                CommandResult.AcknowledgeReceived()
            }
            CommandType.GENERAL_INFO_COMPLETE -> {
                when (packetDecoder.size) {
                    // Sizes 8, 9 and 32 use the short layout. Major and minor version are read
                    // with width 1, the hardware version with width 2 and turned into its decimal
                    // string, and the serial is whatever remains, trimmed at both ends.
                    8, 9, 32 -> {
                        val tptVersionMajor = packetDecoder.readHexLong(1).toInt()
                        val tptVersionMinor = packetDecoder.readHexLong(1).toInt()
                        val hardwareVersion = packetDecoder.readHexLong(2).toString()
                        val serialNumber = packetDecoder.readString(
                            throwsIfNoEof = false,
                            removeInvalidAtEnd = true,
                            removeInvalidAtBegin = true
                        ).trimStart().trimEnd()
                        // In this layout the interface is set to 1 and the status to 0 rather than
                        // read from the packet, and the last three fields are null.
                        val model = GeneralInfoResponseModel(
                            packetDecoder.cloneBytes(),
                            serialNumber,
                            hardwareVersion,
                            tptVersionMajor,
                            tptVersionMinor,
                            1, //todo parse correctly based upon raw data or previous results
                            0,
                            null,
                            null,
                            null
                        )
                        CommandResult.Done(model)
                    }
                    else -> {
                        // Any other size under 16 throws out of the parser instead of returning
                        // null. For example, size 12 fails here, while size 8 took the short
                        // branch above.
                        if (packetDecoder.size < 16) throw Exception("Invalid GeneralInfoResponse")

                        // parse general info response message
                        val tptVersionMajor = packetDecoder.readHexLong(1).toInt()
                        val tptVersionMinor = packetDecoder.readHexLong(1).toInt()
                        // Skips the region between the minor version and the interface field. The
                        // long layout then reads interface and status with width 1 each and the
                        // hardware version with width 2.
                        packetDecoder.drop(6)
                        val output_interface = packetDecoder.readHexLong(1).toInt()
                        val status = packetDecoder.readHexLong(1).toInt()
                        val hardwareVersion = packetDecoder.readHexLong(2).toString()
                        // Reads a fixed 12-unit serial when the decoder's size is at least 12, and
                        // otherwise reads whatever is left. Both paths strip invalid characters
                        // and whitespace from each end.
                        val serialNumber = if (packetDecoder.size >= 12) {
                            packetDecoder.readBytesAsString(
                                12,
                                removeInvalidAtEnd = true,
                                removeInvalidAtBegin = true
                            ).trimStart().trimEnd()
                        } else {
                            packetDecoder.readString(
                                throwsIfNoEof = false,
                                removeInvalidAtEnd = true,
                                removeInvalidAtBegin = true
                            ).trimStart().trimEnd()
                        }
                        // The version numbers go where the short layout puts them, followed by
                        // interface and status.
                        CommandResult.Done(
                            GeneralInfoResponseModel(
                                packetDecoder.cloneBytes(),
                                serialNumber,
                                hardwareVersion,
                                tptVersionMajor,
                                tptVersionMinor,
                                output_interface,
                                status,
                                null,
                                null,
                                null
                            )
                        )
                    }
                }
            }
            // An error reply ends the command with an exception rather than a result.
            CommandType.GENERAL_INFO_ERROR -> {
                throw Exception("Error")
            }
            else -> {
                // Unrelated packets return null, so the command goes on waiting for its own reply
                // type.
                null
            }
        }
    }

}
