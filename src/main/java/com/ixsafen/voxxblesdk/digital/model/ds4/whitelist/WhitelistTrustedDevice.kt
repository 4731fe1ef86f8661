/*
 * Represents one whitelist slot decoded from a fixed-size record holding a slot index, a phone id,
 * attribute bytes and an optional name. decode reads the record field by field through a buffer.
 * The constructor works out the protected flag once from the name's prefixes. copy builds a
 * renamed instance, so the flag is computed again for the new name.
 */
package com.ixsafen.voxxblesdk.digital.model.ds4.whitelist

import com.ixsafen.voxxblesdk.digital.PacketDecoder
import com.ixsafen.voxxbyteutils.buffer.ByteArrayBuffer

class WhitelistTrustedDevice(
    val index: Int,
    val phoneId: PhoneId,
    val name: String?,
    attributes: ByteArray,
) {
    /**
     * The attributes are stored as a copy, so when copy() hands this array to a new instance, each
     * instance still has its own array.
     */
    val attributes = attributes.copyOf()
    val isProtected = isNameProtected(name ?: "")
    /**
     * Slot index 1 is treated as the primary device.
     */
    val isPrimary: Boolean get() = index == 1

    /**
     * A null or blank name falls back to the hex form of the phone id.
     */
    val displayName: String get() = name.takeUnless { it.isNullOrBlank() } ?: phoneId.toString()

    override fun toString(): String = String.format("%s (%s) %s", name, phoneId, index)

    fun copy(name: String): WhitelistTrustedDevice {
        return WhitelistTrustedDevice(
            index = this.index,
            phoneId = this.phoneId,
            name = name,
            attributes = this.attributes
        )
    }

    companion object {
        const val MIN_INDEX = 1L
        const val MAX_INDEX = 8L

        const val ID_LENGTH = 1
        const val SEPARATOR_LENGTH = 1
        const val ATTRIBUTES_LENGTH = 4
        const val NAME_LENGTH = 13
        const val TOTAL_LENGTH = 26

        private const val PERIPHERAL_DEVICES = "DEIP"
        private const val SYSTEM_DEVICES = "DEI-"
        private const val VIPER_CONNECT = "VCM550-"
        private const val DIRECTLOADER = "DEIX"

        private val PROTECTED_DEVICE_PREFIXES = arrayOf(
            PERIPHERAL_DEVICES,
            SYSTEM_DEVICES,
            VIPER_CONNECT,
            DIRECTLOADER
        )

        fun isNameProtected(name: String) = PROTECTED_DEVICE_PREFIXES.any { name.startsWith(it) }

        fun decode(bytes: ByteArray): WhitelistTrustedDevice {
            val buffer = ByteArrayBuffer(bytes)

            // The conversion keeps the sign, so a byte of 0x80 or above gives a negative index.
            val index = buffer.readByte().toInt()
            val phoneId = PhoneId.from(buffer.read(PhoneId.LENGTH))
            buffer.drop(SEPARATOR_LENGTH)
            val attributes = buffer.read(ATTRIBUTES_LENGTH)

            val name = PacketDecoder.Companion.processString(
                buffer.read(NAME_LENGTH),
                removeInvalidAtEnd = true,
                removeInvalidAtBegin = true
            )

            // The reads take 1+6+1+4+13 = 25 bytes, so a record of TOTAL_LENGTH 26 leaves one
            // byte. Any other leftover size throws.
            if (buffer.size != 1) {
                throw Exception("Invalid Data, expected remaining bytes: 1, actual: ${buffer.size}")
            }

            return WhitelistTrustedDevice(
                index = index,
                phoneId = phoneId,
                name = name,
                attributes = attributes,
            )
        }
    }
}
