/*
 * Sealed set of barcode validation failures; only an invalid VIN exists.
 */
package com.ixsafen.directloaderdomain.validation

sealed class BarcodeResultValidationItem {
    data object InvalidVinBarcode: BarcodeResultValidationItem()
}
