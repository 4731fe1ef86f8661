/*
 * Streams firmware to the device. The constructor turns each chunk into one packet and queues a
 * final confirmation packet behind them. Each getRequestWriteData call takes the next packet off
 * the front of the queue and reports progress, so an instance is used up by a single transfer.
 * Replies either finish the command on FLASH_BOOT_FLASHING_COMPLETE or, in sliding-window mode,
 * tell the connection how many more packets to write.
 */
package com.ixsafen.voxxblesdk.digital.command.ds4

import com.ixsafen.voxxblesdk.digital.PacketDecoder
import com.ixsafen.voxxblesdk.digital.PacketEncoder
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.TwoWayVoxxDigitalBleCommand
import com.ixsafen.voxxblesdk.digital.command.WriteControlFlowType
import com.ixsafen.voxxblesdk.digital.enumerator.CommandType
import com.ixsafen.voxxblesdk.digital.exception.FlashSupplyMoreDataException
import com.ixsafen.voxxblesdk.digital.model.BleWriteData
import com.ixsafen.voxxblesdk.digital.model.EmptyResponseModel
import com.ixsafen.voxxbyteutils.ext.toIntFromBigEndian

import timber.log.Timber

class FlashSupplyMoreDataCommand(
    firmwareData: List<ByteArray>,
    override var writeControlFlowType: WriteControlFlowType
) : TwoWayVoxxDigitalBleCommand<EmptyResponseModel>() {

    override var writeTimeout = 1200L
    override var commandTimeout = 1200L

    companion object {
        private const val VR_RANGE_INITIAL = 0xe1
        private const val VR_RANGE_FINAL = 0xed
    }

    /**
     * Counts only the firmware chunks, not the confirmation packet, so the queue starts one longer
     * than totalSize.
     */
    private val totalSize = firmwareData.size.toDouble()

    /**
     * Queue of encoded packets, consumed from index 0 and never refilled.
     */
    private val bleWriteData = mutableListOf<ByteArray>()

    init {
        // Each chunk is framed as the FLASH_SUPPLY_MORE_DATA type, a ':' byte, and then the chunk
        // bytes.
        firmwareData.forEach { bytes ->
            PacketEncoder()
                .writeType(CommandType.FLASH_SUPPLY_MORE_DATA)
                .writeRaw(':'.code.toByte())
                .writeBytes(bytes)
                .encode()
                .let {
                    bleWriteData.add(it)
                }
        }

        // The confirmation packet is added after all chunks, so it is always the last packet sent.
        PacketEncoder()
            .writeType(CommandType.FLASH_SUPPLY_MORE_DATA_CONFIRMATION)
            .writeByte(1)
            .encode()
            .let {
                bleWriteData.add(it)
            }
    }

    override fun getRequestWriteData(): BleWriteData {
        if (bleWriteData.isEmpty()) {
            return BleWriteData.None
        }
        val nextPack = bleWriteData.removeAt(0)
        // With 4 chunks the queue holds 5 packets: the first call leaves 4 and gives (4-4)*100/4 =
        // 0, the next gives 25, and the fifth call, which sends the confirmation, gives 100.
        val progress = (totalSize - bleWriteData.size) * 100 / totalSize
        return BleWriteData.Multiple(
            nextPack,
            progress,
            bleWriteData.isNotEmpty()
        )
    }

    override fun parsePacketReceivedForResult(packet: ByteArray): VoxxDigitalBleConnection.CommandResult<EmptyResponseModel>? {
        try {
            val decoder = PacketDecoder(packet)
            return when (decoder.readResponseType()) {
                CommandType.FLASH_REQUEST_MORE_DATA -> {
                    if (writeControlFlowType is WriteControlFlowType.SlidingWindow) {
                        // The reply's next byte is read as an unsigned value.
                        val vrValue = decoder.readBytes(1).toIntFromBigEndian()
                        when {
                            // The 0xe1..0xed range is tested first, so a value in it throws even
                            // if it also falls in the receiver range.
                            vrValue in VR_RANGE_INITIAL..VR_RANGE_FINAL -> {
                                throw FlashSupplyMoreDataException(vrValue.toByte(), packet)
                            }

                            vrValue in WriteControlFlowType.SlidingWindow.RECEIVER_VR_RANGE ->
                                VoxxDigitalBleConnection.CommandResult.WriteMoreDataSlidingWindow(
                                    vrValue - 0x10,
                                    bleWriteData.any()
                                )

                            else -> null
                        }
                    } else {
                        // In any other write control flow mode, a more-data request produces no
                        // result.
                        null
                    }
                }

                CommandType.FLASH_BOOT_FLASHING_COMPLETE -> VoxxDigitalBleConnection.CommandResult.Done(EmptyResponseModel)

                CommandType.FLASH_MORE_DATA_DONE_ACK -> {
                    Timber.d("CommandType.FLASH_MORE_DATA_DONE_ACK - Nothing to do")
                    null
                }

                CommandType.FLASH_SUPPLY_MORE_DATA_CONFIRMATION -> {
                    Timber.d("CommandType.FLASH_SUPPLY_MORE_DATA_CONFIRMATION - Nothing to do")
                    null
                }

                else -> null
            }
        } catch (e: Exception) {
            Timber.e(e)
            // Unlike FlashExecuteCommand, the exception is logged and then rethrown, so a
            // FlashSupplyMoreDataException reaches the caller.
            throw e
        }
    }
}
