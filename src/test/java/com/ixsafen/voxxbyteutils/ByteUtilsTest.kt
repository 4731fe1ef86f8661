package com.ixsafen.voxxbyteutils

import com.ixsafen.voxxbyteutils.buffer.ByteArrayBuffer
import com.ixsafen.voxxbyteutils.ext.encodeToHex
import com.ixsafen.voxxbyteutils.ext.fourthOrNull
import com.ixsafen.voxxbyteutils.ext.getByIndex
import com.ixsafen.voxxbyteutils.ext.hexToByteArray
import com.ixsafen.voxxbyteutils.ext.highNibble
import com.ixsafen.voxxbyteutils.ext.isBitSet
import com.ixsafen.voxxbyteutils.ext.isValidASCIIString
import com.ixsafen.voxxbyteutils.ext.lowNibble
import com.ixsafen.voxxbyteutils.ext.padLeft
import com.ixsafen.voxxbyteutils.ext.printableString
import com.ixsafen.voxxbyteutils.ext.reverseBytes
import com.ixsafen.voxxbyteutils.ext.setBit
import com.ixsafen.voxxbyteutils.ext.toBinaryString
import com.ixsafen.voxxbyteutils.ext.toByteArray
import com.ixsafen.voxxbyteutils.ext.toByteArraySized
import com.ixsafen.voxxbyteutils.ext.toHexString
import com.ixsafen.voxxbyteutils.ext.toInt
import com.ixsafen.voxxbyteutils.ext.toIntFromBigEndian
import com.ixsafen.voxxbyteutils.ext.toUnsignedInt
import com.ixsafen.voxxbyteutils.ext.unsetBit
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The byte rules the BLE framing and the NVFS values rest on: byte order, sign, hex text and bounds. */
class ByteUtilsTest {

    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    @Test
    fun integersToBytesAndBackKeepOrderAndSign() {
        assertArrayEquals(bytes(0x01, 0x02), 258.toByteArraySized(2))
        assertArrayEquals(bytes(0xFF), 255.toByteArraySized(1))
        assertThrows(IllegalArgumentException::class.java) { 256.toByteArraySized(1) }
        assertThrows(IllegalArgumentException::class.java) { 65536.toByteArraySized(2) }
        assertArrayEquals(bytes(0x01, 0x02, 0x03, 0x04), 0x01020304.toByteArray())
        assertArrayEquals(bytes(0x01, 0x02), 0x0102.toShort().toByteArray())

        assertEquals(258, bytes(0x01, 0x02).toInt())
        assertEquals(255, bytes(0x00, 0xFF).toInt())
        assertEquals(0xFF01, bytes(0xFF, 0x01).toInt())
        assertEquals(-1, bytes(0xFF, 0xFF, 0xFF, 0xFF).toInt())
        assertEquals(0, byteArrayOf().toInt())
        assertEquals(258, bytes(0x02, 0x01).toIntFromBigEndian())
        assertEquals(200, bytes(0xC8).toIntFromBigEndian())

        assertEquals(0x04030201, 0x01020304.reverseBytes())
        assertEquals(0x80, 0x80000000.toInt().reverseBytes())
        assertEquals(0x0807060504030201L, 0x0102030405060708L.reverseBytes())
        assertEquals(0x80L, Long.MIN_VALUE.reverseBytes())
        assertEquals(0x0201.toShort(), 0x0102.toShort().reverseBytes())
        assertEquals(0x00FF.toShort(), 0xFF00.toShort().reverseBytes())
    }

    @Test
    fun hexTextIsTwoUppercaseDigitsPerByteAndParsesBack() {
        assertEquals("0A FF 00", bytes(0x0A, 0xFF, 0x00).printableString())
        assertEquals("0AFF", bytes(0x0A, 0xFF).toHexString())
        assertEquals("00000101 11111111", "${0x05.toByte().toBinaryString()} ${(-1).toByte().toBinaryString()}")
        assertEquals("4142", "AB".encodeToHex())

        assertArrayEquals(bytes(0x0A, 0xFF, 0x10), "0A ff\n10".hexToByteArray())
        assertArrayEquals(byteArrayOf(), "  ".hexToByteArray())
        assertThrows(IllegalStateException::class.java) { "ABC".hexToByteArray() }
        assertThrows(NumberFormatException::class.java) { "ZZ".hexToByteArray() }
    }

    @Test
    fun bitsNibblesAndPrintableBytes() {
        assertEquals((-128).toByte(), 0.toByte().setBit(7))
        assertEquals(0x01.toByte(), 0x81.toByte().unsetBit(7))
        assertThrows(IllegalStateException::class.java) { 0.toByte().setBit(8) }
        assertThrows(IllegalStateException::class.java) { 0.toByte().unsetBit(-1) }
        assertTrue(0x80.toByte().isBitSet(7))
        assertFalse(0x7F.toByte().isBitSet(7))
        assertEquals(0x0F.toByte(), 0xF0.toByte().highNibble())
        assertEquals(0x0A.toByte(), 0x5A.toByte().lowNibble())
        assertEquals(255, (-1).toByte().toUnsignedInt())

        assertFalse(0x20.toByte().isValidASCIIString())
        assertTrue(0x21.toByte().isValidASCIIString())
        assertFalse(0x7F.toByte().isValidASCIIString())
        assertTrue(0x80.toByte().isValidASCIIString())
        assertFalse(0xFF.toByte().isValidASCIIString())
    }

    @Test
    fun indexesAndPaddingStayInBounds() {
        val three = bytes(1, 2, 3)
        assertEquals(3.toByte(), three.getByIndex(2))
        assertThrows(NoSuchElementException::class.java) { three.getByIndex(3) }
        assertNull(three.fourthOrNull())
        assertArrayEquals(bytes(0, 0, 1, 2, 3), three.padLeft(5, 0))
        assertTrue(three === three.padLeft(2, 0))
    }

    @Test
    fun bufferReadsInOrderAndRefusesOverreads() {
        val buffer = ByteArrayBuffer(bytes(0x01, 0x02)).writeByte(0x1FF).writeBytes(listOf(0x04, 0x05))
        assertEquals("01 02 FF 04 05", buffer.toString())

        val copy = buffer.clone()
        assertArrayEquals(bytes(0x01, 0x02), buffer.read(2))
        assertEquals((-1).toByte(), buffer.readByte())
        assertThrows(Exception::class.java) { buffer.read(3) }
        assertEquals(2, buffer.size)
        assertThrows(IndexOutOfBoundsException::class.java) { buffer.drop(3) }
        buffer.drop(1)
        assertArrayEquals(bytes(0x05), buffer.readAll())
        assertTrue(buffer.isEmpty())

        assertEquals(5, copy.size)
        assertTrue(copy.hasAtLeast(5))
        assertFalse(copy.hasAtLeast(6))
    }
}
