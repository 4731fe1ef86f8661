/*
 * Turns scanned barcode text into a VIN, logging the raw and cleaned forms, and throws a
 * validation exception with the invalid VIN item when the cleaned text is not 17 characters.
 */
package com.ixsafen.directloaderdomain.validation

import timber.log.Timber

object BarcodeResultValidation {

    private const val VIN_LENGTH = 17

    @Throws(BarcodeResultValidationException::class)
    fun extractVin(barcodeContents: String): String {
        val vin = barcodeContents.trim().split(",").first()
        // Removes I, O and Q in both cases, so an 18-character field with one O passes as 17.
        val realVin = listOf("I", "O", "Q", "i", "o", "q").fold(vin) { acc, letter -> acc.replace(letter, "") }

        Timber.d("barcodeScanned: content = $barcodeContents")
        Timber.d("vin scanned from barcode is $vin, realVin is $realVin")

        if (realVin.length != VIN_LENGTH) {
            throw BarcodeResultValidationException(listOf(BarcodeResultValidationItem.InvalidVinBarcode))
        }
        return realVin
    }

}
