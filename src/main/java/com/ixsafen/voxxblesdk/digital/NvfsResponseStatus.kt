/*
 * Maps NVFS status bytes to named statuses. from returns null for a null byte or any unmatched
 * byte; from(0x03) gives NAME_NOT_FOUND.
 */
package com.ixsafen.voxxblesdk.digital

enum class NvfsResponseStatus(val id: Byte) {
    SUCCESS(0x00),
    ERROR(0x01),
    WRITE_PROTECTED(0x02),
    NAME_NOT_FOUND(0x03),
    NAME_DUPLICATED(0x04),
    FORMAT_UNKNOWN(0x05),
    UNKNOWN(0xFF.toByte());

    companion object {
        fun from(byte: Byte?): NvfsResponseStatus? {
            if (byte == null) return null
            return NvfsResponseStatus.entries.firstOrNull { it.id == byte }
        }
    }
}
