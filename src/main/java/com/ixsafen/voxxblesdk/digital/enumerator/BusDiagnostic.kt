/*
 * Decodes a one-byte diagnostic code into a typed value. Codes 0x01 to 0x09 map to named
 * singletons whose code field returns the same byte. from() wraps every other byte in Other,
 * including 0x00 and negative bytes such as 0xFF.
 */
package com.ixsafen.voxxblesdk.digital.enumerator

sealed class BusDiagnostic(val code: Byte) {
    data object BadChannel : BusDiagnostic(BAD_CHANNEL)
    data object BadCommand : BusDiagnostic(BAD_COMMAND)
    data object BadArgument : BusDiagnostic(BAD_ARGUMENT)
    data object BadEnableBits : BusDiagnostic(BAD_ENABLE_BITS)
    data object BadAlertBits : BusDiagnostic(BAD_ALERT_BITS)
    data object LimitReached : BusDiagnostic(LIMIT_REACHED)
    data object IncorrectModeForCommand : BusDiagnostic(INCORRECT_MODE_FOR_COMMAND)
    data object IncorrectSenderId : BusDiagnostic(INCORRECT_SENDER_ID)
    data object AuthCredentialFailure : BusDiagnostic(AUTH_CREDENTIAL_FAILURE)
    /**
     * Other is not a data class, so two instances with the same code are not equal and must be
     * compared by their code fields. An Other built directly with a known code, such as 0x01, is
     * also not equal to BadChannel, so decoding should go through from().
     */
    class Other(code: Byte) : BusDiagnostic(code)

    companion object {
        /**
         * These constants are public, so callers can test a raw byte without building a
         * BusDiagnostic first.
         */
        const val BAD_CHANNEL = 0x01.toByte()
        const val BAD_COMMAND = 0x02.toByte()
        const val BAD_ARGUMENT = 0x03.toByte()
        const val BAD_ENABLE_BITS = 0x04.toByte()
        const val BAD_ALERT_BITS = 0x05.toByte()
        const val LIMIT_REACHED = 0x06.toByte()
        const val INCORRECT_MODE_FOR_COMMAND = 0x07.toByte()
        const val INCORRECT_SENDER_ID = 0x08.toByte()
        const val AUTH_CREDENTIAL_FAILURE = 0x09.toByte()

        fun from(code: Byte) = when (code) {
            BAD_CHANNEL -> BadChannel
            BAD_COMMAND -> BadCommand
            BAD_ARGUMENT -> BadArgument
            BAD_ENABLE_BITS -> BadEnableBits
            BAD_ALERT_BITS -> BadAlertBits
            LIMIT_REACHED -> LimitReached
            INCORRECT_MODE_FOR_COMMAND -> IncorrectModeForCommand
            INCORRECT_SENDER_ID -> IncorrectSenderId
            AUTH_CREDENTIAL_FAILURE -> AuthCredentialFailure
            else -> Other(code)
        }
    }
}
