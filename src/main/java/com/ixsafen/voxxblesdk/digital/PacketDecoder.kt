/*
 * Parses one framed packet. The constructor checks that the payload starts with 0xAA and ends with
 * 0xBB. It then copies the bytes between those markers into an internal buffer, turning each 0xCC
 * escape pair into the single byte that follows the 0xCC. Every read method consumes bytes from
 * the front of that shared buffer, so callers must read fields in the order the packet lays them
 * out. Fields come as fixed byte counts, as a big-endian two-byte length followed by data, as a
 * one-byte length (legacy strings) or as zero-terminated text, and text passes through
 * processString for optional trimming.
 */
package com.ixsafen.voxxblesdk.digital

import com.ixsafen.voxxblesdk.digital.enumerator.CommandType
import com.ixsafen.voxxblesdk.digital.exception.PacketException
import com.ixsafen.voxxblesdk.digital.util.Packet
import com.ixsafen.voxxbyteutils.buffer.ByteArrayBuffer
import com.ixsafen.voxxbyteutils.ext.isValidASCIIString
import com.ixsafen.voxxbyteutils.ext.printableString
import com.ixsafen.voxxbyteutils.ext.reverseBytes
import com.ixsafen.voxxbyteutils.ext.toUnsignedInt

import java.io.EOFException
import java.util.Locale

class PacketDecoder(payload: ByteArray) {
    companion object {
        const val DATA_LENGTH_FIELD_SIZE = 2

        /**
         * Throws PacketException unless the byte after the 0xCC at escapePosition exists and is
         * one that Packet accepts as escapable; writeBuffer calls it for every escape byte it
         * meets.
         */
        private fun checkEscapeSequence(byteArray: ByteArray, escapePosition: Int) {
            if (!hasEnoughBytesForEscapedByte(byteArray, escapePosition)) {
                throw PacketException("Not enough bytes left to unescape byte")
            }

            val nextByte = byteArray[escapePosition + 1]
            if (!Packet.isEscapableValue(nextByte)) {
                throw PacketException(
                    String.format(
                        Locale.getDefault(),
                        "Expecting an escapable valueAsString following escape byte [0x%02X], got [0x%02X] at position: $escapePosition  - (${byteArray.printableString()}",
                        0xCC,
                        nextByte,
                    ),
                )
            }
        }

        /**
         * True when the escaped value and at least one more byte (the end marker) follow the
         * escape: for a 6-byte payload an escape at index 3 passes (6 > 5), but one at index 4
         * fails because index 5 is the end marker.
         */
        private fun hasEnoughBytesForEscapedByte(payload: ByteArray, escapePosition: Int): Boolean {
            return payload.size > escapePosition + 2
        }

        private fun checkStartOfPacket(byteArray: ByteArray) {
            if (byteArray[0] != 0xAA.toByte()) {
                throw PacketException(
                    String.format(
                        Locale.getDefault(),
                        "Expecting start of packet byte [0x%02X], got [0x%02X] - (${byteArray.printableString()})",
                        0xAA,
                        byteArray[0]
                    ),
                )
            }
        }

        private fun checkEndOfPacket(byteArray: ByteArray) {
            if (byteArray[byteArray.size - 1] != 0xBB.toByte()) {
                throw PacketException(
                    String.format(
                        Locale.getDefault(),
                        "Expecting end of packet byte [0x%02X], got [0x%02X] - (${byteArray.printableString()}",
                        0xBB,
                        byteArray[byteArray.size - 1]
                    ),
                )
            }
        }

        /**
         * Decodes bytes as US-ASCII. With both flags false the bytes are decoded as they stand;
         * otherwise trailing bytes failing isValidASCIIString and leading control bytes are
         * stripped first. Example: [0x01, 'A', 'B'] with removeInvalidAtBegin gives "AB".
         */
        fun processString(
            byteArray: ByteArray,
            removeInvalidAtEnd: Boolean = false,
            removeInvalidAtBegin: Boolean = false,
        ): String {
            if (byteArray.isEmpty()) {
                return ""
            }
            if (!removeInvalidAtBegin && !removeInvalidAtEnd) {
                return String(byteArray, Charsets.US_ASCII)
            }
            // Trimming works on a mutable copy, so the caller's array is left unchanged.
            val workingArray = byteArray.toMutableList()
            if (removeInvalidAtEnd) {
                while (workingArray.isNotEmpty() && !workingArray.last().isValidASCIIString()) {
                    workingArray.removeAt(workingArray.size - 1)
                }
            }
            if (removeInvalidAtBegin) {
                // signed comparison: bytes 0x80..0xFF are also below 32
                while (workingArray.isNotEmpty() && (workingArray.first() < 32 || workingArray.first().toInt() == 127 || workingArray.first().toInt() == 255)) {
                    workingArray.removeAt(0)
                }
            }
            return String(workingArray.toByteArray(), Charsets.US_ASCII)
        }
    }

