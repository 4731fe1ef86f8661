/*
 * Builds the packet or packets that write a named variable's bytes to the device, and turns the
 * device's replies into results or exceptions. In system mode with a signature, the first call to
 * getRequestWriteData returns a signature packet. A successful FLASH_NVFS_AUTHSIG_COMPLETE reply
 * sets didWriteSignature and asks for more data, so the next call returns the variable write.
 * Non-system writes go out as one packet and never carry the signature. Acknowledge, complete,
 * error and timeout replies map to results or exceptions, and any other reply type gives null.
 */
package com.ixsafen.voxxblesdk.digital.command.nvfs

import com.ixsafen.voxxblesdk.digital.NvfsResponseStatus
import com.ixsafen.voxxblesdk.digital.PacketDecoder
import com.ixsafen.voxxblesdk.digital.PacketEncoder
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection.CommandResult
import com.ixsafen.voxxblesdk.digital.command.WriteControlFlowType
import com.ixsafen.voxxblesdk.digital.enumerator.CommandType
import com.ixsafen.voxxblesdk.digital.exception.NvfsException
import com.ixsafen.voxxblesdk.digital.exception.NvfsInternalTimeoutException
import com.ixsafen.voxxblesdk.digital.exception.PacketException
import com.ixsafen.voxxblesdk.digital.exception.VoxxDigitalBleException
import com.ixsafen.voxxblesdk.digital.model.BleWriteData
import com.ixsafen.voxxblesdk.digital.model.EmptyResponseModel
import com.ixsafen.voxxbyteutils.ext.printableString

import timber.log.Timber

/**
 * Ask write flash data to the GMM
 */
internal class NvfsWriteCommand(
    private val variable: String,
    private val data: ByteArray,
    private val isSystem: Boolean = true,
    private val signature: ByteArray? = null
) : BaseNvfsCommand<EmptyResponseModel>() {

    /**
     * Fixed at construction. StopAndWait is used when the signature is non-empty, because the
     * variable packet may only follow once the signature reply has set didWriteSignature.
     */
    override var writeControlFlowType: WriteControlFlowType =
        if (signature != null && signature.isNotEmpty()) {
            WriteControlFlowType.StopAndWait
        } else {
            WriteControlFlowType.AutoDelayed()
        }

    /**
     * Set only by a successful signature reply. Until then every system-mode call to
     * getRequestWriteData rebuilds the signature packet.
     */
    private var didWriteSignature: Boolean = false

    /**
     * US_ASCII encoding replaces characters it cannot map instead of failing.
     */
    constructor(variable: String, string: String) : this(
        variable = variable,
        data = string.toByteArray(charset = Charsets.US_ASCII)
    )

    /**
     * Writes [nVal] to the variable named [nAddress].
     */
    constructor(nAddress: String, nVal: ByteArray) : this(variable = nAddress, data = nVal)

    /**
     * The signature packet has hasMoreData = true so that a second packet is expected. The
     * variable packet has hasMoreData = false. Both report a progress of 0.0.
     */
    override fun getRequestWriteData(): BleWriteData {

        return if (isSystem) {
            if (signature != null && !didWriteSignature) {
                Timber.d("CommandId($internalCommandId) - Writing NVFS Signature- $variable - ${signature.printableString()}")
                BleWriteData.Multiple(
                    data = PacketEncoder()
                        .writeType(CommandType.FLASH_NVFS_AUTHSIG)
                        .writeData(signature, PacketEncoder.DataLengthSize.ONE_BYTE)
                        .encode(),
                    progress = 0.0,
                    hasMoreData = true,
                )
            } else {
                // The system write frames the value with writeData. The non-system branch below
                // uses writeBytes instead.
                Timber.d("CommandId($internalCommandId) - Writing NVFS - $variable - ${data.printableString()}")
                BleWriteData.Multiple(
                    data = PacketEncoder()
                        .writeType(CommandType.NVFS_WR)
                        .writeString(variable)
                        .writeData(data)
                        .encode(),
                    progress = 0.0,
                    hasMoreData = false,
                )
            }
        } else {
            // The signature is ignored here even when it was given.
            BleWriteData.Single(
                PacketEncoder()
                    .writeType(CommandType.NVFS_WR)
                    .writeString(variable)
                    .writeBytes(data)
                    .encode()
            )
        }
    }

    @Throws(
        NvfsException::class,
        NvfsInternalTimeoutException::class,
        PacketException::class,
        VoxxDigitalBleException.CommandResultException::class
    )
    /**
     * Returning null leaves the packet unhandled by this command.
     */
    override fun parsePacketReceivedForResult(packet: ByteArray): CommandResult<EmptyResponseModel>? {
        val decoder = PacketDecoder(packet)
        val responseType = decoder.readResponseType()

        return when (responseType) {
            CommandType.NVFS_WR_AKN -> {
                // The Controller has acknowledged.
                CommandResult.AcknowledgeReceived()
            }
            CommandType.NVFS_WR_COMPLETE -> {
                CommandResult.Done(EmptyResponseModel)
            }
            // If NvfsResponseStatus.from yields null for the byte read, a CommandResultException
            // is thrown; otherwise an NvfsException carrying the status is thrown.
            CommandType.NVFS_WR_ERROR -> {
                // Our data was not successfully sent.
                val status = NvfsResponseStatus.from(decoder.readByteOrNull())
                    ?: throw VoxxDigitalBleException.CommandResultException(
                        responseType = responseType,
                        command = this,
                        receivedData = packet
                    )
                throw NvfsException(status, packet)
            }
            CommandType.NGMM_INTERNAL_TIMEOUT_ERROR -> {
                throw NvfsInternalTimeoutException()
            }
            CommandType.FLASH_NVFS_AUTHSIG_COMPLETE -> {
                // The code uses readByte, not readByteOrNull, so a missing status byte is left to
                // the decoder. A non-SUCCESS status throws before the flag is set.
                val status = NvfsResponseStatus.from(decoder.readByte())
                if (status != NvfsResponseStatus.SUCCESS) {
                    throw NvfsException(status, packet)
                }
                didWriteSignature = true

                // Since the flag is now true, the next request built is the NVFS_WR variable
                // packet.
                CommandResult.WriteMoreDataStopAndGo()
            }
            else -> null
        }
    }
}
