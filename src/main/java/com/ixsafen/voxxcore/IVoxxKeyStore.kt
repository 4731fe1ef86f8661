package com.ixsafen.voxxcore

/**
 * Encrypts and decrypts bytes with a symmetric key kept in the AndroidKeyStore.
 */
interface IVoxxKeyStore {
    /**
     * Input must follow the layout produced by encrypt.
     */
    fun decrypt(bytes: ByteArray): ByteArray

    fun encrypt(bytes: ByteArray): ByteArray
}
