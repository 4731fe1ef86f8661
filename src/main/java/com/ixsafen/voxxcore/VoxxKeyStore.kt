/*
 * Encrypts and decrypts byte arrays with an AES/CBC/PKCS7 key held in the Android Keystore under
 * the given alias. The key is generated on the first lookup that finds no entry. Each encrypt call
 * builds a fresh cipher whose IV the provider randomizes, then prefixes the output with the IV
 * length and the IV. Decrypt reads that prefix back to initialize a matching cipher. The key store
 * itself is loaded lazily on first use.
 */
package com.ixsafen.voxxcore

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

class VoxxKeyStore(private val alias: String): IVoxxKeyStore {
    companion object {
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
        private const val ALGORITHM = "AES"
        private const val BLOCK_MODE = "CBC"
        private const val PADDING = "PKCS7Padding"
        private const val TRANSFORMATION = "$ALGORITHM/$BLOCK_MODE/$PADDING"
    }

    private val keyStore: KeyStore by lazy {
        KeyStore.getInstance(ANDROID_KEY_STORE).apply {
            // The Android Keystore must be loaded before it can be queried, and no stream or
            // password applies to it.
            load(null)
        }
    }

    // A new cipher instance is initialized for each encryption, so every output gets its own IV.
    private fun getEncryptCipher(): Cipher {
        return Cipher.getInstance(TRANSFORMATION).apply {
            init(Cipher.ENCRYPT_MODE, getKey())
        }
    }

    private fun getDecryptCipherForIv(iv: ByteArray): Cipher {
        return Cipher.getInstance(TRANSFORMATION).apply {
            init(Cipher.DECRYPT_MODE, getKey(), IvParameterSpec(iv))
        }
    }

    private fun getKey(): SecretKey {
        // A missing alias, or an entry that is not a secret key, falls through to createKey.
        val existingKey = keyStore.getEntry(alias, null) as? KeyStore.SecretKeyEntry
        return existingKey?.secretKey ?: createKey()
    }

    private fun createKey(): SecretKey {
        return KeyGenerator.getInstance(ALGORITHM).apply {
            init(
                KeyGenParameterSpec.Builder(
                    alias,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(BLOCK_MODE)
                    .setEncryptionPaddings(PADDING)
                    .setUserAuthenticationRequired(false)
                    .setRandomizedEncryptionRequired(true)
                    .setInvalidatedByBiometricEnrollment(false)
                    .apply {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            setUserAuthenticationParameters(
                                0,
                                KeyProperties.AUTH_BIOMETRIC_STRONG or
                                        KeyProperties.AUTH_DEVICE_CREDENTIAL
                            )
                        } else {
                            setUserAuthenticationValidityDurationSeconds(-1) // no automatic authentication
                        }
                    }
                    .build()
            )
        }.generateKey()
    }

    override fun encrypt(bytes: ByteArray): ByteArray {
        val encryptCipher = getEncryptCipher()
        val ret = encryptCipher.doFinal(bytes)

        // Output layout: IV length (1 byte), IV, ciphertext
        val encodedIv = byteArrayOf(encryptCipher.iv.size.toByte())
            .plus(encryptCipher.iv)

        // With the usual 16-byte AES IV, the output is 1 + 16 + ciphertext bytes, and its first
        // byte is 16.
        return encodedIv.plus(ret)
    }

    /**
     * The input stream must be a valid AES encrypted streams
     */
    private fun decrypt(inputStream: InputStream): ByteArray {
        return inputStream.use {
            // The first byte gives the IV length. On empty input read() returns -1, so the
            // ByteArray allocation throws.
            val ivLength = it.read()
            val iv = ByteArray(ivLength)
            it.read(iv)

            // Everything after the IV is treated as ciphertext.
            val encryptedBytes = it.readBytes()
            getDecryptCipherForIv(iv).doFinal(encryptedBytes)
        }
    }

    /**
     * The byte array must be a valid AES encrypted bytes.
     */
    override fun decrypt(bytes: ByteArray): ByteArray {
        // Wraps the bytes so the stream-based reader can parse the length-prefixed layout produced
        // by encrypt.
        return decrypt(ByteArrayInputStream(bytes))
    }

}
