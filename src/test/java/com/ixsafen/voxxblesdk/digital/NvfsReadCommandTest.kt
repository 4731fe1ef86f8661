package com.ixsafen.voxxblesdk.digital

import com.ixsafen.voxxblesdk.digital.command.GeneralInfoCommand
import com.ixsafen.voxxblesdk.digital.command.nvfs.NvfsReadCommand
import com.ixsafen.voxxblesdk.digital.enumerator.CommandType
import com.ixsafen.voxxblesdk.digital.exception.NvfsException
import com.ixsafen.voxxblesdk.digital.exception.VoxxDigitalBleException
import com.ixsafen.voxxblesdk.digital.NvfsResponseStatus
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * An NVFS read is answered by an acknowledgement, then a completion (status, length-prefixed
 * value) or an error (status); responses carry their type little-endian.
 */
class NvfsReadCommandTest {

    private fun response(type: CommandType, body: PacketEncoder.() -> Unit = {}): ByteArray =
        PacketEncoder()
            .writeByte((type.value and 0xFF).toByte())
            .writeByte((type.value shr 8).toByte())
            .apply(body)
            .encode()

    @Test
    fun completionIsParsedIntoTheReadModel() {
        val command = NvfsReadCommand("SERIAL")

        assertTrue(command.parsePacketReceivedForResult(response(CommandType.NVFS_RD_AKN))!!.isAcknowledgeReceived)

        val result = command.parsePacketReceivedForResult(response(CommandType.NVFS_RD_COMPLETE) {
            writeByte(NvfsResponseStatus.SUCCESS.id)
            writeData("AB12".toByteArray())
        })
        val model = (result as VoxxDigitalBleConnection.CommandResult.Done).res
        assertEquals("SERIAL", model.variable)
        assertArrayEquals("AB12".toByteArray(), model.data)
        assertEquals("AB12", model.dataAsString)
    }

    @Test
    fun unrelatedPacketIsIgnored() {
        assertNull(NvfsReadCommand("SERIAL").parsePacketReceivedForResult(response(CommandType.GENERAL_INFO_COMPLETE)))
    }

    /**
     * A long general-info completion (version 1.4, 6 reserved bytes, interface 1, status 0, hardware
     * version, 12-byte serial) gives the version as the hardware version, as the short layout does.
     */
    @Test
    fun longGeneralInfoKeepsTheVersionAsHardwareVersion() {
        val result = GeneralInfoCommand().parsePacketReceivedForResult(response(CommandType.GENERAL_INFO_COMPLETE) {
            writeBytes(byteArrayOf(0x01, 0x04, 0, 0, 0, 0, 0, 0, 0x01, 0x00, 0x00, 0x02))
            writeBytes("DL2024000042".toByteArray())
        })
        val model = (result as VoxxDigitalBleConnection.CommandResult.Done).res
        assertEquals("DL2024000042", model.type)
        assertEquals("1.4", model.getFormattedHwVersion())
    }

    @Test
    fun errorResponseBecomesNvfsExceptionWithItsStatus() {
        val error = runCatching {
            NvfsReadCommand("SERIAL").parsePacketReceivedForResult(response(CommandType.NVFS_RD_ERROR) {
                writeByte(NvfsResponseStatus.NAME_NOT_FOUND.id)
            })
        }.exceptionOrNull()
        assertEquals(NvfsResponseStatus.NAME_NOT_FOUND, (error as NvfsException).responseStatus)
    }

    @Test
    fun errorResponseWithoutStatusBecomesCommandResultException() {
        val error = runCatching {
            NvfsReadCommand("SERIAL").parsePacketReceivedForResult(response(CommandType.NVFS_RD_ERROR))
        }.exceptionOrNull()
        assertEquals(CommandType.NVFS_RD_ERROR, (error as VoxxDigitalBleException.CommandResultException).responseType)
    }
}
