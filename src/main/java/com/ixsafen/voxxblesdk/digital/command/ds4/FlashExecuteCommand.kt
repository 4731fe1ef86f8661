/*
 * Starts flash execution on the device and completes when the device answers with
 * FLASH_REQUEST_MORE_DATA. The request holds the FLASH_EXECUTE type and one flag byte. The reply
 * may carry an optional extra byte that is passed into FlashExecuteResModel.
 */
package com.ixsafen.voxxblesdk.digital.command.ds4

import com.ixsafen.voxxblesdk.digital.PacketDecoder
import com.ixsafen.voxxblesdk.digital.PacketEncoder
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.TwoWayVoxxDigitalBleCommand
import com.ixsafen.voxxblesdk.digital.enumerator.CommandType
import com.ixsafen.voxxblesdk.digital.model.BleWriteData
import com.ixsafen.voxxblesdk.digital.model.ds4.FlashExecuteResModel
import com.ixsafen.voxxbyteutils.ext.toInt

import timber.log.Timber

@Suppress("MagicNumber")
internal class FlashExecuteCommand(private val keepExistingLog: Boolean = true) :
        TwoWayVoxxDigitalBleCommand<FlashExecuteResModel>() {

    override fun getRequestWriteData(): BleWriteData {
        val packetEncoder = PacketEncoder()
        packetEncoder.writeType(CommandType.FLASH_EXECUTE)
        // The constructor flag is sent as one byte: 1 when keepExistingLog is true, 0 when false.
        packetEncoder.writeByte(if (keepExistingLog) 1 else 0)
        return BleWriteData.Single(packetEncoder.encode())
    }

    override fun parsePacketReceivedForResult(packet: ByteArray): VoxxDigitalBleConnection.CommandResult<FlashExecuteResModel>? {
        try {
            val decoder = PacketDecoder(packet)
            return when (decoder.readResponseType()) {
                CommandType.FLASH_REQUEST_MORE_DATA -> {
                    // The reserved byte is optional; fall back to the model's default when absent
                    val flashExecute = if (!decoder.isEmpty()) {
                        // Reads exactly one byte and turns it into the model's integer field; any
                        // bytes after it are ignored.
                        FlashExecuteResModel(decoder.readBytes(1).toInt())
                    } else {
                        FlashExecuteResModel()
                    }
                    VoxxDigitalBleConnection.CommandResult.Done(flashExecute)
                }

                else -> null
            }
        } catch (e: Exception) {
            // Any exception while decoding is logged and turned into a null result, so a malformed
            // reply does not reach the caller as an error.
            Timber.e(e)
            return null
        }
    }

}