    enum class Endianness {
        LITTLE,
        BIG,
    }

    private val _buffer: ByteArrayBuffer

    val size get() = _buffer.size

    /**
     * Both markers are checked on the raw payload before unescaping, so a bad frame throws
     * PacketException before any byte is buffered.
     */
    init {
        checkStartOfPacket(payload)
        checkEndOfPacket(payload)
        _buffer = writeBuffer(payload)
    }

    fun cloneBytes() = _buffer.clone().readAll()

    fun isEmpty() = _buffer.isEmpty()

    fun readByte(): Byte {
        if (_buffer.size <= 0) {
            throw PacketException("Not enough bytes to read a single byte")
        }
        return _buffer.readByte()
    }

    /**
     * Same as readByte, but returns null instead of throwing when the buffer is exhausted.
     */
    fun readByteOrNull(): Byte? {
        if (_buffer.size <= 0) return null
        return _buffer.readByte()
    }

    fun readBytes(): ByteArray {
        if (isEmpty()) return ByteArray(0)
        return _buffer.readAll()
    }

    /**
     * Reads up to byteCount bytes, clamped to what remains: asking for 5 with 3 left returns those
     * 3. A count of zero or less returns an empty array without touching the buffer.
     */
    fun readBytes(byteCount: Int): ByteArray {
        if (byteCount <= 0) {
            return ByteArray(0)
        }
        val maxNumberOfBytes = if (_buffer.size < byteCount) _buffer.size else byteCount
        // Any EOFException from the buffer is rethrown as PacketException, so callers handle a
        // single exception type.
        return try {
            _buffer.read(maxNumberOfBytes)
        } catch (e: EOFException) {
            throw PacketException(e.message ?: e.javaClass.simpleName, e)
        }
    }

    fun readHexLong(): Long {
        return readHexLong(_buffer.size)
    }

    /**
     * Reads byteCount bytes as an uppercase hex string and parses it in base 16, e.g. bytes 0x01
     * 0x2C give "012C" = 300.
     */
    fun readHexLong(byteCount: Int): Long {
        val hexString = readHexString(byteCount)
        val zeroString = ("0").padEnd(byteCount, '0')
        if (hexString == zeroString) return 0
        return hexString.toLong(16)
    }

    /**
     * Reads a two-byte big-endian length via readShort, then that many bytes, clamped to what
     * remains; the size check guards only the length field.
     */
    fun readData(): ByteArray {
        if (_buffer.size < DATA_LENGTH_FIELD_SIZE) {
            throw PacketException("Not enough bytes to read data length")
        }
        val dataLength = readShort()
        return readBytes(dataLength.toInt())
    }

    fun readBytesAsString(
        byteCount: Int,
        removeInvalidAtEnd: Boolean = false,
        removeInvalidAtBegin: Boolean = false
    ): String {
        val byteArray = readBytes(byteCount)
        return processString(byteArray, removeInvalidAtEnd, removeInvalidAtBegin)
    }

    fun readDataAsString(removeInvalidAtEnd: Boolean = false, removeInvalidAtBegin: Boolean = false): String {
        val byteArray = readData()
        return processString(byteArray, removeInvalidAtEnd, removeInvalidAtBegin)
    }

    fun readDataAsStringWithNoLength(
        removeInvalidAtEnd: Boolean = false,
        removeInvalidAtBegin: Boolean = false
    ): String {
        val byteArray = readBytes()
        return processString(byteArray, removeInvalidAtEnd, removeInvalidAtBegin)
    }

