package com.ixsafen.directloaderdomain.validation

import com.ixsafen.directloaderdomain.exception.InvalidFlashingCodeEntry
import org.junit.Assert.assertArrayEquals
import org.junit.Test

/**
 * The code entry is five hex digits, one byte each.
 */
class FlashingCodeEntryValidatorTest {

    @Test
    fun fiveDigitCodeParsesToOneBytePerDigit() {
        val bytes = FlashingCodeEntryValidator.validateAndParse("12A45").blockingGet()
        // Each character becomes its hex value as one byte: "12A45" gives 1, 2, 10, 4, 5.
        assertArrayEquals(byteArrayOf(1, 2, 10, 4, 5), bytes)
    }

    @Test
    fun wrongLengthIsRejected() {
        // A length failure carries no inner exception, unlike the bad-digit case below, which
        // carries its cause.
        FlashingCodeEntryValidator.validateAndParse("1234")
            .test()
            .assertError { it is InvalidFlashingCodeEntry && it.innerException == null }
    }

    @Test
    fun nonHexDigitIsRejectedWithItsCause() {
        FlashingCodeEntryValidator.validateAndParse("12G45")
            .test()
            .assertError { it is InvalidFlashingCodeEntry && it.innerException != null }
    }
}
