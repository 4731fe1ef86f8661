package com.ixsafen.voxxblesdk.digital

import com.ixsafen.voxxblesdk.digital.enumerator.CommandType
import com.ixsafen.voxxblesdk.digital.model.BleDigitalPayload
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A packet is 0xAA, the type, the escaped body, 0xBB; 0xAA, 0xBB and 0xCC in the body are sent
 * after a 0xCC.
 */
class PacketFramingTest {

    /**
     * Each framing byte, 0xAA, 0xBB and 0xCC, sits between ordinary bytes, so escaping is
     * exercised for every one of them.
     */
    private val framingBytes = byteArrayOf(0x01, 0xAA.toByte(), 0xBB.toByte(), 0xCC.toByte(), 0x02)

    @Test
    fun twoByteLengthDataRoundTripsThroughEscaping() {
        val packet = PacketEncoder()
            .writeType(CommandType.NVFS_WR)
            .writeString("VAR")
            .writeData(framingBytes)
            .encode()

        val decoder = PacketDecoder(packet)
        assertEquals(CommandType.NVFS_WR, decoder.readRequestType())
        assertEquals("VAR", decoder.readString())
        assertArrayEquals(framingBytes, decoder.readData())
        // Nothing may be left after the data, so the two-byte length prefix was consumed exactly.
        assertTrue(decoder.isEmpty())
    }

    @Test
    fun oneByteLengthDataRoundTrips() {
        val packet = PacketEncoder()
            .writeType(CommandType.FLASH_NVFS_AUTHSIG)
            .writeData(framingBytes, PacketEncoder.DataLengthSize.ONE_BYTE)
            .encode()

        // Type big-endian, one length byte, then the body with each framing byte after a 0xCC.
        val expected = intArrayOf(0xAA, 0x06, 0x1A, 0x05, 0x01, 0xCC, 0xAA, 0xCC, 0xBB, 0xCC, 0xCC, 0x02, 0xBB)
        assertArrayEquals(ByteArray(expected.size) { expected[it].toByte() }, packet)

        val decoder = PacketDecoder(packet)
        assertEquals(CommandType.FLASH_NVFS_AUTHSIG, decoder.readRequestType())
        // With ONE_BYTE the length is a single byte, read here before the body.
        assertEquals(framingBytes.size, decoder.readByte().toInt())
        assertArrayEquals(framingBytes, decoder.readBytes())
    }

    @Test
    fun payloadCompletesOnlyAtTheUnescapedEnd() {
        val packet = PacketEncoder().writeType(CommandType.PING).writeBytes(framingBytes).encode()
        // Splits the packet just after the first 0xBB; the payload must not complete there because
        // that byte follows a 0xCC.
        val escapedEnd = packet.indexOfFirst { it == 0xBB.toByte() } + 1

        val payload = BleDigitalPayload().add(packet.copyOfRange(0, escapedEnd))
        assertFalse(payload.isComplete)

        payload.add(packet.copyOfRange(escapedEnd, packet.size))
        // Only the final unescaped 0xBB ends the packet, and the joined chunks must equal the
        // original bytes.
        assertTrue(payload.isEndOfPacket())
        assertArrayEquals(packet, payload.toByteArray())
    }
}
