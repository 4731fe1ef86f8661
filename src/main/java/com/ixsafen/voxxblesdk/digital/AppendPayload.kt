package com.ixsafen.voxxblesdk.digital

import com.ixsafen.voxxblesdk.digital.model.BleDigitalPayload

import io.reactivex.rxjava3.functions.BiFunction

/**
 * Accumulator that builds packets from notification chunks and reuses one payload object
 * throughout.
 */
internal object AppendPayload : BiFunction<BleDigitalPayload, ByteArray, BleDigitalPayload> {
    override fun apply(payload: BleDigitalPayload, newByteArray: ByteArray): BleDigitalPayload {
        // A finished packet has already been emitted, so its data is cleared before the new chunk
        // starts the next packet.
        return if (payload.isEndOfPacket()) {
            // Clear automatically if the previous payload was an end of packet
            payload.clear()
            payload.addData(newByteArray)
            payload
        } else {
            // Else append and output the payload
            payload.addData(newByteArray)
            payload
        }
    }
}
