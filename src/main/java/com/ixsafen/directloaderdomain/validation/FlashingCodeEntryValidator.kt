/*
 * Checks a flashing code entry lazily inside a Single, so every failure reaches subscribers as
 * InvalidFlashingCodeEntry. The trimmed entry must be exactly five characters long, and each
 * character is then prefixed with 0 before the joined string is parsed by hexToByteArray.
 */
package com.ixsafen.directloaderdomain.validation

import com.ixsafen.directloaderdomain.exception.InvalidFlashingCodeEntry
import com.ixsafen.voxxbyteutils.ext.hexToByteArray
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

object FlashingCodeEntryValidator {

    private const val FIAT_CODE_LENGTH = 5

    fun validateAndParse(codeEntry: String): Single<ByteArray> =
        Single.fromCallable {

            // On entry with the wrong length
            if (codeEntry.trim().length != FIAT_CODE_LENGTH) {
                throw InvalidFlashingCodeEntry()
            }

            // Any parse failure is logged and rethrown with its cause, so callers handle one
            // exception type.
            try {
                // Return the raw bytes for the code
                codeEntry
                    .map { "0$it" }
                    .joinToString("")
                    .hexToByteArray()
            } catch (e: Throwable) {
                // On any other error
                Timber.e(e, "Invalid Entry Code")
                throw InvalidFlashingCodeEntry(e)
            }
        }
}
