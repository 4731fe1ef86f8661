package com.ixsafen.voxxblesdk.digital.util

import com.ixsafen.voxxbyteutils.ext.printableString
import timber.log.Timber

internal object ChallengeResponse {

    private const val MESSAGE_LENGTH_IN_BYTES = 8

    private const val PHONE_ID_LENGTH_IN_BYTES = 6

    /**
     * 8 folded bytes followed by 6 phone id bytes give 14 bytes in total.
     */
    private const val RESPONSE_LENGTH_IN_BYTES = MESSAGE_LENGTH_IN_BYTES + PHONE_ID_LENGTH_IN_BYTES

    /**
     * @param authKey corresponds to unique identifier assigned to this phone at pairing time
     * @param challenge corresponds to message sent by other party
     * @param sessionKey corresponds to the key common to both parties used to encrypt the message
     * @return an array of bytes to be sent to other party to challenge it
     * @throws UnsupportedOperationException when implementation is not able to function on that architecture
     */
    @Throws(UnsupportedOperationException::class)
    fun build(authKey: ByteArray, challenge: ByteArray, sessionKey: ByteArray): ByteArray {
        Timber.d(
            "Building challenge response for phone id [%s] from challenge [%s].",
            authKey.printableString(),
            challenge.printableString()
        )
        // Challenges shorter than 8 bytes give a message shorter than 16 bytes, which the cipher
        // rejects with UnsupportedOperationException; for example, 5 bytes give 13.
        val message = computeMessage(challenge)
        val encryptedMessage = AesEncrypter().encrypt(message, sessionKey)
        val foldedEncryptedMessage = foldEncryptedMessage(encryptedMessage)
        Timber.d(
            "Encrypted message is [%s] and folded encrypted message is [%s].",
            encryptedMessage.printableString(),
            foldedEncryptedMessage.printableString()
        )
        return computeResponse(authKey, foldedEncryptedMessage)
    }

    /**
     * @param challenge corresponds to a message sent by other party
     * @return the message to be encrypted before returning as response
     */
    fun computeMessage(challenge: ByteArray): ByteArray {
        // Only the first 8 challenge bytes are used, followed by 8 zero bytes to fill one 16-byte
        // AES block.
        return challenge
            .take(MESSAGE_LENGTH_IN_BYTES).toByteArray() +
            ByteArray(MESSAGE_LENGTH_IN_BYTES)
    }

    /**
     * @param encryptedMessage corresponds to a [computeMessage] encrypted
     * @return the first half of [encryptedMessage] xor-ed with its second half
     */
    fun foldEncryptedMessage(encryptedMessage: ByteArray): ByteArray {
        val foldedEncryptedMessage = ByteArray(MESSAGE_LENGTH_IN_BYTES)
        // Needs at least 16 input bytes; byte i is XORed with byte 8+i. Sign extension from toInt
        // is dropped again by toByte.
        for (i in 0 until MESSAGE_LENGTH_IN_BYTES) {
            foldedEncryptedMessage[i] =
                (
                    encryptedMessage[i].toInt()
                        xor encryptedMessage[MESSAGE_LENGTH_IN_BYTES + i].toInt()
                    ).toByte()
        }
        return foldedEncryptedMessage
    }

    /**
     * @param authKey corresponds to unique identifier assigned to this phone at pairing time
     * @param foldedEncryptedMessage corresponds to [foldEncryptedMessage]
     * @return the response to be sent to other party
     */
    fun computeResponse(authKey: ByteArray, foldedEncryptedMessage: ByteArray): ByteArray {
        val response = ByteArray(RESPONSE_LENGTH_IN_BYTES)
        // The phone id starts right after the folded message, which is at index 8 for an 8-byte
        // fold.
        val startingPositionForPhoneId = foldedEncryptedMessage.size
        System.arraycopy(foldedEncryptedMessage, 0, response, 0, foldedEncryptedMessage.size)
        // An authKey longer than 6 bytes, or a combined length over 14, makes arraycopy throw; a
        // shorter key leaves trailing zero bytes.
        System.arraycopy(authKey, 0, response, startingPositionForPhoneId, authKey.size)
        return response
    }
}
