/*
 * Encrypts a byte array with a caller-supplied key using AES in ECB mode without padding, and
 * turns the checked cipher exceptions it catches into UnsupportedOperationException. Each encrypt
 * call reads the cipher getter, which asks the platform for a new Cipher built from the
 * transformation string the three companion constants form, then initialises it and encrypts in
 * one doFinal call. No state is kept between calls.
 */
package com.ixsafen.voxxblesdk.digital.util

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Locale
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec

internal class AesEncrypter {

    /**
     * Without padding the message length must be a multiple of 16 bytes, and the key must be a
     * valid AES key length, or the resulting exception is rethrown as
     * UnsupportedOperationException; a 16-byte message gives 16 encrypted bytes.
     */
    @Throws(UnsupportedOperationException::class)
    fun encrypt(message: ByteArray?, sessionKey: ByteArray): ByteArray {
        return try {
            // Each read of the getter creates a fresh Cipher, so no instance is shared between
            // calls.
            val cipher = cipher
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(sessionKey, ALGORITHM_FAMILY))
            cipher.doFinal(message)
        } catch (error: InvalidKeyException) {
            throw createUnsupportedOperationException(error)
        } catch (error: BadPaddingException) {
            throw createUnsupportedOperationException(error)
        } catch (error: IllegalBlockSizeException) {
            throw createUnsupportedOperationException(error)
        }
    }

    /**
     * Both lookup failures are rethrown, so callers only need to handle
     * UnsupportedOperationException.
     */
    private val cipher: Cipher
        @Throws(UnsupportedOperationException::class)
        get() =
            try {
                Cipher.getInstance(algorithmSpecification)
            } catch (error: NoSuchAlgorithmException) {
                throw createUnsupportedOperationException(error)
            } catch (error: NoSuchPaddingException) {
                throw createUnsupportedOperationException(error)
            }

    /**
     * Joins the three constants into the transformation string "AES/ECB/NoPadding".
     */
    private val algorithmSpecification: String
        get() = String.format(
            Locale.getDefault(),
            "%s/%s/%s",
            ALGORITHM_FAMILY,
            ALGORITHM_MODE,
            ALGORITHM_PADDING
        )

    /**
     * The message quotes ALGORITHM_SPECIFICATION rather than the computed string, so both must be
     * changed together.
     */
    private fun createUnsupportedOperationException(cause: Throwable): UnsupportedOperationException {
        return UnsupportedOperationException(
            String.format(
                "Unsupported AES encryption specification. " +
                    "This should not happen as algorithm specification [%s] " +
                    "should be supported on the platform.",
                ALGORITHM_SPECIFICATION
            ),
            cause
        )
    }

    companion object {

        private const val ALGORITHM_FAMILY = "AES"

        private const val ALGORITHM_MODE = "ECB"

        private const val ALGORITHM_PADDING = "NoPadding"

        private const val ALGORITHM_SPECIFICATION = "AES/ECB/NoPadding"
    }
}
