package com.ixsafen.voxxblesdk.digital.model

/**
 * Collects notification chunks into a single packet.
 * A packet starts with 0xAA and ends with 0xBB; a 0xBB preceded by a single 0xCC does not end it.
 */
class BleDigitalPayload {
    var isComplete = false
        private set
    private var lastPacketByte: Byte? = null
    private val data: MutableList<Byte> = mutableListOf()

    fun isEmpty(): Boolean = data.isEmpty()

    fun toByteArray(): ByteArray = data.toByteArray()

    fun addData(bytes: ByteArray) {
        if (bytes.isNotEmpty()) {
            // Once a packet is complete, later chunks are dropped until clear() is called.
            if (!isComplete) {
                if (bytes[0] == 0xAA.toByte()) {
                    // A chunk starting with 0xAA opens a new packet, unless the last stored byte
                    // was 0xCC, which escapes it as data.
                    if (lastPacketByte != 0xCC.toByte()) {
                        clear()
                    }
                }
                data.addAll(bytes.toList())
                lastPacketByte = data[data.size - 1]
                val preLastPacketByte = if (data.size >= 2) {
                    data[data.size - 2]
                } else {
                    null
                }
                val preLastPacketByte2 = if (data.size >= 3) {
                    data[data.size - 3]
                } else {
                    null
                }
                // Ends only on a trailing 0xBB. A 0xBB right after a 0xCC is escaped, unless that
                // 0xCC is itself escaped by a second 0xCC (CC CC BB does end).
                isComplete = lastPacketByte == 0xBB.toByte() && (preLastPacketByte != 0xCC.toByte() || preLastPacketByte2 == 0xCC.toByte())
            }
        }
    }

    fun isEndOfPacket(): Boolean = isComplete

    /**
     * Adds a chunk and returns this payload.
     */
    fun add(bytes: ByteArray): BleDigitalPayload {
        addData(bytes)
        return this
    }

    fun clear() {
        isComplete = false
        lastPacketByte = null
        data.clear()
    }
}
