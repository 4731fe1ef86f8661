/*
 * Wraps a six-byte phone identifier and rejects any other length at construction with
 * IllegalArgumentException. Equality and hashing use the byte content. toString renders the bytes
 * as hex, which the hex-string factory parses back. Random ids are drawn from SecureRandom.
 */
package com.ixsafen.voxxblesdk.digital.model.ds4.whitelist

import com.ixsafen.voxxbyteutils.ext.hexToByteArray
import com.ixsafen.voxxbyteutils.ext.toHexString

import java.security.SecureRandom
import java.util.Locale

class PhoneId(val value: ByteArray) {

    init {
        require(value.size == LENGTH) {
            String.format(
                Locale.getDefault(),
                "Expecting id to have [%s bytes] but got [%s byte(s)].", LENGTH, value.size
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        // The is check already rules out null, and two ids with equal bytes in separate arrays
        // compare equal.
        return other != null && other is PhoneId && value.contentEquals(other.value)
    }

    override fun hashCode(): Int {
        return value.contentHashCode()
    }

    override fun toString(): String {
        return value.toHexString()
    }

    companion object {
        const val LENGTH = 6

        fun random(): PhoneId {
            val bytes = ByteArray(LENGTH)
            SecureRandom().nextBytes(bytes)

            return PhoneId(value = bytes)
        }

        fun from(value: ByteArray): PhoneId {
            return PhoneId(value)
        }

        fun from(hexString: String): PhoneId {
            // A hex string that decodes to anything other than six bytes fails the length check in
            // init.
            return PhoneId(hexString.hexToByteArray())
        }
    }
}