    /**
     * Collects bytes up to a 0x00 terminator, which is consumed but not included. If the buffer
     * runs out first, it throws when throwsIfNoEof is true; otherwise it returns what was
     * collected, or an empty string if nothing was.
     */
    fun readString(
        throwsIfNoEof: Boolean = true,
        removeInvalidAtEnd: Boolean = false,
        removeInvalidAtBegin: Boolean = false
    ): String {
        val accumulator = ByteArrayBuffer()
        do {
            if (_buffer.size <= 0) {
                if (throwsIfNoEof) throw PacketException("Never reached string termination character")
                return if (accumulator.size == 0) "" else processString(accumulator.readAll(), removeInvalidAtEnd, removeInvalidAtBegin)
            }
            val byteRead = _buffer.readByte()
            if (byteRead == 0x00.toByte()) return processString(accumulator.readAll(), removeInvalidAtEnd, removeInvalidAtBegin)
            accumulator.writeByte(byteRead.toInt())
        } while (true)
    }

    /**
     * Formats each byte as two uppercase hex digits, so n bytes give 2n characters; a short buffer
     * yields fewer digits because readBytes clamps the count.
     */
    fun readHexString(byteCount: Int): String {
        var hexStringValue = ""
        val byteArray = readBytes(byteCount)
        for (byte in byteArray) {
            hexStringValue += String.format(Locale.getDefault(), "%02X", byte)
        }
        return hexStringValue
    }

    /**
     * Requests carry their command type high byte first and responses low byte first: bytes 0x01
     * 0x02 give 0x0102 as a request type and 0x0201 as a response type.
     */
    fun readRequestType(): CommandType = readType(Endianness.BIG)

    fun readResponseType(): CommandType = readType(Endianness.LITTLE)

    private fun readType(endianness: Endianness): CommandType {
        if (_buffer.size < 2) {
            throw PacketException("Not enough bytes to read packet type")
        }
        val index = if (endianness == Endianness.LITTLE) readShortLe() else readShort()

        return CommandType.from(index.toInt())
    }

    /**
     * Combines two bytes high byte first, masking each so a sign-extended byte cannot spill into
     * the other half: 0xFF 0x10 gives 0xFF10. It does no size check of its own; readData and
     * readType check before calling it.
     */
    fun readShort(): Short {
        return ((_buffer.readByte().toInt() shl 8) and 0xff00 or (_buffer.readByte().toInt() and 0xff)).toShort()
    }

    fun readShortLe(): Short = readShort().reverseBytes()

    /**
     * Reads a one-byte length taken as unsigned (0xFF means 255), then that many bytes, and
     * shouldClearString turns on both kinds of trimming in processString. At least two bytes must
     * remain: the length plus one byte of text.
     */
    fun readLegacyString(shouldClearString: Boolean = true): String {
        if (_buffer.size < 2) {
            throw PacketException("Not enough bytes to read legacy string")
        }
        val stringLength = readByte()
        val readByteArray = readBytes(stringLength.toUnsignedInt())
        return processString(readByteArray, shouldClearString, shouldClearString)
    }

    /**
     * Discards up to total bytes; asking for more than remain empties the buffer rather than
     * failing.
     */
    fun drop(total: Int) {
        if (_buffer.size > total) {
            _buffer.drop(total)
        } else _buffer.drop(_buffer.size)
    }

    /**
     * Walks indices 1 to size-2, skipping both markers. A 0xCC byte is validated, its following
     * byte is written as data, and the index moves past both: AA 01 CC x 02 BB yields 01 x 02 when
     * x is escapable.
     */
    private fun writeBuffer(payload: ByteArray): ByteArrayBuffer {
        val buffer = ByteArrayBuffer()
        if (payload.isEmpty()) return _buffer
        var byteIndex = 1
        while (byteIndex < payload.size - 1) {
            val currentByte = payload[byteIndex]
            if (currentByte != 0xCC.toByte()) {
                buffer.writeByte(currentByte.toInt())
            } else {
                writeEscapedByte(buffer, payload, byteIndex)
                byteIndex += 1
            }
            byteIndex += 1
        }
        return buffer
    }

    private fun writeEscapedByte(buffer: ByteArrayBuffer, payload: ByteArray, escapePosition: Int) {
        checkEscapeSequence(payload, escapePosition)
        buffer.writeByte(payload[escapePosition + 1].toInt())
    }
}
