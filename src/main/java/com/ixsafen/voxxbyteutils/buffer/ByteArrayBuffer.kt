/*
 * Wraps a mutable byte list as a first-in, first-out buffer: writes append at the end, while read,
 * drop and pop remove from the front and readAll empties it. Callers can check hasAtLeast before
 * read to avoid its exception.
 */
package com.ixsafen.voxxbyteutils.buffer

import com.ixsafen.voxxbyteutils.ext.printableString

@SuppressWarnings("NestedBlockDepth")
class ByteArrayBuffer(source: ByteArray = byteArrayOf()) {
    /**
     * Copied from source into a new list, so later writes do not touch the caller's array.
     */
    private val buffer = source.toMutableList()

    val size: Int
        get() = buffer.size

    fun isEmpty(): Boolean {
        return size == 0
    }

    fun isNotEmpty(): Boolean {
        return !isEmpty()
    }

    fun hasAtLeast(size: Int): Boolean {
        return buffer.size >= size
    }

    fun readAll(): ByteArray {
        val result = buffer.toByteArray()
        buffer.clear()
        return result
    }

    /**
     * Removes the first count bytes with no size check; a count above size makes subList throw
     * IndexOutOfBoundsException.
     */
    fun drop(count: Int) {
        buffer.subList(0, count).clear()
    }

    fun read(count: Int): ByteArray {
        if (count > buffer.size) {
            throw Exception("Trying to read a value bigger than the buffer. Trying to read: $count, Buffer Size: $size")
        }
        // Copies the front bytes before drop removes them; e.g. buffer 01 02 03, read(2) returns
        // 01 02 and leaves 03.
        val result = buffer.take(count)
        drop(count)
        return result.toByteArray()
    }

    @Suppress("MagicNumber")
    fun readByte(): Byte {
        return read(1).first()
    }

    @Throws(Exception::class)
    fun pop(count: Int) {
        if (count > buffer.size) {
            throw Exception("")
        }
        buffer.subList(0, count).clear()
    }

    fun writeByte(byte: Byte): ByteArrayBuffer {
        buffer.add(byte)
        return this
    }

    /**
     * Keeps only the low 8 bits, so 0x1FF is stored as FF.
     */
    fun writeByte(int: Int): ByteArrayBuffer {
        buffer.add(int.toByte())
        return this
    }

    fun writeBytes(bytes: ByteArray): ByteArrayBuffer {
        buffer.addAll(bytes.toList())
        return this
    }

    fun writeBytes(bytes: List<Int>): ByteArrayBuffer {
        buffer.addAll(bytes.map { it.toByte() })
        return this
    }

    override fun toString(): String {
        return buffer.printableString()
    }

    fun clone(): ByteArrayBuffer {
        return ByteArrayBuffer(buffer.toByteArray())
    }
}
