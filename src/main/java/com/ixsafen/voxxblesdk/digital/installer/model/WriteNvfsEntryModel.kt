package com.ixsafen.voxxblesdk.digital.installer.model

import com.ixsafen.voxxblesdk.digital.installer.enumerator.NvfsVariable
import com.ixsafen.voxxbyteutils.ext.hexToByteArray
import java.nio.charset.Charset

/**
 * Entry that will be used to write a value to an NVFS variable of the device.
 *
 * Every entry is associated with an [NvfsVariable]. If that [NvfsVariable] requires the data
 * to be signed, it must be set up via the [signature] property (or extra property in constructor).
 * Writing to a read-only [NvfsVariable] is rejected with an exception.
 */
sealed class WriteNvfsEntryModel private constructor(
    val variableName: String,
    val value: ByteArray,
    signature: ByteArray?
) {
    /**
     * Names unknown to NvfsVariable give null, so requiresSignature and isReadOnly both fall back
     * to false and the entry is accepted.
     */
    internal val nvfsVariable = NvfsVariable.from(variableName)
    var signature = signature
        internal set
    internal val requiresSignature = nvfsVariable?.requiresSignature ?: false
    internal val isReadOnly = nvfsVariable?.isReadOnly ?: false

    init {
        // Throws IllegalStateException, so no entry object can exist for a read-only variable.
        check(!isReadOnly) {
            "The NVFS Variable ($variableName) is ReadOnly"
        }
    }

    /**
     * A Hex value, converted to its bytes.
     */
    class HexValue(variableName: String, hexValue: String, signature: ByteArray? = null) :
        WriteNvfsEntryModel(variableName, hexValue.hexToByteArray(), signature)

    /**
     * A raw data value.
     */
    class DataValue(variableName: String, value: ByteArray, signature: ByteArray? = null) :
        WriteNvfsEntryModel(variableName, value, signature)

    /**
     * A String value, encoded with the given [charset].
     */
    class StringValue(
        variableName: String,
        stringValue: String,
        charset: Charset = Charsets.US_ASCII,
        signature: ByteArray? = null
    ) : WriteNvfsEntryModel(variableName, stringValue.toByteArray(charset), signature)

    /**
     * A String value with a Legacy Format which means that the length of the string is prepended
     * at the beginning and a zero byte is appended at the end.
     *
     * An exception will be thrown if the [stringValue] length is 255 characters or more.
     */
    class LegacyStringValue(
        variableName: String,
        stringValue: String,
        charset: Charset = Charsets.US_ASCII,
        signature: ByteArray? = null
    ) : WriteNvfsEntryModel(
        variableName,
        (byteArrayOf(stringValue.length.toByte())
                + stringValue.toByteArray(charset) + byteArrayOf(0)),
        signature
    ) {
        /**
         * Runs only after the superclass constructor has already encoded value. Example: "abc"
         * gives [3, 'a', 'b', 'c', 0].
         */
        init {
            // The prefix is the character count, not the encoded byte count, and toByte() keeps
            // only its low 8 bits.
            check(stringValue.length < 255) {
                "String value must have a maximum length of 255. Current Length: ${stringValue.length}"
            }
        }
    }
}
