/*
 * Builds a framed packet in the layout PacketDecoder reads. The buffer starts with 0xAA, every
 * value written through writeByte gets a 0xCC prefix when Packet marks it escapable, and encode
 * appends 0xBB and returns the bytes. Writers return the encoder, so calls chain in field order,
 * and lengths and shorts are written high byte first to match readShort and readData.
 */
package com.ixsafen.voxxblesdk.digital

import com.ixsafen.voxxblesdk.digital.enumerator.CommandType
import com.ixsafen.voxxblesdk.digital.util.Packet
import com.ixsafen.voxxbyteutils.buffer.ByteArrayBuffer

import java.util.Locale

class PacketEncoder {
    private var _buffer: ByteArrayBuffer = ByteArrayBuffer().writeByte(0xAA)

    companion object {
        private const val MAXIMUM_ONE_BYTE_DATA_LENGTH = 255
        private const val MAXIMUM_TWO_BYTE_DATA_LENGTH = 65535
    }

    enum class DataLengthSize {
        ONE_BYTE,
        TWO_BYTES,
    }

    fun encode(): ByteArray {
        return _buffer.writeByte(0xBB).readAll()
    }

    fun writeRaw(b: Byte) = writeByte(b)

    fun writeRaw(bytes: ByteArray) = writeBytes(bytes)

    fun writeBytes(bytes: ByteArray) = apply { bytes.forEach { writeByte(it) } }

    @JvmName("writeByteValues")
    fun writeBytes(vararg bytes: Byte) = writeBytes(bytes)

    /**
     * All escaping happens here: writeBytes, writeShort, writeData and writeType all pass through
     * this method.
     */
    fun writeByte(b: Byte) = apply {
        if (Packet.isEscapableValue(b)) {
            writeEscapedByte(b)
        } else {
            _buffer.writeByte(b.toInt())
        }
    }

    private fun writeEscapedByte(data: Byte) = apply {
        _buffer.writeByte(0xCC)
        _buffer.writeByte(data.toInt())
    }

    fun writeData(bytes: ByteArray): PacketEncoder {
        return writeData(bytes, DataLengthSize.TWO_BYTES)
    }

    /**
     * Writes a one- or two-byte length, itself escaped if needed, before the bytes: 3 bytes with
     * TWO_BYTES give 00 03 and then the data. Null or empty input writes nothing, not even a
     * length. A count over 255 with ONE_BYTE or over 65535 with TWO_BYTES throws
     * IllegalArgumentException.
     */
    fun writeData(
        bytes: ByteArray?,
        dataLengthSize: DataLengthSize,
    ): PacketEncoder = apply {
        if (bytes == null || bytes.isEmpty()) return@apply
        val byteCount = bytes.size

        checkMaximumLength(byteCount, dataLengthSize)
        if (dataLengthSize == DataLengthSize.ONE_BYTE) {
            writeByte(byteCount.toByte())
        } else {
            writeShort(byteCount)
        }
        writeBytes(bytes)
    }

    /**
     * The 0x00 terminator goes straight to the buffer without escaping, which is the byte
     * readString stops at; writeStringForData omits it.
     */
    fun writeString(value: String) = apply {
        val bytes = value.toByteArray(Charsets.US_ASCII)
        writeBytes(bytes)
        _buffer.writeByte(0x00)
    }

    fun writeStringForData(value: String) = apply {
        val bytes = value.toByteArray(Charsets.US_ASCII)
        writeBytes(bytes)
    }

    private fun checkMaximumLength(
        byteCount: Int,
        dataLengthSize: DataLengthSize,
    ) {
        val maximumDataLength = if (dataLengthSize == DataLengthSize.ONE_BYTE) {
            MAXIMUM_ONE_BYTE_DATA_LENGTH
        } else {
            MAXIMUM_TWO_BYTE_DATA_LENGTH
        }

        checkMaximumLength(byteCount, maximumDataLength)
    }

    private fun checkMaximumLength(
        byteCount: Int,
        maximumDataLength: Int,
    ) {
        checkArgument(
            byteCount <= maximumDataLength,
            String.format(
                Locale.getDefault(),
                "Cannot write more than [%s] bytes, got [%s].",
                maximumDataLength,
                byteCount,
            ),
        )
    }

    private fun checkArgument(
        expression: Boolean,
        errorMessage: Any,
    ) {
        if (!expression) {
            throw IllegalArgumentException(errorMessage.toString())
        }
    }

    /**
     * Writes only the low 16 bits of data, high byte first: 300 becomes 01 2C.
     */
    fun writeShort(data: Int) = apply {
        writeByte(((data shr 8) and 0xff).toByte()).writeByte((data and 0xff).toByte())
    }

    fun writeType(type: CommandType) = apply { writeShort(type.value) }
}
